/*
 * Finds each view of the scan result layout by its id once, including the normal and edit bars and
 * the photo list. BaseAc creates it by reflection through this public constructor, which takes the
 * inflated root and must keep that signature.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import juchen.pptsheji.zhizuo.R;

public class ActivityFileScanResultBinding {

    public final ImageView ivRename;
    public final View llEdit;
    public final View llNormal;
    public final RecyclerView rvPhoto;
    public final TextView tvBack;
    public final TextView tvCancel;
    public final TextView tvCopy;
    public final TextView tvDelete;
    public final TextView tvEdit;
    public final TextView tvSave;
    public final TextView tvSelectAll;
    public final TextView tvShare;

    /**
     * An id missing from the layout leaves its field null, and a view of another type fails the
     * implicit cast when it is assigned.
     */
    public ActivityFileScanResultBinding(View root) {
        ivRename = root.findViewById(R.id.ivRename);
        llEdit = root.findViewById(R.id.llEdit);
        llNormal = root.findViewById(R.id.llNormal);
        rvPhoto = root.findViewById(R.id.rvPhoto);
        tvBack = root.findViewById(R.id.tvBack);
        tvCancel = root.findViewById(R.id.tvCancel);
        tvCopy = root.findViewById(R.id.tvCopy);
        tvDelete = root.findViewById(R.id.tvDelete);
        tvEdit = root.findViewById(R.id.tvEdit);
        tvSave = root.findViewById(R.id.tvSave);
        tvSelectAll = root.findViewById(R.id.tvSelectAll);
        tvShare = root.findViewById(R.id.tvShare);
    }
}
