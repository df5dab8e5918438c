/*
 * Shows the approvals screen as two tabbed pages, 待办 and 已办, each an ApplyListFragment in a
 * ViewPager linked to the tab strip. initData fills titles first, then builds one fragment per
 * title, then hands both lists to the adapter.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.shopping.ShoppingTitleListData;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.TablayoutFragmentAdapter;
import com.zalnomex.xmind.ui.fragment.ApplyListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyApplyActivity extends BaseActivity {

    private List<BaseFragment> fragments = new ArrayList<>();
    private List<ShoppingTitleListData> titles = new ArrayList<>();
    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_my_apply_tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.act_my_apply_viewPager)
    ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_apply;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public void initData() {
        mTitle.setTitle("我的审批");
        getTablayoutTitle();
        setFragment();
        setTabLayout();
        initListener();
    }

    public void initListener(){

    }

	/**
	 * 设置tabLayout
	 */
	private void setTabLayout() {
		TablayoutFragmentAdapter tablayoutFragmentAdapter = new TablayoutFragmentAdapter(getSupportFragmentManager(), fragments, titles);
		mViewPager.setAdapter(tablayoutFragmentAdapter);
		// With two pages, a limit of 2 keeps both fragments alive when switching tabs.
		mViewPager.setOffscreenPageLimit(2);
		mTabLayout.setupWithViewPager(mViewPager);   //将tabLayout和ViewPager关联起来。
		mTabLayout.setTabMode(1);   //设置TabLayout的模式

	}

	private void setFragment() {

		for (int i = 0; i < titles.size(); i++) {
			// Fragment i gets index i, so 0 is the 待办 page and 1 the 已办 page, matching the order
			// titles were added in getTablayoutTitle.
			ApplyListFragment checkListFragment = ApplyListFragment.newInstance(i);
			fragments.add(checkListFragment);
		}
	}

	public void getTablayoutTitle() {
		titles.add(new ShoppingTitleListData("待办"));
		titles.add(new ShoppingTitleListData("已办"));
	}
}
