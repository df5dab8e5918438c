/*
 * Shows expert appointments as one tab per expert, each tab backed by its own fragment. initData
 * sets the title and calls getTabTitle, which shows a progress dialog and requests the expert
 * list. When the response code is 0, the experts fill titles. setFragment then builds one
 * ExperAppointmentFragment per expert uuid, and setTabLayout wires the adapter, the pager and the
 * tab strip together. fragments and titles stay index-aligned because setFragment walks titles in
 * order. The adapter depends on this, since it counts pages from fragments but labels them from
 * titles.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.ExpertAppointmentData;
import com.zalnomex.xmind.beans.ExpertAppointmentVoModel;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.fragment.ExperAppointmentFragment;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ExpertAppointmentListActivity extends BaseActivity {
    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.activity_expert_appointment_list_tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.activity_expert_appointment_list_viewPager)
    ViewPager mViewPager;

    /**
     * Rebuilt by setFragment; the entry at index i is the fragment for titles.get(i).
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Cleared before each request and filled from the response. The pager adapter reads this same
     * list.
     */
    private List<ExpertAppointmentData> titles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_appointment_list;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public void initData() {
        actTitle.setTitle("专家预约");

        getTabTitle();
    }

    private void getTabTitle() {
        // Both the success and error callbacks dismiss this dialog.
        showDialog();
        titles.clear();
        String url = "https://www.appointments.example/timer/bespeak/specialistVist/findappVisit";
        new EasyRequestUtil<ExpertAppointmentVoModel>().requestGETData(url, new OnSuccessCallback<ExpertAppointmentVoModel>() {
            @Override
            public void success(ExpertAppointmentVoModel model) {
                dismissProgressDialog();
                if (model.getCode() == 0) {
                    titles.addAll(model.getData());
                    // setFragment must run before setTabLayout, because setTabLayout hands the
                    // freshly built fragments list to the adapter.
                    setFragment();
                    setTabLayout();
                } else {
                    ToastUtil.showLongStrToast(ExpertAppointmentListActivity.this, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(ExpertAppointmentListActivity.this);
            }
        });
    }

    private void setFragment() {
        fragments.clear();
        for (int i = 0; i < titles.size(); i++) {
            ExperAppointmentFragment fragment = ExperAppointmentFragment.newInstance(titles.get(i).getUuid());
            fragments.add(fragment);
        }
    }

    private void setTabLayout() {
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // The limit equals the tab count, so with 4 experts all 4 fragments stay created while the
        // user switches tabs.
        mViewPager.setOffscreenPageLimit(titles.size());
        mTabLayout.setupWithViewPager(mViewPager);

        // setupWithViewPager creates one tab per adapter page. This loop then replaces each tab's
        // default view with the inflated icon-and-label view.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            XTabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));
        }

        // Only the selected tab shows the highlight background behind its icon
        mTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Switches the pager with smooth scrolling, then highlights this tab's icon
                // background.
                mViewPager.setCurrentItem(tab.getPosition(), true);
                View mView = tab.getCustomView();
                mView.findViewById(R.id.tabiconbg).setBackgroundResource(R.mipmap.zhuanjia_title_bg);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                View mView = tab.getCustomView();
                mView.findViewById(R.id.tabiconbg).setBackgroundColor(getResources().getColor(R.color.transparent));
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    /**
     * getCount follows mFragments, while getPageTitle and getTabView index into mTitles. mTitles
     * must therefore have at least as many entries as mFragments.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> mFragments;
        private List<ExpertAppointmentData> mTitles;

        public PagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList, List<ExpertAppointmentData> titleList) {
            super(fm);
            mFragments = fragmentList;
            mTitles = titleList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position).getName();
        }

        public View getTabView(final int position) {
            // Each call inflates a fresh view. The icon loads from the expert's seePath, and the
            // label repeats the name that getPageTitle returns.
            View mView = LayoutInflater.from(ExpertAppointmentListActivity.this).inflate(R.layout.icon_view, null);
            CircleImageView tabIcon = (CircleImageView) mView.findViewById(R.id.tabicon);
            RelativeLayout tabIconBg = (RelativeLayout) mView.findViewById(R.id.tabiconbg);
            TextView tabText = (TextView) mView.findViewById(R.id.tabtext);
            ImageUrlUtil.intoImage(ExpertAppointmentListActivity.this, tabIcon, mTitles.get(position).getSeePath());
            tabText.setText(mTitles.get(position).getName());
            // The selection listener is attached only after the tabs are set up, so it never fires
            // for the first tab that starts out selected. Position 0 therefore gets its highlight
            // here.
            if (position == 0) {
                tabIconBg.setBackgroundResource(R.mipmap.zhuanjia_title_bg);
            }
            return mView;
        }
    }
}
