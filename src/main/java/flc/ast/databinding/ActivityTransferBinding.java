package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import juchen.pptsheji.zhizuo.R;

public class ActivityTransferBinding {

    public final TextView a;
    public final TextView b;

    public ActivityTransferBinding(View root) {
        a = root.findViewById(R.id.tvBack);
        b = root.findViewById(R.id.tvContent);
    }
}
