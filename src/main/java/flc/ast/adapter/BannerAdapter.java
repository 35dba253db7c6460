/*
 * Banner adapter that loads each page path into its banner page with Glide.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BaseBannerAdapter;

import juchen.pptsheji.zhizuo.R;

/**
 * One page image a banner page.
 */
public class BannerAdapter extends BaseBannerAdapter<String> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }

    @Override
    public void bindData(View itemView, String data, int position) {
        // The cast requires the root view of item_banner to be an ImageView.
        Glide.with(itemView).load(data).into((ImageView) itemView);
    }
}
