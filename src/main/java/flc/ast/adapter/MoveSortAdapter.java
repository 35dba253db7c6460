/*
 * Grid adapter for page order. It loads each path with Glide, always hides the selection mark and
 * numbers each page by its position.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import juchen.pptsheji.zhizuo.R;

/**
 * The sort grid: each page image with its number.
 */
public class MoveSortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MoveSortAdapter() {
        super(R.layout.item_photo);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        Glide.with(holder.itemView).load(item).into(holder.<ImageView>getView(R.id.ivImg));
        holder.setGone(R.id.ivSel, true);
        // Position 0 shows "1". After a move, the numbers change only for the items that are bound
        // again.
        holder.setText(R.id.tvNum, String.valueOf(holder.getLayoutPosition() + 1));
    }
}
