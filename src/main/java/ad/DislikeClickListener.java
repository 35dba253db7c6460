/*
 * Opens the ad's dislike dialog on click; bindAdView attaches it to the dislike icon when the ad
 * reports dislike support.
 */
package ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeClickListener implements View.OnClickListener {

    private final TTAdDislike dislikeDialog;

    public DislikeClickListener(TTAdDislike dislikeDialog) {
        this.dislikeDialog = dislikeDialog;
    }

    @Override
    public void onClick(View v) {
        dislikeDialog.showDislikeDialog();
    }
}
