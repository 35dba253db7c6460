/*
 * Finds the views of the text result layout by id: the text, the back button and three action
 * areas. BaseAc calls this View constructor by reflection.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import juchen.pptsheji.zhizuo.R;

public class ActivityFontScanBinding {

    public final View llCopy;
    public final View llShare;
    public final View llTransfer;
    public final TextView tvBack;
    public final TextView tvContent;

    public ActivityFontScanBinding(View root) {
        llCopy = root.findViewById(R.id.llCopy);
        llShare = root.findViewById(R.id.llShare);
        llTransfer = root.findViewById(R.id.llTransfer);
        tvBack = root.findViewById(R.id.tvBack);
        tvContent = root.findViewById(R.id.tvContent);
    }
}
