/*
 * Edit step that recolors the page. Three bars from 0 to 200 feed a color matrix that is drawn
 * onto a fresh ARGB_8888 copy each time edit runs. BaseEditFragment calls edit for every preview
 * and again on save, so saveAdjustImage writes exactly what is shown.
 */
package flc.ast.fragment.edit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.SeekBar;

import juchen.pptsheji.zhizuo.R;

/**
 * Adjusts brightness, contrast and saturation through a ColorMatrix; each bar starts at 100, no change.
 */
public class AdjustFragment extends BaseEditFragment {

    private SeekBar mSbBrightness;
    private SeekBar mSbContrast;
    private SeekBar mSbSaturation;

    public static AdjustFragment newInstance(String path) {
        return withPath(new AdjustFragment(), path);
    }

    @Override
    protected void initControls() {
        mSbBrightness = addSeekBar(R.string.adjust_brightness, 200, 100);
        mSbContrast = addSeekBar(R.string.adjust_contrast, 200, 100);
        mSbSaturation = addSeekBar(R.string.adjust_saturation, 200, 100);
    }

    @Override
    protected Bitmap edit(Bitmap page) {
        // brightness adds -100 to 100 to each channel; contrast scales around the middle grey
        float brightness = mSbBrightness.getProgress() - 100;
        float contrast = mSbContrast.getProgress() / 100f;
        // The offset keeps middle grey fixed. A contrast bar at 150 gives 1.5 and an offset of
        // -64, so 128 maps to 1.5×128−64 = 128, and brightness then shifts every channel.
        float offset = (1 - contrast) * 128 + brightness;
        ColorMatrix matrix = new ColorMatrix();
        // A bar at 0 gives grey, 100 leaves the colors unchanged and 200 doubles the saturation.
        matrix.setSaturation(mSbSaturation.getProgress() / 100f);
        // postConcat applies the contrast and brightness matrix after the saturation step.
        matrix.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0}));
        Bitmap result = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(page, 0, 0, paint);
        return result;
    }

    public void saveAdjustImage() {
        save();
    }
}
