/*
 * List adapter for a folder's entries. convert sets the name, the date and a kind label chosen
 * from the entry's type, and shows the selection mark according to the edit flag and the entry's
 * own selected state.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ScanBean;

import juchen.pptsheji.zhizuo.R;

/**
 * A folder's entries: name, date and kind. In edit mode each file shows a selection mark; a folder
 * never does.
 */
public class AllFileAdapter extends BaseQuickAdapter<ScanBean, BaseViewHolder> {

    public boolean isEditMode;

    public AllFileAdapter() {
        super(R.layout.item_file);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ScanBean item) {
        boolean isFolder = item.getType().equals("folder");
        holder.setText(R.id.tvName, item.getName());
        holder.setText(R.id.tvDate, item.getCreateTime());
        // The type picks the label from "folder", "fileScan" and "fontScan"; any other type, such
        // as "otherFile", gets kind_other_file.
        holder.setText(R.id.tvKind, isFolder ? R.string.kind_folder : item.getType().equals("fileScan") ? R.string.wdsm_text12
                : item.getType().equals("fontScan") ? R.string.wzsm_text12 : R.string.kind_other_file);
        // isEditMode is read only when a row is bound, so after changing it the list must be
        // redrawn for the marks to change.
        holder.setGone(R.id.ivSel, !isEditMode || isFolder);
        holder.getView(R.id.ivSel).setSelected(item.isSelected());
    }
}
