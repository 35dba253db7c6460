/*
 * Hosts one image-editing step on the image at the "path" extra; the integer "type" extra picks
 * it: 1 crop, 2 adjust, 3 rotate. During view setup, showFragment puts the matching fragment into
 * flFragment. Later the Next button finds that fragment by the same container id and calls its
 * apply or save method. Any other type shows no fragment, and Next then does nothing. The screen
 * is started for a result with the caller's request code.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityFuncBinding;
import flc.ast.fragment.edit.AdjustFragment;
import flc.ast.fragment.edit.CropFragment;
import flc.ast.fragment.edit.RotateFragment;

import juchen.pptsheji.zhizuo.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

import com.blankj.utilcode.util.FragmentUtils;

/**
 * 裁剪、调整、旋转
 */
public class FuncActivity extends BaseAc<ActivityFuncBinding> {

    private int mType;
    private String mSelPath;

    @Override
    public void initView() {
        mSelPath = getIntent().getStringExtra("path");
        // Defaults to 0 when the extra is absent, and 0 matches no case in showFragment or
        // clickNext.
        mType = getIntent().getIntExtra("type", 0);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.tvNext.setOnClickListener(this);
        showFragment();
    }

    @Override
    public void initData() {

    }

    private void showFragment() {
        switch (mType) {
            case 1:
                FragmentUtils.replace(getSupportFragmentManager(),
                        CropFragment.newInstance(mSelPath), R.id.flFragment);
                break;
            case 2:
                FragmentUtils.replace(getSupportFragmentManager(),
                        AdjustFragment.newInstance(mSelPath), R.id.flFragment);
                break;
            case 3:
                FragmentUtils.replace(getSupportFragmentManager(),
                        RotateFragment.newInstance(mSelPath), R.id.flFragment);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvNext) {
            clickNext();
        }
    }

    /**
     * Each cast relies on showFragment having put the fragment for the same mType into flFragment;
     * mType is read only once, in initView.
     */
    private void clickNext() {
        switch (mType) {
            case 1:
                CropFragment cropFragment = (CropFragment) getSupportFragmentManager().findFragmentById(R.id.flFragment);
                cropFragment.applyCropImage();
                break;
            case 2:
                AdjustFragment adjustFragment = (AdjustFragment) getSupportFragmentManager().findFragmentById(R.id.flFragment);
                adjustFragment.saveAdjustImage();
                break;
            case 3:
                RotateFragment rotateFragment = (RotateFragment) getSupportFragmentManager().findFragmentById(R.id.flFragment);
                rotateFragment.applyRotateImage();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.tvBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    /**
     * requestType is passed to startActivityForResult as the request code, so the calling activity
     * can tell this result apart from others.
     */
    public static void start(Activity activity, String path, int type, int requestType) {
        Intent intent = IntentUtil.getIntent(activity, FuncActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestType);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_func;
    }
}
