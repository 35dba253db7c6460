/*
 * Lets the user reorder page paths by long-press dragging in a two-column grid and returns the new
 * order to the caller. start launches the screen for a result. The paths from the path extra are
 * copied into a new list that the adapter shows. The drag listener swaps entries in the adapter's
 * data, and the next button sends that data back as the data extra with RESULT_OK.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.BaseAc;
import flc.ast.adapter.MoveSortAdapter;
import flc.ast.databinding.ActivityFileSortBinding;

import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import juchen.pptsheji.zhizuo.R;

import listutil.ListUtils;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class FileSortActivity extends BaseAc<ActivityFileSortBinding> {
    private List<String> mPhotoBeans;
    public MoveSortAdapter mMoveSortAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_file_sort;
    }

    /**
     * The list must be an ArrayList for the cast; req comes back as the request code in the
     * caller's onActivityResult.
     */
    public static void start(Activity activity, List<String> list, int req) {
        Intent intent = IntentUtil.getIntent(activity, FileSortActivity.class);
        intent.putStringArrayListExtra("path", (ArrayList<String>) list);
        activity.startActivityForResult(intent, req);
    }

    @Override
    public void initView() {
        ArrayList<String> pathList = getIntent().getStringArrayListExtra("path");
        mPhotoBeans = new ArrayList<>();
        // A missing or empty extra leaves an empty grid rather than a null list.
        if (!ListUtils.isEmpty(pathList)) {
            mPhotoBeans.addAll(pathList);
        }

        mDataBinding.tvBack.setOnClickListener(this);
        // Dragging starts on a long press, and each step of the drag is reported to
        // mItemMoveListener.
        mDataBinding.rvSort.setLongPressDragEnabled(true);
        mDataBinding.rvSort.setOnItemMoveListener(mItemMoveListener);
        mDataBinding.rvSort.setLayoutManager(new GridLayoutManager(mContext, 2));
        mMoveSortAdapter = new MoveSortAdapter();
        mDataBinding.rvSort.setAdapter(mMoveSortAdapter);
        mMoveSortAdapter.setList(mPhotoBeans);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.tvNext.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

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

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // The adapter's data is returned as it is, because the drag listener reorders it in
            // place; getData must be an ArrayList for the cast.
            case R.id.tvNext:
                Intent intent = new Intent();
                intent.putStringArrayListExtra("data", (ArrayList<String>) mMoveSortAdapter.getData());
                setResult(RESULT_OK, intent);
                onBackPressed();
                break;
        }
    }

    public OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
        // The dragged page swaps places with the one under it, so the data follows the drag.
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // Dragging the first of [a, b, c] onto the third swaps indexes 0 and 2, giving [c, b,
            // a]; returning true accepts the move.
            int from = srcHolder.getAdapterPosition();
            int to = targetHolder.getAdapterPosition();
            Collections.swap(mMoveSortAdapter.getData(), from, to);
            mMoveSortAdapter.notifyItemMoved(from, to);
            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
        }
    };
}
