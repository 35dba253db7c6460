/*
 * Shows a scanned document's page images in a two-column grid that ends with an add item, and
 * saves them as a fileScan entry through ScanDataManager. The page paths arrive in the intent, and
 * a placeholder string is appended to them. The adapter's addPos holds the placeholder's index,
 * and a tap there opens the camera. Every later change to the list moves the placeholder back to
 * the end and recomputes addPos. An edit mode lets pages be picked into mSelList, which the
 * adapter marks and which drives share, copy to a folder and delete. Save either rewrites the
 * entry whose id equals mScanId or adds a new one, then closes the preview screens.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.BaseAc;
import flc.ast.adapter.PhotoOrderAdapter;
import flc.ast.bean.ScanBean;
import flc.ast.databinding.ActivityFileScanResultBinding;
import flc.ast.popup.DeletePopup;
import flc.ast.popup.MovePopup;
import flc.ast.popup.RenamePopup;

import java.util.ArrayList;
import java.util.List;

import juchen.pptsheji.zhizuo.R;

import listutil.ListUtils;

import scandata.ScanDataManager;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;

import org.apache.commons.lang3.time.DateFormatUtils;

public class FileScanResultActivity extends BaseAc<ActivityFileScanResultBinding> {
    /**
     * True while every real page is selected; it decides whether the select-all button clears or
     * fills the selection.
     */
    private boolean mSelectAll;
    /**
     * Paths picked in edit mode; the same list object is handed to the adapter as selList so it
     * can mark them.
     */
    private List<String> mSelList;
    /**
     * Whether edit mode is on, which makes the edit button leave it instead of entering it.
     */
    private boolean mClickEdit;
    private PhotoOrderAdapter mPhotoOrderAdapter;
    /**
     * Page paths from the intent plus the placeholder at the end; this is the list given to the
     * adapter.
     */
    private List<String> mPhotoList;
    /**
     * Request code for the camera screen; onActivityResult only takes results that carry it.
     */
    private int REQ_SELECT_IMG_CODE = 1011;
    /**
     * Id of the saved entry to rewrite on save, read from the pos extra and used only when
     * mHasModify is true.
     */
    private long mScanId;
    /**
     * Chooses rewriting an existing entry over adding a new one when the user saves.
     */
    private boolean mHasModify;

    @Override
    public int onCreate() {
        return R.layout.activity_file_scan_result;
    }

    /**
     * The list must be an ArrayList because of the cast, and content becomes the editable title
     * shown in tvBack.
     */
    public static void start(Context context, List<String> list, boolean hasModify, long id, String content) {
        Intent intent = IntentUtil.getIntent(context, FileScanResultActivity.class);
        intent.putStringArrayListExtra("path", (ArrayList<String>) list);
        intent.putExtra("type", hasModify);
        intent.putExtra("pos", id);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Missing extras give id 0 and add mode.
        mScanId = getIntent().getLongExtra("pos", 0);
        mHasModify = getIntent().getBooleanExtra("type", false);
        String content = getIntent().getStringExtra("content");
        mDataBinding.tvBack.setText(content);

        mSelectAll = false;
        mClickEdit = false;
        mSelList = new ArrayList<>();
        // The path extra must be present, since the placeholder is appended to this list right
        // away.
        mPhotoList = getIntent().getStringArrayListExtra("path");
        // trailing placeholder entry used as the "add photo" item
        mPhotoList.add(getString(R.string.empty_text));
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mPhotoOrderAdapter = new PhotoOrderAdapter();
        mDataBinding.rvPhoto.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rvPhoto.setAdapter(mPhotoOrderAdapter);
        mPhotoOrderAdapter.setOnItemClickListener(this);
        // Three paths plus the placeholder give addPos 3.
        mPhotoOrderAdapter.addPos = mPhotoList.size() - 1;
        mPhotoOrderAdapter.setList(mPhotoList);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvCopy.setOnClickListener(this);
        mDataBinding.ivRename.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Taps inside the fast-click window are dropped; back is handled here and every other view
     * goes to BaseAc's onClick.
     */
    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tvBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * The selection label is rebuilt each time from qx_text1, the count and a closing bracket, so
     * two selected pages end the label in 2).
     */
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivRename:
                showRenamePopup();
                break;
            // Leaving edit mode resets both flags, empties the selection and hands the emptied
            // list back to the adapter; tvEdit repeats the same steps when edit mode is already
            // on.
            case R.id.tvCancel:
                mDataBinding.tvEdit.setVisibility(View.VISIBLE);
                mDataBinding.llNormal.setVisibility(View.VISIBLE);
                mDataBinding.llEdit.setVisibility(View.GONE);
                mClickEdit = false;
                mSelectAll = false;
                mSelList.clear();
                mDataBinding.tvSelectAll.setText(getString(R.string.qx_text1) + mSelList.size() + ")");
                mPhotoOrderAdapter.selList = mSelList;
                mPhotoOrderAdapter.isEditMode = false;
                mPhotoOrderAdapter.notifyDataSetChanged();
                break;
            case R.id.tvSelectAll:
                // A press while everything is selected clears the selection; otherwise every entry
                // except the placeholder is selected, so [p1, p2, placeholder] gives two selected.
                if (mSelectAll) {
                    mSelectAll = false;
                    mSelList.clear();
                    mDataBinding.tvSelectAll.setText(getString(R.string.qx_text1) + mSelList.size() + ")");
                } else {
                    mSelectAll = true;
                    mSelList.clear();
                    for (String st : mPhotoList) {
                        if (!st.equals(getString(R.string.empty_text))) {
                            mSelList.add(st);
                        }
                    }
                }
                mPhotoOrderAdapter.selList = mSelList;
                mPhotoOrderAdapter.notifyDataSetChanged();
                mDataBinding.tvSelectAll.setText(getString(R.string.qx_text1) + mSelList.size() + ")");
                break;
            case R.id.tvEdit:
                if (mClickEdit) {
                    mDataBinding.tvEdit.setVisibility(View.VISIBLE);
                    mDataBinding.llNormal.setVisibility(View.VISIBLE);
                    mDataBinding.llEdit.setVisibility(View.GONE);
                    mClickEdit = false;
                    mSelectAll = false;
                    mSelList.clear();
                    mDataBinding.tvSelectAll.setText(getString(R.string.qx_text1) + mSelList.size() + ")");
                    mPhotoOrderAdapter.selList = mSelList;
                    mPhotoOrderAdapter.isEditMode = false;
                    mPhotoOrderAdapter.notifyDataSetChanged();
                } else {
                    mDataBinding.tvEdit.setVisibility(View.GONE);
                    mDataBinding.llNormal.setVisibility(View.GONE);
                    mDataBinding.llEdit.setVisibility(View.VISIBLE);
                    mClickEdit = true;
                    mPhotoOrderAdapter.isEditMode = true;
                    mPhotoOrderAdapter.notifyDataSetChanged();
                }
                break;
            // Share, copy and delete act only on the selection and show a tip instead when it is
            // empty.
            case R.id.tvShare:
                if (!ListUtils.isEmpty(mSelList)) {
                    IntentUtil.shareImagesPath(mContext, mSelList);
                } else {
                    ToastUtils.showShort(R.string.no_pic_tips);
                }
                break;
            case R.id.tvCopy:
                if (!ListUtils.isEmpty(mSelList)) {
                    showCopyPopup();
                } else {
                    ToastUtils.showShort(R.string.no_copy_tips);
                }
                break;
            case R.id.tvSave:
                if (mHasModify) {
                    modifyFileScanFileData();
                } else {
                    addFileScanFileData();
                }
                break;
            case R.id.tvDelete:
                if (!ListUtils.isEmpty(mSelList)) {
                    showDeletePopup();
                } else {
                    ToastUtils.showShort(R.string.no_delete_tips);
                }
                break;
        }
    }

    /**
     * A tap on addPos asks for the camera permission and starts the camera screen for a result; in
     * edit mode a tap toggles the page in the selection; otherwise the page is opened with
     * IntentUtil.openDoc.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof PhotoOrderAdapter) {
            if (mPhotoOrderAdapter.addPos == position) {
                StkPermissionHelper.permission(Manifest.permission.CAMERA).reqPermissionDesc(getString(R.string.shot_req_tips)).callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        AddCameraActivity.start(FileScanResultActivity.this, REQ_SELECT_IMG_CODE);
                    }
                }).request();
            } else if (mPhotoOrderAdapter.isEditMode) {
                // The loop finds whether the tapped path is already selected; if so it is removed
                // by value, otherwise it is added.
                if (!ListUtils.isEmpty(mSelList)) {
                    boolean hasSel = false;
                    for (String st : mSelList) {
                        if (st.equals(mPhotoOrderAdapter.getItem(position))) {
                            hasSel = true;
                        }
                    }
                    if (hasSel) {
                        mSelList.remove(mPhotoOrderAdapter.getItem(position));
                    } else {
                        mSelList.add(mPhotoOrderAdapter.getItem(position));
                    }
                } else {
                    mSelList.add(mPhotoOrderAdapter.getItem(position));
                }

                // Refreshes the select-all flag and the count label before the adapter redraws its
                // marks.
                hasSelectAll();
                mPhotoOrderAdapter.selList = mSelList;
                mPhotoOrderAdapter.notifyDataSetChanged();
            } else {
                IntentUtil.openDoc(mContext, mPhotoOrderAdapter.getItem(position));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new page path comes back in the data extra. The placeholder is removed, the path
        // appended and the placeholder re-added, so [p1, placeholder] becomes [p1, p2,
        // placeholder] with addPos 2.
        if (resultCode == RESULT_OK && requestCode == REQ_SELECT_IMG_CODE && data != null) {
            String path = data.getStringExtra("data");
            Log.e("test", "onActivityResult: " + path);
            mPhotoList.remove(getString(R.string.empty_text));
            mPhotoList.add(path);
            mPhotoList.add(getString(R.string.empty_text));
            mPhotoOrderAdapter.addPos = mPhotoList.size() - 1;
            mPhotoOrderAdapter.setList(mPhotoList);
            mPhotoOrderAdapter.selList = mSelList;
            mPhotoOrderAdapter.notifyDataSetChanged();
        }
    }

    private void hasSelectAll() {
        // the placeholder entry is not selectable
        mSelectAll = mSelList.size() == mPhotoList.size() - 1;
        mDataBinding.tvSelectAll.setText(getString(R.string.qx_text1) + mSelList.size() + ")");
    }

    /**
     * Opens a folder picker; choosing a folder stores a new fileScan entry holding the selected
     * paths under that folder id, titled with the current tvBack text and dated to the day.
     */
    private void showCopyPopup() {
        MovePopup movePopup = new MovePopup(mContext);
        movePopup.title = getString(R.string.move_to_title);
        movePopup.setListener(new MovePopup.OnFolderSelectListener() {
            @Override
            public void onFolderSelect(long folderId) {
                ScanBean bean = new ScanBean("fileScan", System.currentTimeMillis(), mDataBinding.tvBack.getText().toString(), mSelList, folderId, DateFormatUtils.format(System.currentTimeMillis(), "yyyy/MM/dd"));
                ScanDataManager.getInstance().add(bean);
                ToastUtils.showShort(R.string.copy_success_tips);
            }
        });
        // Outside touches don't close the popup, so it ends only through its own controls.
        new XPopup.Builder(mContext).hasBlurBg(false).hasShadowBg(true).isDestroyOnDismiss(true).dismissOnTouchOutside(false).asCustom(movePopup).show();
    }

    /**
     * Asks for confirmation before deleteSelFile runs.
     */
    private void showDeletePopup() {
        DeletePopup deletePopup = new DeletePopup(mContext);
        deletePopup.tips = getString(R.string.delete_sel_file_tips);
        deletePopup.setListener(new DeletePopup.DeleteListener() {
            @Override
            public void onDelete() {
                deleteSelFile();
            }
        });
        new XPopup.Builder(mContext).hasShadowBg(true).hasBlurBg(false).isDestroyOnDismiss(true).dismissOnTouchOutside(false).asCustom(deletePopup).show();
    }

    private void deleteSelFile() {
        // When every real photo is selected, the files that no saved entry lists are deleted and
        // the screen is left instead of showing a grid with only the add item.
        if (mSelList.size() == mPhotoList.size() - 1) {
            for (String st : mSelList) {
                ScanDataManager.getInstance().delPage(st);
            }
            ActivityUtils.finishActivity(FileScanPreviewActivity.class);
            onBackPressed();
        } else {
            // Each path is removed from the list by value, then its file unless a saved entry lists
            // it. Then addPos is recomputed, so [p1, p2, p3, placeholder] minus p2 gives addPos 2.
            for (String st : mSelList) {
                mPhotoList.remove(st);
                ScanDataManager.getInstance().delPage(st);
            }
            mSelList.clear();
            mPhotoOrderAdapter.setList(mPhotoList);
            mPhotoOrderAdapter.selList = null;
            mPhotoOrderAdapter.addPos = mPhotoList.size() - 1;
            mPhotoOrderAdapter.notifyDataSetChanged();
            ToastUtils.showShort(getString(R.string.delete_success_tips));
        }
    }

    /**
     * The new name only changes tvBack, whose text becomes the entry title on a later save or
     * copy.
     */
    private void showRenamePopup() {
        RenamePopup renamePopup = new RenamePopup(mContext);
        renamePopup.title = getString(R.string.cmm_text);
        renamePopup.setListener(new RenamePopup.RenameListener() {
            @Override
            public void onRename(String text) {
                mDataBinding.tvBack.setText(text);
                ToastUtils.showShort(R.string.cmmcg_text);
            }
        });
        new XPopup.Builder(mContext).hasShadowBg(true).hasBlurBg(false).dismissOnTouchOutside(false).isDestroyOnDismiss(true).asCustom(renamePopup).show();
    }

    /**
     * Rewrites the saved entries. The store is copied into a local list, and the entry whose id
     * equals mScanId gets this screen's page list and today's date. The store is then emptied and
     * every entry is added back in the same order.
     */
    private void modifyFileScanFileData() {
        List<ScanBean> list = new ArrayList<>();
        list.addAll(ScanDataManager.getInstance().getCollectList());
        if (!ListUtils.isEmpty(list)) {
            for (ScanBean bean : list) {
                if (bean.getId() == mScanId) {
                    bean.setPhotoList(mPhotoList);
                    bean.setCreateTime(DateFormatUtils.format(System.currentTimeMillis(), "yyyy/MM/dd"));
                }
            }
        }
        // Removal is by value, so only the first entry equal to the placeholder string is dropped,
        // before the entries are written back.
        mPhotoList.remove(getString(R.string.empty_text));
        ScanDataManager.getInstance().delAll();
        for (ScanBean bean : list) {
            ScanDataManager.getInstance().add(bean);
        }
        // After the toast, both this screen and the preview screen are closed.
        ToastUtils.showShort(R.string.tjcg_tips);
        onBackPressed();
        ActivityUtils.finishActivity(FileScanPreviewActivity.class);
    }

    /**
     * Stores the pages as a new fileScan entry in folder 0, titled from tvBack, then closes the
     * preview and camera screens and this one.
     */
    private void addFileScanFileData() {
        if (!ListUtils.isEmpty(mPhotoList)) {
            for (String st : mPhotoList) {
                if (st.equals(getString(R.string.empty_text))) {
                    // The break is needed, since removing from the list while the for-each goes on
                    // would throw ConcurrentModificationException on the next step.
                    mPhotoList.remove(getString(R.string.empty_text));
                    break;
                }
            }
        }

        ScanBean bean = new ScanBean("fileScan", System.currentTimeMillis(), mDataBinding.tvBack.getText().toString(), mPhotoList, 0, DateFormatUtils.format(System.currentTimeMillis(), "yyyy/MM/dd"));
        ScanDataManager.getInstance().add(bean);
        ActivityUtils.finishActivity(FileScanPreviewActivity.class);
        ActivityUtils.finishActivity(FileCameraActivity.class);
        onBackPressed();
    }


}
