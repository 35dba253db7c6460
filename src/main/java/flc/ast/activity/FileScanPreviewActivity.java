/*
 * Shows the scanned page images of one document in a swipeable banner and lets the user page
 * through them, edit, reorder, delete or rename them, then go on to the result screen. start()
 * packs the image paths, a scan id and an existing-scan flag into the intent; initView reads them
 * and sets the title, and initData builds the banner. mSelPos, kept current by the page-change
 * callback, picks which path an edit or delete acts on. Edit and sort open other screens with
 * request codes, and onActivityResult puts the returned path or list back into mPhotoList and
 * rebuilds the banner.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;
import com.zhpan.bannerview.BannerViewPager;

import flc.ast.BaseAc;
import flc.ast.adapter.BannerAdapter;
import flc.ast.bean.ScanBean;
import flc.ast.databinding.ActivityFileScanPreviewBinding;
import flc.ast.popup.DeletePopup;
import flc.ast.popup.RenamePopup;

import java.util.ArrayList;
import java.util.List;

import juchen.pptsheji.zhizuo.R;

import listutil.ListUtils;

import scandata.ScanDataManager;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class FileScanPreviewActivity extends BaseAc<ActivityFileScanPreviewBinding> {

    /**
     * Ordered image paths shown by the banner; edits replace entries in place, deletes shrink it
     * and a sort result replaces it whole.
     */
    private List<String> mPhotoList;
    /**
     * Request codes that tell onActivityResult which screen is returning.
     */
    private int REQ_EDIT_CODE = 1011;
    private int REQ_SORT_CODE = 1110;//排序
    /**
     * True when an existing saved scan is being changed; it picks the title source and is passed
     * on to the result screen.
     */
    private boolean mHasModify;
    /**
     * Index into mPhotoList of the page on screen, starting at 0.
     */
    private int mSelPos;
    private long mScanId;

    @Override
    public int onCreate() {
        return R.layout.activity_file_scan_preview;
    }

    @Override
    public void initView() {
        // The "pos" extra carries the scan id, not a position; it falls back to 0 when absent.
        mScanId = getIntent().getLongExtra("pos", 0);
        mHasModify = getIntent().getBooleanExtra("type", false);
        // The title comes from the saved scan whose id matches; if no id matches, the title keeps
        // its layout text.
        if (mHasModify) {
            List<ScanBean> scanBeanList = ScanDataManager.getInstance().getCollectList();
            if (!ListUtils.isEmpty(scanBeanList)) {
                for (ScanBean scanBean : scanBeanList) {
                    if (scanBean.getId() == mScanId) {
                        mDataBinding.tvBack.setText(scanBean.getName());
                    }
                }
            }
        } else {
            // A new scan is named with the current time in milliseconds appended, so scans made at
            // different moments get different names.
            String name = getString(R.string.wdsm_text12) + System.currentTimeMillis();
            mDataBinding.tvBack.setText(name);
        }
        mSelPos = 0;
        mPhotoList = getIntent().getStringArrayListExtra("path");
        // Only the total is shown at first; once a page is selected the text becomes
        // "current/total".
        mDataBinding.tvCount.setText(mPhotoList.size() + "");
        mDataBinding.ivPre.setOnClickListener(this);
        mDataBinding.ivNext.setOnClickListener(this);
        mDataBinding.tvCrop.setOnClickListener(this);
        mDataBinding.tvAdjust.setOnClickListener(this);
        mDataBinding.tvRotate.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvSort.setOnClickListener(this);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.tvNext.setOnClickListener(this);
        mDataBinding.ivRename.setOnClickListener(this);
    }

    @Override
    public void initData() {
        BannerViewPager<String> mViewPager = mDataBinding.banner;
        BannerAdapter mAdapter = new BannerAdapter();
        mViewPager.setAdapter(mAdapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mSelPos = position;
                // Position is 0-based, so the second page of five shows "2/5".
                mDataBinding.tvCount.setText((position + 1) + "/" + mPhotoList.size());
            }
        });
        mViewPager.create(mPhotoList);
    }

    public static void start(Context context, List<String> list, boolean hasModify, long id) {
        Intent intent = IntentUtil.getIntent(context, FileScanPreviewActivity.class);
        // The cast needs the caller to pass an ArrayList, or it throws ClassCastException.
        intent.putStringArrayListExtra("path", (ArrayList<String>) list);
        intent.putExtra("pos", id);
        intent.putExtra("type", hasModify);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Quick repeat clicks are ignored, so one tap cannot launch a screen twice.
        if (FastClickUtil.isFastClick()) return;
        // Back is handled here; every other view goes to the base class handler.
        if (v.getId() == R.id.tvBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        // The type sent to FuncActivity selects the tool: 1 crop, 2 adjust, 3 rotate; all three
        // use REQ_EDIT_CODE, so the edited path comes back through onActivityResult.
        int mCurrType = 0;
        String mPath;
        switch (v.getId()) {
            case R.id.ivPre:
                mDataBinding.banner.setCurrentItem(mDataBinding.banner.getCurrentItem() - 1);
                break;
            case R.id.ivRename:
                showRenamePopup();
                break;
            case R.id.tvAdjust:
                mCurrType = 2;
                mPath = mPhotoList.get(mSelPos);
                FuncActivity.start(this, mPath, mCurrType, REQ_EDIT_CODE);
                break;
            case R.id.tvCrop:
                mCurrType = 1;
                mPath = mPhotoList.get(mSelPos);
                FuncActivity.start(this, mPath, mCurrType, REQ_EDIT_CODE);
                break;
            case R.id.tvRotate:
                mCurrType = 3;
                mPath = mPhotoList.get(mSelPos);
                FuncActivity.start(this, mPath, mCurrType, REQ_EDIT_CODE);
                break;
            case R.id.tvSort:
                FileSortActivity.start(this, mPhotoList, REQ_SORT_CODE);
                break;
            case R.id.tvNext:
                // The title text is sent as the scan name, so a rename made here carries over to
                // the result screen.
                FileScanResultActivity.start(mContext, mPhotoList, mHasModify, mScanId, mDataBinding.tvBack.getText().toString());
                break;
            case R.id.tvDelete:
                showDeletePopup();
                break;
            case R.id.ivNext:
                mDataBinding.banner.setCurrentItem(mDataBinding.banner.getCurrentItem() + 1);
                break;
        }
    }

    private void showDeletePopup() {
        DeletePopup mDeletePopup = new DeletePopup(mContext);
        mDeletePopup.setListener(new DeletePopup.DeleteListener() {
            @Override
            public void onDelete() {
                // The page is removed from the data manager first and then from the list by path,
                // so only the first matching path is dropped.
                ScanDataManager.getInstance().delPage(mPhotoList.get(mSelPos));
                mPhotoList.remove(mPhotoList.get(mSelPos));
                ToastUtils.showShort(R.string.delete_success_tips);
                // The banner is rebuilt below, so the selection goes back to the first page.
                mSelPos = 0;
                // nothing left to preview: leave this screen and the camera screen
                if (ListUtils.isEmpty(mPhotoList)) {
                    onBackPressed();
                    ActivityUtils.finishActivity(FileCameraActivity.class);
                }
                // A fresh adapter and create() make the banner show the shortened list.
                BannerViewPager<String> mViewPager = mDataBinding.banner;
                BannerAdapter mAdapter = new BannerAdapter();
                mViewPager.setAdapter(mAdapter);
                mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        mSelPos = position;
                        mDataBinding.tvCount.setText((position + 1) + "/" + mPhotoList.size());
                    }
                });
                mViewPager.create(mPhotoList);
            }
        });
        // The prompt text must be set before the popup is shown.
        mDeletePopup.tips = getString(R.string.delete_tips);
        new XPopup.Builder(mContext).hasShadowBg(true).hasBlurBg(false).asCustom(mDeletePopup).show();
    }

    private void showRenamePopup() {
        RenamePopup mRenamePopup = new RenamePopup(mContext);
        mRenamePopup.setListener(new RenamePopup.RenameListener() {
            @Override
            public void onRename(String text) {
                // Renaming only changes the title text; the name is stored later by the result
                // screen.
                mDataBinding.tvBack.setText(text);
                ToastUtils.showShort(R.string.cmmcg_text);
            }
        });
        mRenamePopup.title = getString(R.string.cmm_text);
        // The rename popup can only be closed by its own buttons and is destroyed once dismissed.
        new XPopup.Builder(mContext).hasShadowBg(true).hasBlurBg(false).dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true).asCustom(mRenamePopup).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit or sort leaves the list and selection as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_EDIT_CODE) {
                // The edited image replaces the page at mSelPos, which is still the page that was
                // selected when the edit screen opened.
                String mEditPath = data.getStringExtra("path");
                mPhotoList.set(mSelPos, mEditPath);
                BannerViewPager<String> mViewPager = mDataBinding.banner;
                // The banner is rebuilt through a runnable posted to the view's queue, so it runs
                // after the current work; the setCurrentItem call then asks to return to the
                // edited page.
                mViewPager.post(new BannerCreateRunnable(mViewPager, mPhotoList));
                mDataBinding.banner.setCurrentItem(mSelPos);
            } else if (requestCode == REQ_SORT_CODE) {
                // A sorted list replaces the old one entirely, so the selection is reset to the
                // first page.
                mPhotoList = data.getStringArrayListExtra("data");
                BannerViewPager<String> mViewPager = mDataBinding.banner;
                mViewPager.post(new BannerCreateRunnable(mViewPager, mPhotoList));
                mSelPos = 0;
                mDataBinding.banner.setCurrentItem(0);
            }
        }
    }
}
