/*
 * Base screen that builds a view binding by reflection. onCreate inflates the layout id returned
 * by the subclass, makes the binding from the root view, then calls initView and initData in that
 * order. Clicks and list item clicks come in through the listener methods and go to overridable
 * callbacks that do nothing by default.
 */
package flc.ast;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.reflect.ParameterizedType;

/**
 * Base of every screen: onCreate() gives the layout, the binding T is made from its root view, then
 * initView() and initData() run. Clicks go to onClickCallback, list item clicks to onItemClickCallback.
 */
public abstract class BaseAc<T> extends FragmentActivity implements View.OnClickListener, OnItemClickListener {

    protected T mDataBinding;
    protected Context mContext;

    /**
     * Returns the layout resource id; it overloads the lifecycle onCreate by signature only.
     */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        View root = getLayoutInflater().inflate(onCreate(), null);
        setContentView(root);
        // Reads X from "extends BaseAc<X>", so a screen must extend BaseAc directly with its
        // binding type; a deeper subclass has no type argument here and the cast fails.
        Class<T> bindingClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // The binding class needs a public constructor taking the root View; without it the
            // screen fails with IllegalStateException.
            mDataBinding = bindingClass.getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The binding exists by now, so initView can use mDataBinding.
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }
}
