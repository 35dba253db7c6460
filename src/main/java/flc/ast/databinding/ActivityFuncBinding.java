/*
 * Finds the back and next buttons by id; BaseAc calls this View constructor by reflection.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import juchen.pptsheji.zhizuo.R;

public class ActivityFuncBinding {

    public final TextView tvBack;
    public final TextView tvNext;

    public ActivityFuncBinding(View root) {
        tvBack = root.findViewById(R.id.tvBack);
        tvNext = root.findViewById(R.id.tvNext);
    }
}
