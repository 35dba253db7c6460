package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import juchen.pptsheji.zhizuo.R;

public class ActivityFuncBinding {

    public final TextView a;
    public final TextView b;

    public ActivityFuncBinding(View root) {
        a = root.findViewById(R.id.tvBack);
        b = root.findViewById(R.id.tvNext);
    }
}
