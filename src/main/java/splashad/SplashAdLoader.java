/*
 * Subclasses supply loadSplash for their ad source, while reportStatus is shared and by default
 * only writes the status to logcat.
 */
package splashad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import stark.common.core.splash.SplashAdHelper;

/**
 * Loads a splash ad with the given code id into the container and calls back once it is over.
 */
public abstract class SplashAdLoader {

    public abstract void loadSplash(Activity activity, FrameLayout frameLayout, String codeId, SplashAdHelper.Callback callback);

    /**
     * Overridable; the context is not used here.
     */
    public void reportStatus(Context context, String status) {
        Log.i("SplashAdLoader", "splash status: " + status);
    }
}
