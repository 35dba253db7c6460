/*
 * Builds its folder list each time it is created. onCreate walks a copy of the saved entries and
 * inflates one item_folder row for each entry of type folder. Each row gets a click handler that
 * closes the popup and reports that folder's id. title and the listener must be set before the
 * popup is shown.
 */
package flc.ast.popup;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

import flc.ast.bean.ScanBean;
import juchen.pptsheji.zhizuo.R;
import scandata.ScanDataManager;

/**
 * Lists the saved folders by name under title; tapping one hands its id to onFolderSelect.
 */
public class MovePopup extends BasePopupView {

    public String title;
    private OnFolderSelectListener listener;

    public MovePopup(Context context) {
        super(context);
    }

    public void setListener(OnFolderSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_move;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        LinearLayout llFolder = findViewById(R.id.llFolder);
        // Rows follow store order, so with folders 1 and then 6 saved, row 0 reports 1 and row 1
        // reports 6. The folder an entry already sits in is listed too.
        for (ScanBean bean : ScanDataManager.getInstance().getCollectList()) {
            if (bean.getType().equals("folder")) {
                TextView tvFolder = (TextView) inflate(getContext(), R.layout.item_folder, null);
                tvFolder.setText(bean.getName());
                tvFolder.setOnClickListener(v -> {
                    dismiss();
                    listener.onFolderSelect(bean.getId());
                });
                llFolder.addView(tvFolder);
            }
        }
        // If no folder row was added, the title gives way to no_folder_tips, and only cancel can
        // close the popup.
        if (llFolder.getChildCount() == 0) {
            ((TextView) findViewById(R.id.tvTitle)).setText(R.string.no_folder_tips);
        }
    }

    public interface OnFolderSelectListener {
        void onFolderSelect(long folderId);
    }
}
