/*
 * Hosts the report tabs in a ViewPager, with the set of tabs decided by a server identity check.
 * initData calls checkIdentity. A true result builds all four titles and child fragments, while
 * false builds only the two ranking ones. setTabLayout then hands both lists to one pager adapter
 * and links the tab strip. The child-fragment fields are kept so that refreshDate and tab
 * selection can ask each child to reload.
 */
package com.zalnomex.xmind.ui.fragment;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.ResponseBooleanModel;
import com.zalnomex.xmind.beans.shopping.ShoppingTitleListData;
import com.zalnomex.xmind.ui.adapter.TablayoutFragmentAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

/**
 * 报表页，这里其实是个tab 套tab
 */
public class ReportFormFragment extends BaseFragment {
    @BindView(R.id.frag_report_form_layout_tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.frag_report_form_layout_viewPager)
    ViewPager mViewPager;
    /**
     * Parallel to titles: entry i of titles labels fragment i, and the set methods clear and
     * refill both together.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<ShoppingTitleListData> titles = new ArrayList<>();

    /**
     * These four fields stay null until a set method creates them, which is why every refresh call
     * below null-checks them.
     */
    private NewAchievementFragment newAchievementFragment;//门店业绩
    private CustomerReportFragment customerReportFragment;//客户报表
    private EmployeeRankingFragment employeeRankingFragment;//员工排行
    private StoreRankingFragment storeRankingFragment;//门店排行

    @Override
    public int getLayoutId() {
        return R.layout.frag_report_form_layout;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(activity, true);


    }

    /**
     * 还没有标签时先校验身份，否则刷新各子页面
     */
    public void refreshDate() {
        // No titles yet means no identity check has succeeded, for example after a failed first
        // request, so the check is retried instead of refreshing children.
        if (titles.size() <= 0) {
            checkIdentity();
        } else {
            if (newAchievementFragment != null) {
                newAchievementFragment.refreshDate();
            }
            if (customerReportFragment != null) {
                customerReportFragment.refreshDate();
            }
            if (employeeRankingFragment != null) {
                employeeRankingFragment.refreshDate();
            }
            if (storeRankingFragment != null) {
                storeRankingFragment.refreshDate();
            }
        }
    }

    @Override
    public void initData() {
        checkIdentity();
    }

    /**
     * 根据身份校验结果显示全部或只显示排行标签
     */
    private void checkIdentity() {
        activity.showDialog();
        // The identity check sends no parameters.
        Map map = new HashMap();
        EasyRequestUtil<ResponseBooleanModel> easyRequestUtil = new EasyRequestUtil<>();
        easyRequestUtil.requestGetData("http://www.api-server.example/timer/system/staff/checkIdentity", map, new OnSuccessCallback<ResponseBooleanModel>() {
            @Override
            public void success(ResponseBooleanModel responseBooleanModel) {
                activity.dismissProgressDialog();
                // A true result builds the full four-tab set; the order of the set calls matters
                // because setTabLayout reads the lists they fill.
                if (responseBooleanModel.getData()) {
                    setTitleAll();
                    setFragmentAll();
                    setTabLayout();
                    // The selection listener is added only in the full branch, where positions 0
                    // to 3 match the order of setFragmentAll.
                    mTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(XTabLayout.Tab tab) {
                            // For example, selecting tab 2 reloads employeeRankingFragment.
                            if (tab.getPosition() == 0) {
                                if (newAchievementFragment != null) {
                                    newAchievementFragment.refreshDate();
                                }
                            } else if (tab.getPosition() == 1) {
                                if (customerReportFragment != null) {
                                    customerReportFragment.refreshDate();

                                }
                            } else if (tab.getPosition() == 2) {
                                if (employeeRankingFragment != null) {
                                    employeeRankingFragment.refreshDate();
                                }
                            } else if (tab.getPosition() == 3) {
                                if (storeRankingFragment != null) {
                                    storeRankingFragment.refreshDate();
                                }
                            }
                        }


                        @Override
                        public void onTabUnselected(XTabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(XTabLayout.Tab tab) {

                        }
                    });
                } else {
                    // Ranking-only mode gives two tabs and adds no selection listener, so
                    // switching tabs here does not trigger a reload.
                    setTitle();
                    setFragment();
                    setTabLayout();
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                activity.dismissProgressDialog();
                ToastUtil.showLongStrToast(getActivity(), e.getMessage());
            }
        });
    }

    /**
     * 只设置排行类的tab标题
     */
    private void setTitle() {
        titles.clear();
        // The numbers 3 and 4 are the same ones the full list gives these two titles.
        ShoppingTitleListData storeRanking = new ShoppingTitleListData("员工排行", 3);
        titles.add(storeRanking);
        ShoppingTitleListData archivesManagement = new ShoppingTitleListData("门店排行", 4);
        titles.add(archivesManagement);

    }

    /**
     * 设置全部tab标题
     */
    private void setTitleAll() {
        // Cleared first so a repeated check does not double the titles.
        titles.clear();
        ShoppingTitleListData storeAchievementTitle = new ShoppingTitleListData("门店业绩", 1);
        titles.add(storeAchievementTitle);
        ShoppingTitleListData customerReportTitle = new ShoppingTitleListData("客户报表", 2);
        titles.add(customerReportTitle);
        ShoppingTitleListData employeeRanking = new ShoppingTitleListData("员工排行", 3);
        titles.add(employeeRanking);
        ShoppingTitleListData storeRanking = new ShoppingTitleListData("门店排行", 4);
        titles.add(storeRanking);

    }

    private void setTabLayout() {
        // Using the child fragment manager makes the pages children of this fragment.
        TablayoutFragmentAdapter tablayoutFragmentAdapter = new TablayoutFragmentAdapter(getChildFragmentManager(), fragments, titles);

        mViewPager.setAdapter(tablayoutFragmentAdapter);
        // A limit of 4 keeps up to four pages on each side alive, so with at most four tabs no
        // page is destroyed while switching.
        mViewPager.setOffscreenPageLimit(4);

        // Links the tab strip to the pager so tabs and pages stay in step.
        mTabLayout.setupWithViewPager(mViewPager);

    }

    /**
     * 跟据权限配置fragment
     */
    private void setFragmentAll() {
        // Cleared first so a repeated identity check does not add duplicate pages.
        fragments.clear();
        newAchievementFragment = new NewAchievementFragment();
        fragments.add(newAchievementFragment);

        customerReportFragment = new CustomerReportFragment();
        fragments.add(customerReportFragment);

        employeeRankingFragment = new EmployeeRankingFragment();
        fragments.add(employeeRankingFragment);
        storeRankingFragment = new StoreRankingFragment();
        fragments.add(storeRankingFragment);
    }

    private void setFragment() {
        // The two non-ranking fields are left as they were, so they stay null unless a full set
        // was built earlier.
        fragments.clear();
        employeeRankingFragment = new EmployeeRankingFragment();
        fragments.add(employeeRankingFragment);
        storeRankingFragment = new StoreRankingFragment();
        fragments.add(storeRankingFragment);
    }
}
