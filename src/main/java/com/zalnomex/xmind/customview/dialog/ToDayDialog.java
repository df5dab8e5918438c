/*
 * Shows a tab bar over a pager as a full-screen dialog fragment. onCreate applies the dialog
 * style, onCreateView drops the title bar and binds the pager and tab views from the inflated
 * layout, and onStart fills the window background with a color resource, anchors it at the bottom
 * and stretches it to match the screen. setTitle builds two tab entries, and setTabLayout hands
 * fragments and titles to a pager adapter that the tab bar then follows.
 */
package com.zalnomex.xmind.customview.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.shopping.ShoppingTitleListData;
import com.zalnomex.xmind.ui.adapter.TablayoutFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class ToDayDialog extends DialogFragment {
    private View contentView;
    private XTabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<ShoppingTitleListData> titles = new ArrayList<>();

    /**
     * DialogFragment needs a public no-argument constructor so the framework can recreate it after
     * a configuration change.
     */
    public ToDayDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置dialog的样式
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialog);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //去掉dialog的标题，需要在setContentView()之前
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = inflater.inflate(R.layout.dialog_taday_layout, container);

        findViewById();

        return contentView;
    }

    // 重新设置弹窗的宽高，设置背景颜色
    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        // The layout changes are applied only when the window, the activity and its window manager
        // are all present; otherwise the window keeps the size given by the style.
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_99A9BF)));
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                WindowManager windowManager = getActivity().getWindowManager();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(dm);
                    // 获取window的LayoutParams
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    // 让Dialog在底部
                    lp.gravity = Gravity.BOTTOM;
                    // 使Dialog左右占满整个屏幕
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    // 使Dialog上下占满整个屏幕
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    dialogWindow.setAttributes(lp);
                }
            }
        }
    }

    private void setFragment() {

    }

    private void setTitle() {
        // Clearing first keeps repeated calls from adding duplicate tabs. Each entry pairs a label
        // with a number, 3 and 4 here.
        titles.clear();
        ShoppingTitleListData title2 = new ShoppingTitleListData("待回访", 3);
        titles.add(title2);

        ShoppingTitleListData title1 = new ShoppingTitleListData("待预约", 4);
        titles.add(title1);
    }

    private void setTabLayout() {
        // The child fragment manager ties the page fragments to this dialog. setupWithViewPager
        // has to follow setAdapter so the tab bar can read the titles from the adapter. A limit of
        // 4 keeps up to four pages on each side of the current page alive.
        TablayoutFragmentAdapter mAdapter = new TablayoutFragmentAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(4);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * 初始化组件
     */
    private void findViewById() {
        // Runs from onCreateView after contentView is inflated; if an ID is missing from the
        // layout, the field is null.
        mViewPager = (ViewPager) contentView.findViewById(R.id.frag_report_form_layout_viewPager);
        mTabLayout = (XTabLayout) contentView.findViewById(R.id.frag_report_form_layout_tabLayout);
    }

}
