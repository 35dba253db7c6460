package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import juchen.pptsheji.zhizuo.R;

public class ActivityFileSortBinding {

    public final SwipeRecyclerView a;
    public final TextView b;
    public final TextView c;

    public ActivityFileSortBinding(View root) {
        a = root.findViewById(R.id.rvSort);
        b = root.findViewById(R.id.tvBack);
        c = root.findViewById(R.id.tvNext);
    }
}
