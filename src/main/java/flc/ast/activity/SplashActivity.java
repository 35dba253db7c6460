/*
 * Launch screen. An empty container is shown and the ad SDK is started. On success a splash ad is
 * loaded into the container with the configured splash id and goes home when it ends; a failed
 * start goes home at once.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import ad.AdManager;
import ad.PangleSplashLoader;

/**
 * The launcher: starts the ad SDK, shows the splash ad, then the home screen; without the SDK the
 * home screen opens at once.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        AdManager.Holder.instance.init(this, success -> {
            if (success) {
                new PangleSplashLoader().loadSplash(this, container, AdManager.Holder.instance.adConfig.idSplash(), this::toHome);
            } else {
                toHome();
            }
        });
    }

    private void toHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing here means Back from home does not return to the splash.
        finish();
    }
}
