package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import juchen.pptsheji.zhizuo.R;

public class ActivityFontScanBinding {

    public final View a;
    public final View b;
    public final View c;
    public final TextView d;
    public final TextView e;

    public ActivityFontScanBinding(View root) {
        a = root.findViewById(R.id.llCopy);
        b = root.findViewById(R.id.llShare);
        c = root.findViewById(R.id.llTransfer);
        d = root.findViewById(R.id.tvBack);
        e = root.findViewById(R.id.tvContent);
    }
}
