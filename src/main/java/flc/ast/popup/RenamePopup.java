/*
 * A one-field name prompt. onCreate shows title, and confirm reads the EditText at the moment it
 * is tapped. setListener must be called before a valid name is confirmed.
 */
package flc.ast.popup;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;

import juchen.pptsheji.zhizuo.R;

/**
 * Asks for a name under title; confirm hands a non-empty name to onRename, an empty one is refused.
 */
public class RenamePopup extends BasePopupView {

    public String title;
    private RenameListener listener;

    public RenamePopup(Context context) {
        super(context);
    }

    public void setListener(RenameListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_rename;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        EditText etName = findViewById(R.id.etName);
        findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            String name = etName.getText().toString();
            // TextUtils.isEmpty rejects only null or zero-length text, so a name made of spaces is
            // accepted as typed, with no trimming.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort(R.string.name_empty_tips);
                // Returning without dismiss keeps the popup open with the field as it was, so the
                // user can type a name and confirm again.
                return;
            }
            dismiss();
            listener.onRename(name);
        });
    }

    public interface RenameListener {
        void onRename(String name);
    }
}
