/*
 * Holds folders and scans together in one list, linked only by each bean's parent folder id.
 * getInstance creates the single instance lazily. add, del and delAll each change the list in
 * memory and then write all of it back through save.
 */
package scandata;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.ScanBean;

/**
 * Every saved entry, in the order it was added, kept as JSON in SharedPreferences so that it
 * survives a restart. Loaded once; the beans handed out are the ones kept here.
 */
public class ScanDataManager {

    private static final String KEY = "scan_list";
    private static ScanDataManager sInstance;
    private final List<ScanBean> mList;

    private ScanDataManager() {
        List<ScanBean> list = GsonUtils.fromJson(SPUtils.getInstance().getString(KEY), GsonUtils.getListType(ScanBean.class));
        // A null parse, as when nothing has been stored yet, becomes an empty list, so the methods
        // below never meet a null list.
        mList = list == null ? new ArrayList<>() : list;
    }

    /**
     * Synchronized so that two threads arriving at the same time cannot each build an instance and
     * load the list twice.
     */
    public static synchronized ScanDataManager getInstance() {
        if (sInstance == null) {
            sInstance = new ScanDataManager();
        }
        return sInstance;
    }

    /**
     * A new list of the kept beans, so the caller may change it freely.
     */
    public List<ScanBean> getCollectList() {
        return new ArrayList<>(mList);
    }

    public void add(ScanBean bean) {
        mList.add(bean);
        save();
    }

    /**
     * Removes this very bean; a copy with the same id stays.
     */
    public void del(ScanBean bean) {
        mList.remove(bean);
        save();
    }

    /**
     * Deletes a page's file, unless a kept entry still lists it.
     */
    public void delPage(String path) {
        // Call it after the entry that listed the path is gone or changed. For example, a page
        // dropped from an open scan keeps its file while the saved scan still lists it.
        for (ScanBean bean : mList) {
            if (bean.getPhotoList() != null && bean.getPhotoList().contains(path)) {
                return;
            }
        }
        FileUtils.delete(path);
    }

    public void delAll() {
        mList.clear();
        save();
    }

    /**
     * Rewrites the whole list each time. A change made directly to a handed-out bean is stored
     * only when a later add, del or delAll calls this.
     */
    private void save() {
        SPUtils.getInstance().put(KEY, GsonUtils.toJson(mList));
    }
}
