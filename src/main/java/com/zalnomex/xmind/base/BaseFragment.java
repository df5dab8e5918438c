/*
 * Template for the app's fragments: subclasses give a layout id, an EventBus flag and two init
 * hooks, and onCreateView runs them in a fixed order once the view is inflated and bound. onAttach
 * stores the host activity, onCreateView fills rootView and mUnbinder, and onDestroyView releases
 * both bindings. The getters read stored preference values through SpUtil, passing an empty string
 * as the default.
 */
package com.zalnomex.xmind.base;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.utils.SpUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment twin of BaseActivity: inflates getLayoutId, binds views, optionally registers on
 * EventBus, then runs initView and initData. The progress dialog belongs to the hosting activity.
 */
public abstract class BaseFragment extends Fragment {
    public Unbinder mUnbinder = null;// ButterKnife依赖注入类
    public BaseActivity activity;// 所在的Activity
    private View rootView;

    public abstract int getLayoutId();// 布局id

    public abstract boolean haveEventBus();// 是否注册EventBus

    public abstract void initView();// 初始化控件

    public abstract void initData();// 初始化数据

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host extends this package's BaseActivity,
        // so every host of these fragments must.
        activity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initView and initData, so subclasses can use bound fields inside
        // both hooks.
        mUnbinder = ButterKnife.bind(this, rootView);
        // Registered with the view and dropped in onDestroyView, so haveEventBus must not change.
        if (haveEventBus()) {
            EventBus.getDefault().register(this);
        }
        // initView runs before initData, so data loading can fill widgets that are already set up.
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (haveEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 根布局
     */
    public View getRottView() {
        return rootView;
    }

    public String getStaffUuid() {
        return SpUtil.getInstance(getActivity()).getSpString("ClientId", "");
    }

    public String getStoreInfoUuid() {
        return SpUtil.getInstance(getActivity()).getSpString("storeuuid", "");
    }

    public String getSupplierCode() {
        return SpUtil.getInstance(getActivity()).getSpString("supplierCode", "");
    }

    public void showDialog() {
        // activity stays null until onAttach, so a call made before that is dropped with no dialog
        // shown.
        if (activity != null) {
            activity.showDialog();
        }
    }

    public void dismissProgressDialog() {
        if (activity != null) {
            activity.dismissProgressDialog();
        }
    }

    /**
     * 数字用自定义字体显示
     */
    public void setTextView(TextView textView, String text) {
        // getActivity() must be non-null here, so call this only while the fragment is attached;
        // the font is loaded from assets on every call.
        textView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeue.ttf"));
        textView.setText(text);
    }

    public void setEmptyView(BaseQuickAdapter baseQuickAdapter) {
        // Inflated with a null parent, so the layout params on layout_empty's root view are
        // ignored.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, null);
        baseQuickAdapter.setEmptyView(emptyView);
    }

    public void setEmptyView2(BaseQuickAdapter baseQuickAdapter) {
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, null);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.layout_empty_tv);
        // This fixed label is the only thing that sets setEmptyView2 apart from setEmptyView.
        emptyText.setText("暂无数据");
        baseQuickAdapter.setEmptyView(emptyView);
    }
}
