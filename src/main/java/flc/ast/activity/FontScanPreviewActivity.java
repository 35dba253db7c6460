/*
 * Shows a block of text passed in the intent and offers three actions: copy it to the clipboard,
 * share it, or hand it to TransferActivity. The boolean "type" extra separates a fresh result from
 * a saved one. When it is false, initData stores a new entry in ScanDataManager holding the image
 * path, the text and the current date. start fills the three extras that initView reads.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.bean.ScanBean;
import flc.ast.databinding.ActivityFontScanBinding;

import juchen.pptsheji.zhizuo.R;

import scandata.ScanDataManager;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

import org.apache.commons.lang3.time.DateFormatUtils;
import com.blankj.utilcode.util.ClipboardUtils;

public class FontScanPreviewActivity extends BaseAc<ActivityFontScanBinding> {

    private String mImgPath;
    private String mContent;
    /**
     * False for a new result, which initData saves; true when an entry already stored is reopened.
     */
    private boolean mSeeType;

    @Override
    public void initView() {
        mSeeType = getIntent().getBooleanExtra("type", false);
        mImgPath = getIntent().getStringExtra("path");
        mContent = getIntent().getStringExtra("content");
        mDataBinding.tvContent.setText(mContent);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.llCopy.setOnClickListener(this);
        mDataBinding.llTransfer.setOnClickListener(this);
        mDataBinding.llShare.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The title is a string resource followed by the current time in milliseconds. It is
        // rebuilt each time the screen opens, for saved entries too.
        String fileName = getString(R.string.wzsm_text12) + System.currentTimeMillis();
        mDataBinding.tvBack.setText(fileName);
        if (!mSeeType) {
            // The entry passes "fontScan", the same string FolderDetailActivity compares getType()
            // with, and stores the title shown above.
            ScanBean scanBean = new ScanBean("fontScan", System.currentTimeMillis(), fileName, mImgPath, mContent, DateFormatUtils.format(System.currentTimeMillis(), "yyyy/MM/dd"));
            ScanDataManager.getInstance().add(scanBean);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored; tvBack closes the screen and other views go to
        // super.onClick.
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.tvBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.llCopy:
                // Copy, share and transfer all act on the text from the intent, not on anything
                // stored.
                ClipboardUtils.copyText(mContent);
                ToastUtils.showShort(R.string.fzcg_text);
                break;
            case R.id.llShare:
                IntentUtil.shareText(mContext, mContent);
                break;
            case R.id.llTransfer:
                TransferActivity.start(mContext, mContent);
                break;
        }
    }

    public static void start(Context context, String originImgPath, String ocrStr, boolean seeType) {
        Intent intent = IntentUtil.getIntent(context, FontScanPreviewActivity.class);
        intent.putExtra("path", originImgPath);
        intent.putExtra("content", ocrStr);
        intent.putExtra("type", seeType);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_font_scan;
    }
}
