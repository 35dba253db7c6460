/*
 * start() lets SplashActivity move on, builds HomeActivity from the intent it started, and renders
 * the home decor view into a bitmap. print and collect walk each window's view tree depth-first,
 * appending only the text of visible TextViews.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.SplashActivity;

/**
 * The README's start command: starts the app from its launcher under Robolectric, taps the splash
 * ad away as a user would, prints the visible text of each screen and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Drains work posted during setup, so the splash text is printed, and its next start is
        // checked, after that work has run.
        Ui.idle();
        print(splash);
        // The tap happens only when the splash has not moved on by itself. It targets the first
        // child of the first child of the content view.
        if (shadowOf(splash).peekNextStartedActivity() == null) {
            Ui.click(((ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0));
        }
        // getNextStartedActivity takes the intent off the queue. visible() attaches and lays out
        // the window, so the decor view has a real size, since createBitmap rejects a zero width
        // or height.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().visible().get();
        print(home);
        View root = home.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        ImageUtils.save(screen, new File("target/home.png"), Bitmap.CompressFormat.PNG);
        System.out.println("wrote target/home.png");
    }

    private static void print(Activity activity) {
        StringBuilder text = new StringBuilder(activity.getClass().getSimpleName() + ":");
        collect(activity.getWindow().getDecorView(), text);
        System.out.println(text);
    }

    private static void collect(View view, StringBuilder text) {
        // A view that is not visible drops its whole subtree, so nothing under a gone container is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their text prints; output reads like
        // HomeActivity: [a] [b].
        if (view instanceof TextView) {
            text.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
