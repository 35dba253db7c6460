/*
 * Finds the back button and the text view by id, through the View constructor that BaseAc calls.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import juchen.pptsheji.zhizuo.R;

public class ActivityTransferBinding {

    public final TextView tvBack;
    public final TextView tvContent;

    public ActivityTransferBinding(View root) {
        tvBack = root.findViewById(R.id.tvBack);
        tvContent = root.findViewById(R.id.tvContent);
    }
}
