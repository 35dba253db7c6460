package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import juchen.pptsheji.zhizuo.R;

public class ActivityFolderDetailBinding {

    public final View a;
    public final RecyclerView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final View h;

    public ActivityFolderDetailBinding(View root) {
        a = root.findViewById(R.id.llEdit);
        b = root.findViewById(R.id.rvFile);
        c = root.findViewById(R.id.tvCopy);
        d = root.findViewById(R.id.tvDelete);
        e = root.findViewById(R.id.tvEdit);
        f = root.findViewById(R.id.tvBack);
        g = root.findViewById(R.id.tvMove);
        h = root.findViewById(R.id.tvEmpty);
    }
}
