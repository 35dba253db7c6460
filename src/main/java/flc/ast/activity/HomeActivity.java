/*
 * Home screen with three actions. Scan opens the camera screen once camera permission is granted.
 * My files opens the root folder, id 0, with its title. New folder asks for a name and stores a
 * folder entry. Clicks pass a fast-click filter before BaseAc forwards them to onClickCallback.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

import org.apache.commons.lang3.time.DateFormatUtils;

import flc.ast.BaseAc;
import flc.ast.bean.ScanBean;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.popup.RenamePopup;

import juchen.pptsheji.zhizuo.R;

import scandata.ScanDataManager;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Home: scan a document, open my files (folder 0), make a new folder there.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvScan.setOnClickListener(this);
        mDataBinding.tvFiles.setOnClickListener(this);
        mDataBinding.tvNewFolder.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Repeated taps inside the utility's fast-click window are dropped, so an action does not
        // start twice.
        if (!FastClickUtil.isFastClick()) {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvScan:
                StkPermissionHelper.permission(Manifest.permission.CAMERA).reqPermissionDesc(getString(R.string.shot_req_tips))
                        .callback(() -> startActivity(new Intent(mContext, FileCameraActivity.class))).request();
                break;
            case R.id.tvFiles:
                FolderDetailActivity.start(mContext, getString(R.string.my_files), 0);
                break;
            case R.id.tvNewFolder:
                showNewFolderPopup();
                break;
        }
    }

    private void showNewFolderPopup() {
        RenamePopup renamePopup = new RenamePopup(mContext);
        renamePopup.title = getString(R.string.new_folder);
        renamePopup.setListener(name -> {
            long now = System.currentTimeMillis();
            // Two nulls select the constructor taking path and content. That constructor leaves
            // parentFolder at 0, so the folder is created in the root. The same time serves as id
            // and, formatted as year/month/day with slashes, as createTime.
            ScanDataManager.getInstance().add(new ScanBean("folder", now, name, null, null, DateFormatUtils.format(now, "yyyy/MM/dd")));
            ToastUtils.showShort(R.string.new_folder_success);
        });
        // Taps outside the popup do not close it.
        new XPopup.Builder(mContext).dismissOnTouchOutside(false).asCustom(renamePopup).show();
    }
}
