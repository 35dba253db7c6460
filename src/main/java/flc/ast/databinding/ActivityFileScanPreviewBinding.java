/*
 * Finds each view of the preview layout by its id once, so the screen can use typed fields. BaseAc
 * creates it by reflection through this public constructor, which takes the inflated root and must
 * keep that signature.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhpan.bannerview.BannerViewPager;

import juchen.pptsheji.zhizuo.R;

public class ActivityFileScanPreviewBinding {

    public final TextView tvBack;
    public final TextView tvCount;
    public final ImageView ivPre;
    public final ImageView ivNext;
    public final ImageView ivRename;
    public final TextView tvCrop;
    public final TextView tvAdjust;
    public final TextView tvRotate;
    public final TextView tvDelete;
    public final TextView tvSort;
    public final TextView tvNext;
    public final BannerViewPager<String> banner;

    /**
     * An id missing from the layout leaves its field null, and a view of another type fails the
     * implicit cast when it is assigned.
     */
    public ActivityFileScanPreviewBinding(View root) {
        tvBack = root.findViewById(R.id.tvBack);
        tvCount = root.findViewById(R.id.tvCount);
        ivPre = root.findViewById(R.id.ivPre);
        ivNext = root.findViewById(R.id.ivNext);
        ivRename = root.findViewById(R.id.ivRename);
        tvCrop = root.findViewById(R.id.tvCrop);
        tvAdjust = root.findViewById(R.id.tvAdjust);
        tvRotate = root.findViewById(R.id.tvRotate);
        tvDelete = root.findViewById(R.id.tvDelete);
        tvSort = root.findViewById(R.id.tvSort);
        tvNext = root.findViewById(R.id.tvNext);
        banner = root.findViewById(R.id.banner);
    }
}
