/*
 * Shows one day's return visits as three tabbed pages built from NewVisitListFragment. initData
 * reads the day's date string from the "visit" bundle that VisitActivity sends and stores it in
 * the static time. It then fills the tab titles and the three fragments, and only after that
 * creates the pager adapter, because the adapter receives both lists when it is constructed.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.shopping.ShoppingTitleListData;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.TablayoutFragmentAdapter;
import com.zalnomex.xmind.ui.fragment.NewVisitListFragment;

import java.util.ArrayList;
import java.util.List;

public class VisitListActivity extends BaseActivity {


    /**
     * Static, so it outlives this instance; each run of initData overwrites it with the opened
     * day's date.
     */
    public static String time;
    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.act_appointment_list_time_tv)
    TextView mTimeTv;
    @BindView(R.id.act_appointment_list_time_ll)
    LinearLayout mTimeLl;
    @BindView(R.id.act_appointment_list_tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.act_appointment_list_viewPager)
    ViewPager mViewPager;
    //fragment
    private NewVisitListFragment appointmentListFragment1;
    private NewVisitListFragment appointmentListFragment2;
    private NewVisitListFragment appointmentListFragment3;

    //viewpager适配器
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<ShoppingTitleListData> titles = new ArrayList<>();
    private TablayoutFragmentAdapter mAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_visit_list;
    }

    @Override
    public void initData() {
        // getBundleExtra returns null when the activity is started without the "visit" bundle, so
        // callers must supply it the way VisitActivity does.
        time = getIntent().getBundleExtra("visit").getString("time");
        mTimeTv.setText(time);
        actTitle.setTitle("回访");
        //获取fragment
        getTablayoutTitle();
        setFragment();
        //初始化viewpager
        setTabLayout();

    }

    //初始化viewpager
    private void setTabLayout() {
        mAdapter = new TablayoutFragmentAdapter(getSupportFragmentManager(),
                fragments, titles);
        mViewPager.setAdapter(mAdapter);
        // A limit of 5 is more than the three pages, so every fragment stays attached while the
        // user switches tabs.
        mViewPager.setOffscreenPageLimit(5);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    //获取对应的fragment
    private void setFragment() {
        // Fragments numbered 1 to 3 are added in the same order as the titles; the two lists go to
        // the adapter together, so their orders must match.
        appointmentListFragment1 = NewVisitListFragment.newInstance(1,time);
        appointmentListFragment2 = NewVisitListFragment.newInstance(2,time);
        appointmentListFragment3 = NewVisitListFragment.newInstance(3,time);
        fragments.clear();
        fragments.add(appointmentListFragment1);
        fragments.add(appointmentListFragment2);
        fragments.add(appointmentListFragment3);
    }

    public void getTablayoutTitle() {
        titles.add(new ShoppingTitleListData("待回访"));
        titles.add(new ShoppingTitleListData("已回访"));
        titles.add(new ShoppingTitleListData("手工回访"));

    }

    @Override
    public boolean haveEventBus() {
        return true;
    }
}
