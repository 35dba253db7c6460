/*
 * A yes/no popup on XPopup's BasePopupView: the caller sets tips and a DeleteListener, then shows
 * it. onCreate reads tips only once and wires both buttons there, so a tips value changed after
 * the popup is built is not shown.
 */
package flc.ast.popup;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

import juchen.pptsheji.zhizuo.R;

/**
 * Asks before deleting: tips is the message; confirm calls onDelete, cancel only closes.
 */
public class DeletePopup extends BasePopupView {

    public String tips;
    private DeleteListener listener;

    public DeletePopup(Context context) {
        super(context);
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_delete;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.tvTitle)).setText(tips);
        findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            // The listener is called without a null check, so setListener must have been called
            // before confirm can be tapped.
            dismiss();
            listener.onDelete();
        });
    }

    public interface DeleteListener {
        void onDelete();
    }
}
