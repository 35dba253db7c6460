/*
 * Camera screen with no layout of its own. Each capture goes to a new timestamped file in the
 * app's files dir, and a successful one is passed to onPageTaken, which by default opens the
 * preview with that one path. mHandedOn records that a page was handed on, so returning to this
 * screen later starts a new capture. A cancelled or failed capture finishes the screen.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The camera screen: takes a page with the system camera and hands it to the preview, staying
 * beneath it. Coming back to it takes a new page; a cancelled capture closes it.
 */
public class FileCameraActivity extends Activity {

    private File mPage;
    private boolean mHandedOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        takePage();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart also runs on return from the camera itself. The capture result is delivered
        // only after onRestart, so the flag is still false then, and a new capture starts only on
        // return from the preview.
        if (mHandedOn) {
            mHandedOn = false;
            takePage();
        }
    }

    private void takePage() {
        mPage = new File(getFilesDir(), System.currentTimeMillis() + ".jpg");
        // the file provider gives a URI only for a file that exists
        FileUtils.createOrExistsFile(mPage);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.file2Uri(mPage));
        // Lets the camera app write the photo into the file through the URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            mHandedOn = true;
            onPageTaken(mPage.getPath());
        } else {
            finish();
        }
    }

    protected void onPageTaken(String path) {
        List<String> list = new ArrayList<>();
        list.add(path);
        FileScanPreviewActivity.start(this, list, false, 0);
    }
}
