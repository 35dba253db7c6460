/*
 * Finds the views of the folder layout by id once: the file list, the empty-state view and the
 * edit bar with its actions. BaseAc calls this View constructor by reflection.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import juchen.pptsheji.zhizuo.R;

public class ActivityFolderDetailBinding {

    public final View llEdit;
    public final RecyclerView rvFile;
    public final TextView tvCopy;
    public final TextView tvDelete;
    public final TextView tvEdit;
    public final TextView tvBack;
    public final TextView tvMove;
    public final View tvEmpty;

    /**
     * A missing id leaves its field null.
     */
    public ActivityFolderDetailBinding(View root) {
        llEdit = root.findViewById(R.id.llEdit);
        rvFile = root.findViewById(R.id.rvFile);
        tvCopy = root.findViewById(R.id.tvCopy);
        tvDelete = root.findViewById(R.id.tvDelete);
        tvEdit = root.findViewById(R.id.tvEdit);
        tvBack = root.findViewById(R.id.tvBack);
        tvMove = root.findViewById(R.id.tvMove);
        tvEmpty = root.findViewById(R.id.tvEmpty);
    }
}
