/*
 * Data entry for files and folders, with two constructors. One is for scans with a photo list and
 * a parent folder; the other is for single-file entries and folders, with path and content and the
 * root as parent. The selection flag lives on the entry for the list screens but is transient.
 * clone gives a shallow copy.
 */
package flc.ast.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One saved entry. type is "fileScan" (a scan: photoList), "fontScan" (recognized text: filePath
 * of its image and content), "otherFile" (filePath) or "folder". parentFolder is the id of the
 * folder that holds it, 0 for the root.
 */
public class ScanBean implements Cloneable {

    private String type;
    private long id;
    private String name;
    private List<String> photoList;
    private long parentFolder;
    private String createTime;
    private String filePath;
    private String content;
    /**
     * Marked transient, which Java serialization and Gson's default both skip, so the selection is
     * not saved with the entry.
     */
    private transient boolean selected;

    public ScanBean(String type, long id, String name, List<String> photoList, long parentFolder, String createTime) {
        this.type = type;
        this.id = id;
        this.name = name;
        // a list of its own: the caller's list may change after the entry is stored
        this.photoList = new ArrayList<>(photoList);
        this.parentFolder = parentFolder;
        this.createTime = createTime;
    }

    /**
     * parentFolder is not set here, so it stays 0 and the entry starts in the root; photoList
     * stays null.
     */
    public ScanBean(String type, long id, String name, String filePath, String content, String createTime) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.filePath = filePath;
        this.content = content;
        this.createTime = createTime;
    }

    /**
     * A copy that keeps the id; the photo list is shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    /**
     * Unlike the constructor, this stores the given list itself, so later changes by the caller
     * show in the entry.
     */
    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public long getParentFolder() {
        return parentFolder;
    }

    public void setParentFolder(long parentFolder) {
        this.parentFolder = parentFolder;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
