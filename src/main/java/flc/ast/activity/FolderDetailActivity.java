/*
 * Lists the saved scan entries whose parent folder matches the id passed in the intent, and lets
 * the user open, select, copy, move or delete them. getData rebuilds the list from
 * ScanDataManager's collect list and sets hasData, which decides whether edit mode can start. Edit
 * mode is tracked by mClickEdit and copied into the adapter's isEditMode flag; in it, item taps
 * toggle selection. getSelScanList then gathers the selected entries for the copy, move and delete
 * popups. Each of those actions writes through ScanDataManager, reloads the list and leaves edit
 * mode.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.BaseAc;
import flc.ast.adapter.AllFileAdapter;
import flc.ast.bean.ScanBean;
import flc.ast.databinding.ActivityFolderDetailBinding;
import flc.ast.popup.DeletePopup;
import flc.ast.popup.MovePopup;

import java.util.ArrayList;
import java.util.List;

import juchen.pptsheji.zhizuo.R;

import listutil.ListUtils;

import scandata.ScanDataManager;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class FolderDetailActivity extends BaseAc<ActivityFolderDetailBinding> {

    /**
     * Id of the folder being shown; getData keeps only entries whose parent folder equals it.
     */
    private long mParentId;
    /**
     * True while edit mode is on; a second tap on tvEdit leaves it through cancelEdit.
     */
    private boolean mClickEdit;
    private AllFileAdapter mAllFileAdapter;
    /**
     * Set by getData. It is false when the folder has no entries, so tvEdit shows a toast instead
     * of entering edit mode.
     */
    private boolean hasData;

    /**
     * Opens this screen for one folder: folderName becomes the back label's text and parentFolder
     * the id whose children are listed. onItemClickCallback also calls it, so each nested folder
     * level opens one more screen.
     */
    public static void start(Context context, String folderName, long parentFolder) {
        Intent intent = IntentUtil.getIntent(context, FolderDetailActivity.class);
        intent.putExtra("content", folderName);
        intent.putExtra("data", parentFolder);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        String content = getIntent().getStringExtra("content");
        mDataBinding.tvBack.setText(content);
        // A missing "data" extra opens the root folder, id 0.
        mParentId = getIntent().getLongExtra("data", 0);
        mAllFileAdapter = new AllFileAdapter();
        mDataBinding.rvFile.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvFile.setAdapter(mAllFileAdapter);
        // Item taps reach onItemClickCallback and view clicks go through onClick, both on this
        // activity.
        mAllFileAdapter.setOnItemClickListener(this);
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.tvCopy.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvMove.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * Filters the whole collect list by parent folder. Example: with mParentId 5 and entries whose
     * parents are 5, 0 and 5, two entries are shown. A null or empty collect list, or no matching
     * entry, falls through to the empty state below.
     */
    private void getData() {
        List<ScanBean> collectList = ScanDataManager.getInstance().getCollectList();
        if (!ListUtils.isEmpty(collectList)) {
            List<ScanBean> scans = new ArrayList<>();
            for (ScanBean scanBean : collectList) {
                if (scanBean.getParentFolder() == mParentId) {
                    scans.add(scanBean);
                }
            }
            if (!ListUtils.isEmpty(scans)) {
                mDataBinding.rvFile.setVisibility(View.VISIBLE);
                mDataBinding.tvEmpty.setVisibility(View.GONE);
                mAllFileAdapter.setList(scans);
                hasData = true;
                // Returning here skips the empty-state branch.
                return;
            }
        }
        mDataBinding.rvFile.setVisibility(View.GONE);
        mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
        // Empties the adapter's backing list, so getSelScanList and dataSetNoSelect find nothing
        // left over from an earlier load.
        mAllFileAdapter.getData().clear();
        hasData = false;
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped. The back label is handled
        // here, and every other view goes to super.onClick.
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
            case R.id.tvEdit:
                if (hasData) {
                    // A second tap leaves edit mode. The first tap clears stale selections before
                    // the adapter redraws in edit mode.
                    if (mClickEdit) {
                        cancelEdit();
                    } else {
                        dataSetNoSelect();
                        mClickEdit = true;
                        mDataBinding.llEdit.setVisibility(View.VISIBLE);
                        mAllFileAdapter.isEditMode = true;
                        mAllFileAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showShort(R.string.no_data_modify_tips);
                }
                break;
            case R.id.tvCopy:
                clickCopy();
                break;
            case R.id.tvMove:
                clickMove();
                break;
            case R.id.tvDelete:
                clickDelete();
                break;
        }
    }

    /**
     * Unselects every entry in the adapter and redraws; it does nothing when the adapter holds no
     * entries.
     */
    private void dataSetNoSelect() {
        if (!ListUtils.isEmpty(mAllFileAdapter.getData())) {
            for (ScanBean scanBean : mAllFileAdapter.getData()) {
                if (scanBean.isSelected()) {
                    scanBean.setSelected(false);
                }
            }
            mAllFileAdapter.notifyDataSetChanged();
        }
    }

    //取消编辑
    public void cancelEdit() {
        // Leaves edit mode and clears every selection, so nothing is preselected the next time
        // edit mode starts.
        mClickEdit = false;
        mAllFileAdapter.isEditMode = false;
        mAllFileAdapter.notifyDataSetChanged();
        mDataBinding.llEdit.setVisibility(View.GONE);
        dataSetNoSelect();
    }

    //复制文件
    public void clickCopy() {
        // With nothing selected, only a toast is shown; otherwise the folder picker opens.
        List<ScanBean> selScanList = getSelScanList();
        if (ListUtils.isEmpty(selScanList)) {
            ToastUtils.showShort(R.string.qxxzo_tips);
        } else {
            showCopyPopup(selScanList);
        }
    }

    private void showCopyPopup(List<ScanBean> selScanList) {
        MovePopup movePopup = new MovePopup(mContext);
        // MovePopup serves both copy and move; only the title and the listener differ.
        movePopup.title=getString(R.string.fzd_text);
        movePopup.setListener(new MovePopup.OnFolderSelectListener() {
            @Override
            public void onFolderSelect(long folderId) {
                copyScanBean2Folder(selScanList, folderId);
            }
        });
        // The popup cannot be closed by tapping outside it and is destroyed when dismissed, so
        // each action builds a new one.
        new XPopup.Builder(mContext).hasShadowBg(true).hasBlurBg(false).dismissOnTouchOutside(false).isDestroyOnDismiss(true).asCustom(movePopup).show();
    }

    /**
     * Each selected entry is cloned, and the clone is re-parented to the chosen folder and added,
     * leaving the originals where they are. An entry whose clone throws CloneNotSupportedException
     * is skipped, and the success toast still shows.
     */
    private void copyScanBean2Folder(List<ScanBean> selScanList, long folderId) {
        for (ScanBean scanBean : selScanList) {
            try {
                ScanBean clone = (ScanBean) scanBean.clone();
                clone.setParentFolder(folderId);
                ScanDataManager.getInstance().add(clone);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        ToastUtils.showShort(getString(R.string.copy_success_tips));
        cancelEdit();
        // The reload shows the new copies here only when the chosen folder is this one.
        getData();
    }

    //移动文件
    private void clickMove() {
        List<ScanBean> selScanList = getSelScanList();
        if (ListUtils.isEmpty(selScanList)) {
            ToastUtils.showShort(R.string.qxxzo_tips);
        } else {
            showMovePopup(selScanList);
        }
    }

    private void showMovePopup(List<ScanBean> selScanList) {
        MovePopup movePopup = new MovePopup(mContext);
        movePopup.title=getString(R.string.ydd_text);
        movePopup.setListener(new MovePopup.OnFolderSelectListener() {
            @Override
            public void onFolderSelect(long folderId) {
                moveScanBean2Folder(selScanList, folderId);
            }
        });
        new XPopup.Builder(mContext).hasShadowBg(true).hasBlurBg(false).dismissOnTouchOutside(false).isDestroyOnDismiss(true).asCustom(movePopup).show();
    }

    /**
     * Every selected entry gets a re-parented clone, then its original is deleted.
     */
    private void moveScanBean2Folder(List<ScanBean> selScanList, long folderId) {
        for (ScanBean scanBean : selScanList) {
            try {
                ScanBean clone = (ScanBean) scanBean.clone();
                clone.setParentFolder(folderId);
                ScanDataManager.getInstance().add(clone);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        for (ScanBean scanBean : selScanList) {
            ScanDataManager.getInstance().del(scanBean);
        }
        // After the reload, moved entries drop out of this folder's list unless the chosen folder
        // is this one.
        getData();
        ToastUtils.showShort(getString(R.string.move_success_tips));
        cancelEdit();
    }

    //删除文件
    private void clickDelete() {
        List<ScanBean> selScanList = getSelScanList();
        if (ListUtils.isEmpty(selScanList)) {
            ToastUtils.showShort(R.string.qxxzo_tips);
        } else {
            showDeletePopup(selScanList);
        }
    }

    private void showDeletePopup(List<ScanBean> selScanList) {
        DeletePopup deletePopup = new DeletePopup(mContext);
        // Deletion runs only after the user confirms in DeletePopup, through its onDelete
        // callback.
        deletePopup.tips=getString(R.string.delete_sel_file_tips);
        deletePopup.setListener(new DeletePopup.DeleteListener() {
            @Override
            public void onDelete() {
                deleteSelFile(selScanList);
            }
        });
        new XPopup.Builder(mContext).hasShadowBg(true).hasBlurBg(false).isDestroyOnDismiss(true).dismissOnTouchOutside(false).asCustom(deletePopup).show();
    }

    /**
     * Removes each selected entry from ScanDataManager, then reloads the list and leaves edit
     * mode.
     */
    private void deleteSelFile(List<ScanBean> selScanList) {
        for (ScanBean scanBean : selScanList) {
            ScanDataManager.getInstance().del(scanBean);
        }
        ToastUtils.showShort(R.string.delete_success_tips);
        getData();
        cancelEdit();
    }

    /**
     * Collects the selected entries in adapter order. It returns an empty list, never null, when
     * none are selected.
     */
    private List<ScanBean> getSelScanList() {
        List<ScanBean> selScanList = new ArrayList<>();
        for (ScanBean scanBean : mAllFileAdapter.getData()) {
            if (scanBean.isSelected()) {
                selScanList.add(scanBean);
            }
        }
        return selScanList;
    }

    @Override
    public int onCreate() {
        // Returns the layout resource used for this screen.
        return R.layout.activity_folder_detail;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A folder opens a nested FolderDetailActivity whether or not edit mode is on.
        if (adapter instanceof AllFileAdapter) {
            boolean isEditMode = mAllFileAdapter.isEditMode;
            boolean isFolder = mAllFileAdapter.getItem(position).getType().equals("folder");
            if (isEditMode) {
                if (isFolder) {
                    start(mContext, mAllFileAdapter.getItem(position).getName(), mAllFileAdapter.getItem(position).getId());
                } else {
                    // In edit mode only these three file types toggle their selection; an item of
                    // any other type is left unchanged before the redraw.
                    if (mAllFileAdapter.getItem(position).getType().equals("fileScan") || mAllFileAdapter.getItem(position).getType().equals("fontScan") || mAllFileAdapter.getItem(position).getType().equals("otherFile")) {
                        boolean selected = mAllFileAdapter.getItem(position).isSelected();
                        mAllFileAdapter.getItem(position).setSelected(!selected);
                    }
                }
                mAllFileAdapter.notifyDataSetChanged();
            } else {
                if (isFolder) {
                    start(mContext, mAllFileAdapter.getItem(position).getName(), mAllFileAdapter.getItem(position).getId());
                } else {
                    // Outside edit mode each file type opens its own viewer; a type other than the
                    // three listed does nothing.
                    if (mAllFileAdapter.getItem(position).getType().equals("fileScan")) {
                        // Saved entries open with true, so FontScanPreviewActivity.initData does
                        // not store the "fontScan" entry again.
                        FileScanPreviewActivity.start(mContext, mAllFileAdapter.getItem(position).getPhotoList(), true, mAllFileAdapter.getItem(position).getId());
                    } else if (mAllFileAdapter.getItem(position).getType().equals("fontScan")) {
                        // The entry's file path and content become the preview's path and text
                        // extras.
                        FontScanPreviewActivity.start(mContext, mAllFileAdapter.getItem(position).getFilePath(), mAllFileAdapter.getItem(position).getContent(), true);
                    } else if (mAllFileAdapter.getItem(position).getType().equals("otherFile")) {
                        IntentUtil.openDoc(mContext, mAllFileAdapter.getItem(position).getFilePath());
                    }
                }
            }
        }
    }
}
