package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import juchen.pptsheji.zhizuo.R;

public class ActivityFileScanResultBinding {

    public final ImageView a;
    public final View b;
    public final View c;
    public final RecyclerView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;

    public ActivityFileScanResultBinding(View root) {
        a = root.findViewById(R.id.ivRename);
        b = root.findViewById(R.id.llEdit);
        c = root.findViewById(R.id.llNormal);
        d = root.findViewById(R.id.rvPhoto);
        e = root.findViewById(R.id.tvBack);
        f = root.findViewById(R.id.tvCancel);
        g = root.findViewById(R.id.tvCopy);
        h = root.findViewById(R.id.tvDelete);
        i = root.findViewById(R.id.tvEdit);
        j = root.findViewById(R.id.tvSave);
        k = root.findViewById(R.id.tvSelectAll);
        l = root.findViewById(R.id.tvShare);
    }
}
