/*
 * Reuses the camera screen to take a single page and returns its file path under "data" with
 * RESULT_OK, closing instead of opening the preview.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * Takes one page with the system camera and returns its path in the "data" extra.
 */
public class AddCameraActivity extends FileCameraActivity {

    public static void start(Activity activity, int req) {
        activity.startActivityForResult(new Intent(activity, AddCameraActivity.class), req);
    }

    @Override
    protected void onPageTaken(String path) {
        setResult(RESULT_OK, new Intent().putExtra("data", path));
        finish();
    }
}
