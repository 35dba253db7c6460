/*
 * Base of the edit steps. onCreateView loads the page at "path" once, lets the subclass add its
 * controls and shows a first preview. edit always receives the untouched original, so previews do
 * not compound and each one reflects the current control values. save runs edit once more and
 * writes that result.
 */
package flc.ast.fragment.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

import juchen.pptsheji.zhizuo.R;

/**
 * Shows the page at the "path" argument with the subclass's change previewed; save() writes the
 * changed page to a new file and ends the activity with RESULT_OK and its "path".
 */
public abstract class BaseEditFragment extends Fragment {

    private Bitmap mPage;
    private ImageView mIvImg;
    private LinearLayout mLlControls;

    /**
     * Puts the path in the arguments, so it is still there when the fragment is recreated.
     */
    static <F extends BaseEditFragment> F withPath(F fragment, String path) {
        Bundle args = new Bundle();
        args.putString("path", path);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the controls that set the change.
     */
    protected abstract void initControls();

    /**
     * The page with the change applied.
     */
    protected abstract Bitmap edit(Bitmap page);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit, container, false);
        mIvImg = view.findViewById(R.id.ivImg);
        mLlControls = view.findViewById(R.id.llControls);
        // Loaded once and never changed; every edit starts from this bitmap.
        mPage = ImageUtils.getBitmap(requireArguments().getString("path"));
        // Controls must exist before the first preview, because edit reads them.
        initControls();
        preview();
        return view;
    }

    protected void preview() {
        mIvImg.setImageBitmap(edit(mPage));
    }

    protected SeekBar addSeekBar(int label, int max, int progress) {
        TextView tvLabel = new TextView(requireContext());
        tvLabel.setText(label);
        mLlControls.addView(tvLabel);
        SeekBar seekBar = new SeekBar(requireContext());
        seekBar.setMax(max);
        // Progress is set before the listener, so building a bar triggers no preview while later
        // fields, such as CropFragment's mSbTop, are still null.
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for programmatic changes too, not only for user drags.
                preview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mLlControls.addView(seekBar);
        return seekBar;
    }

    protected void addButton(int label, View.OnClickListener listener) {
        Button button = new Button(requireContext());
        button.setText(label);
        button.setOnClickListener(listener);
        mLlControls.addView(button);
    }

    protected void save() {
        // Each save makes a new file named by the current milliseconds, so the file at "path" is
        // left as it is.
        File file = new File(requireContext().getFilesDir(), System.currentTimeMillis() + ".jpg");
        ImageUtils.save(edit(mPage), file, Bitmap.CompressFormat.JPEG);
        // The host activity returns the new file's path under "path" to whoever started it.
        requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("path", file.getPath()));
        requireActivity().finish();
    }
}
