/*
 * Finds the sort list and the two buttons of the sort layout by id, through the View constructor
 * that BaseAc calls by reflection.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import juchen.pptsheji.zhizuo.R;

public class ActivityFileSortBinding {

    public final SwipeRecyclerView rvSort;
    public final TextView tvBack;
    public final TextView tvNext;

    public ActivityFileSortBinding(View root) {
        rvSort = root.findViewById(R.id.rvSort);
        tvBack = root.findViewById(R.id.tvBack);
        tvNext = root.findViewById(R.id.tvNext);
    }
}
