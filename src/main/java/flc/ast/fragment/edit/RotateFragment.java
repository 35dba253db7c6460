/*
 * Rotates through buttons that add or subtract 90 degrees from a stored angle. edit turns the
 * original page by that angle about its center.
 */
package flc.ast.fragment.edit;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

import juchen.pptsheji.zhizuo.R;

/**
 * Turns the page left or right in 90° steps.
 */
public class RotateFragment extends BaseEditFragment {

    private int mDegrees;

    public static RotateFragment newInstance(String path) {
        return withPath(new RotateFragment(), path);
    }

    @Override
    protected void initControls() {
        addButton(R.string.rotate_left, v -> turn(-90));
        addButton(R.string.rotate_right, v -> turn(90));
    }

    private void turn(int degrees) {
        // Adding 360 keeps the result non-negative: 0 turned left gives 270, and 270 turned right
        // gives 0.
        mDegrees = (mDegrees + degrees + 360) % 360;
        preview();
    }

    @Override
    protected Bitmap edit(Bitmap page) {
        return ImageUtils.rotate(page, mDegrees, page.getWidth() / 2f, page.getHeight() / 2f);
    }

    public void applyRotateImage() {
        save();
    }
}
