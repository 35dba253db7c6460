/*
 * Crops with four bars, each the percent of width or height cut from one edge. edit turns them
 * into a rectangle and clips the original page to it.
 */
package flc.ast.fragment.edit;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ImageUtils;

import juchen.pptsheji.zhizuo.R;

/**
 * Crops the page to the frame that the user sets: each edge moves in by up to 45% of the page.
 */
public class CropFragment extends BaseEditFragment {

    private SeekBar mSbLeft;
    private SeekBar mSbTop;
    private SeekBar mSbRight;
    private SeekBar mSbBottom;

    public static CropFragment newInstance(String path) {
        return withPath(new CropFragment(), path);
    }

    @Override
    protected void initControls() {
        mSbLeft = addSeekBar(R.string.crop_left, 45, 0);
        mSbTop = addSeekBar(R.string.crop_top, 45, 0);
        mSbRight = addSeekBar(R.string.crop_right, 45, 0);
        mSbBottom = addSeekBar(R.string.crop_bottom, 45, 0);
    }

    @Override
    protected Bitmap edit(Bitmap page) {
        int width = page.getWidth();
        int height = page.getHeight();
        // Width 1000 with left 10 and right 20 gives left 100, right 800 and a crop 700 pixels
        // wide. Since each edge is at most 45%, at least 10% of each side always remains.
        int left = width * mSbLeft.getProgress() / 100;
        int top = height * mSbTop.getProgress() / 100;
        int right = width - width * mSbRight.getProgress() / 100;
        int bottom = height - height * mSbBottom.getProgress() / 100;
        return ImageUtils.clip(page, left, top, right - left, bottom - top);
    }

    public void applyCropImage() {
        save();
    }
}
