/*
 * Result grid adapter. Each row either loads its page path with Glide or, at addPos, shows the add
 * icon. In edit mode a mark appears on every page except the add item and is selected when selList
 * holds that path.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import juchen.pptsheji.zhizuo.R;

/**
 * The result grid: each page image, and at addPos the add item. In edit mode every page shows a
 * selection mark, selected for the paths in selList.
 */
public class PhotoOrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Layout position of the add item; its data string is never loaded.
     */
    public int addPos;
    public List<String> selList;
    public boolean isEditMode;

    public PhotoOrderAdapter() {
        super(R.layout.item_photo);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        ImageView ivImg = holder.getView(R.id.ivImg);
        boolean isAdd = holder.getLayoutPosition() == addPos;
        if (isAdd) {
            // Clearing cancels any load still pending for a reused view, which could otherwise
            // replace the add icon.
            Glide.with(ivImg).clear(ivImg);
            ivImg.setImageResource(R.drawable.ic_add);
        } else {
            Glide.with(ivImg).load(item).into(ivImg);
        }
        holder.setGone(R.id.ivSel, !isEditMode || isAdd);
        // Matching is by path, so two equal paths are both marked; a null selList marks none.
        holder.getView(R.id.ivSel).setSelected(selList != null && selList.contains(item));
    }
}
