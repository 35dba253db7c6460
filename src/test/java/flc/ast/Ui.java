/*
 * Static helpers over Robolectric's paused main looper and its shadows. Each tap first moves the
 * looper clock on, then clicks and drains posted work, so effects are in place before the next
 * assertion. The lookup helpers read the latest dialog, toast and started intent.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * What the tests do as a user: tap with the clock moved on, make pages, read dialogs and toasts.
 */
public final class Ui {

    public static void click(View view) {
        // Runs anything due within the next second before the tap, so taps in a row are one second
        // apart in app time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // Drains work the click posted to the main looper, including anything queued through
        // MainThreadExecutor.
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Removes the intent it returns, so each call yields the next started intent, and null once
     * none is left.
     */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the text through the toast's view, so the toast must have one containing an
     * android.R.id.message TextView.
     */
    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * A page image of the given size and colour, as the camera would write it.
     */
    public static String page(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The nanoTime name keeps pages made one after another in separate files.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), System.nanoTime() + ".png");
        ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG);
        return file.getPath();
    }
}
