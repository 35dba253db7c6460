/*
 * Shows a text passed in by start() together with a back button.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityTransferBinding;

import juchen.pptsheji.zhizuo.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

/**
 * The screen that recognized text is handed to: it shows the text.
 */
public class TransferActivity extends BaseAc<ActivityTransferBinding> {

    /**
     * The text travels in the "content" extra, which initView reads back; a missing extra leaves
     * the view empty.
     */
    public static void start(Context context, String text) {
        Intent intent = IntentUtil.getIntent(context, TransferActivity.class);
        intent.putExtra("content", text);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_transfer;
    }

    @Override
    public void initView() {
        mDataBinding.tvContent.setText(getIntent().getStringExtra("content"));
        mDataBinding.tvBack.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // This overrides BaseAc.onClick without calling it, so onClickCallback never runs on this
        // screen. Only tvBack reacts, and only after the fast-click filter.
        if (!FastClickUtil.isFastClick() && v.getId() == R.id.tvBack) {
            onBackPressed();
        }
    }
}
