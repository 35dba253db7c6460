/*
 * Finds the three home actions by id once. BaseAc builds it by reflection through this View
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import juchen.pptsheji.zhizuo.R;

public class ActivityHomeBinding {

    public final TextView tvScan;
    public final TextView tvFiles;
    public final TextView tvNewFolder;

    public ActivityHomeBinding(View root) {
        tvScan = root.findViewById(R.id.tvScan);
        tvFiles = root.findViewById(R.id.tvFiles);
        tvNewFolder = root.findViewById(R.id.tvNewFolder);
    }
}
