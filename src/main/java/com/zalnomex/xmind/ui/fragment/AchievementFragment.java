/*
 * Hosts one SonAchievementFragment in a NoScrollViewPager whose tab strip is hidden, so only the
 * child's content shows. initData runs setFragment, which hides the tab container, rebuilds the
 * fragment list and then calls setTabLayout. setTabLayout pairs that list with a single title in a
 * TablayoutFragmentAdapter and attaches the tabs. The fragments must be added before the adapter
 * is created, because the adapter is built from that list. The fragment registers for the event
 * bus: error events close the host activity's progress dialog, and refreshDate forwards refreshes
 * to the child.
 */
package com.zalnomex.xmind.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.ErrorEvent;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.beans.shopping.ShoppingTitleListData;
import com.zalnomex.xmind.customview.NoScrollViewPager;
import com.zalnomex.xmind.ui.adapter.TablayoutFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import qiu.niorgai.StatusBarCompat;

public class AchievementFragment extends BaseFragment{
    @BindView(R.id.fragment_achievement_layout_tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.fragment_achievement_layout_viewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.fragment_achievement_layout_tabLayout_ll)//tablayout所在的布局
            LinearLayout mTabLayoutLl;
    SonAchievementFragment shoppingFragment;
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<ShoppingTitleListData> titles = new ArrayList<>();
    private int pageNum=1;
    private int flag=2;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_achievement_layout;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(activity, true);

    }

    public void initListener() {

    }

    @Override
    public void initData() {
        setFragment();
        initListener();
    }


    /**
     * Builds the adapter from the fragments list and the titles list, so both must hold one entry
     * per page; here that is one fragment and the title "A".
     */
    private void setTabLayout() {
        titles.add(new ShoppingTitleListData("A", 1));
        TablayoutFragmentAdapter adapter = new TablayoutFragmentAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        mViewPager.setNoScroll(false);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(1);
    }

    private void setFragment() {
        // With only one page, a visible tab strip would show a single tab, so its container is
        // hidden.
        mTabLayoutLl.setVisibility(View.GONE);//隐藏Tablayout
        // Clearing first keeps the list at exactly one child if setFragment runs again.
        fragments.clear();
        //一列显示
        shoppingFragment = SonAchievementFragment.newInstance(0);
        fragments.add(shoppingFragment);
        setTabLayout();
    }

    /**
     * This does nothing until setFragment has created the child, so an early call is ignored
     * rather than failing.
     */
    public void refreshDate() {
        if (shoppingFragment != null) {

            shoppingFragment.refreshDate();
        }
    }

    //post发送后接口报错，关闭滚动条
    @Subscribe
    public void getPostErro(ErrorEvent erroEvent) {
        // The dialog is dismissed only when an event actually arrived and the fragment is still
        // attached to a host activity.
        if (erroEvent != null && activity != null) {
            activity.dismissProgressDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions with this fragment as the receiver, so its
        // permission handling sees the outcome.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // initView sets the translucent status bar only once, so it is applied again each time the
        // fragment becomes visible.
        if (!hidden) {
            StatusBarCompat.translucentStatusBar(activity, true);

        }
    }




    /**
     * This is an empty main-thread subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

    }

}
