/*
 * Shows a detail breakdown for one period in one of two modes, chosen by the integer "type" extra.
 * Tab modes (0, 2, 3, 6, 8, 9) fill titles and fragments, hand both to a pager adapter, and select
 * the tab given by "flag"; each FlowingWaterFragment gets its own index plus the period. List
 * modes (4, 5, 7, 10, 11, 12) hide the tabs and pager, show a refreshable RecyclerView, and page
 * through results with getData. getData builds its request from type, mytype, isdata, time and
 * currentPage. The static time field holds the period most recently opened and is shared by every
 * instance.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.ReceptionDetailVo;
import com.zalnomex.xmind.beans.ReceptionDetailVoPageModel;
import com.zalnomex.xmind.beans.shopping.ShoppingTitleListData;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.customview.dialog.TsCommomDialog;
import com.zalnomex.xmind.ui.adapter.FlowingWaterAdapter;
import com.zalnomex.xmind.ui.adapter.TablayoutFragmentAdapter;
import com.zalnomex.xmind.ui.fragment.FlowingWaterFragment;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 流水明细页面
 */
public class StatisticsFlowingWaterActivity extends BaseActivity {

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
    /**
     * Pager pages, index for index with titles: each setFragment method and the title method
     * paired with it in initData produce lists of the same length (4, 3, 2, 4, 3, 3), so tab i
     * labels fragment i.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    private TablayoutFragmentAdapter mAdapter;
    private List<ShoppingTitleListData> titles = new ArrayList<>();
    private String id;
    /**
     * 页面类型，决定显示方式和请求
     */
    private int type = 2;

    /**
     * 默认选中的标签下标
     */
    private int flag = 0;
    /**
     * 作为请求参数 type 传递
     */
    private int isdata = 1;
    /**
     * Static, so it holds the value from whichever instance ran initData last; getData sends it as
     * "time" or "month".
     */
    public static String time;
    private String title;
    private String custUuid;
    /**
     * One-based page index for the list modes. It is reset to 1 on pull-to-refresh, advanced on
     * load-more, and stepped back when a later page fails.
     */
    private int currentPage = 1;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    FlowingWaterAdapter mArchivesAdapter;
    /**
     * Backing list of mArchivesAdapter; getData appends to it and notifies the adapter, so the
     * adapter must be built over this same instance.
     */
    List<ReceptionDetailVo> mLists = new ArrayList<>();
    /**
     * 按月查询时的请求参数 type
     */
    int mytype = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistics_flowing_water;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public void initData() {
        // Missing extras fall back to type 0 (the four-tab mode), flag 0 and isdata 1, replacing
        // the field initial values such as type = 2.
        type = getIntent().getIntExtra("type", 0);
        time = getIntent().getStringExtra("time");
        flag = getIntent().getIntExtra("flag", 0);
        isdata = getIntent().getIntExtra("isdata", 1);
        title = getIntent().getStringExtra("title");
        mTimeTv.setText(time);
        actTitle.setTitle(title);
        // Titles and fragments are filled before setTabLayout because the adapter is created from
        // those lists. The tab at flag can only be selected after setupWithViewPager has created
        // the tabs, and flag must index an existing tab.
        if (type == 0) {
            getTablayoutTitle();
            setFragment();
            setTabLayout();
            mTabLayout.getTabAt(flag).select();
            mRefreshLayout.setVisibility(View.GONE);
        } else if (type == 2) {
            getTablayoutTitle2();
            setFragment2();
            setTabLayout();
            mTabLayout.getTabAt(flag).select();
            mRefreshLayout.setVisibility(View.GONE);
        } else if (type == 3) {
            getTablayoutTitle3();
            setFragment3();
            setTabLayout();
            mRefreshLayout.setVisibility(View.GONE);
            mTabLayout.getTabAt(flag).select();
            // Only type 3 makes the title bar's getJinggaoIv view visible, and tapping it opens a
            // TsCommomDialog.
            actTitle.getJinggaoIv().setVisibility(View.VISIBLE);
            actTitle.getJinggaoIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new TsCommomDialog(StatisticsFlowingWaterActivity.this).showDialog();
                }
            });
        } else if (type == 4 || type == 5) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRecycler.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            mArchivesAdapter = new FlowingWaterAdapter(this, R.layout.adpter_statistics_flowing_water, mLists);
            setEmptyView(mArchivesAdapter);
            mRecycler.setAdapter(mArchivesAdapter);
            initListener();
            getData();
        } else if (type == 6) {
            getTablayoutTitle4();
            setFragment4();
            setTabLayout();
            mRefreshLayout.setVisibility(View.GONE);
            mTabLayout.getTabAt(flag).select();
        } else if (type == 7) {
            mRecycler.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            mArchivesAdapter = new FlowingWaterAdapter(this, R.layout.adpter_statistics_flowing_water, mLists);
            setEmptyView(mArchivesAdapter);
            mRecycler.setAdapter(mArchivesAdapter);
            initListener();
            // mytype becomes the request's "type" parameter: 1 for type 7, 3 for type 10, 4 for
            // type 11 and 2 for type 12.
            mytype = 1;
            getData();

        } else if (type == 8) {
            // Types 8 and 9 share one set of three titles but use different fragment ranges: 5 to
            // 7 here and 8 to 10 for type 9.
            getTablayoutTitle5();
            setFragment5();
            setTabLayout();
            mRefreshLayout.setVisibility(View.GONE);
            mTabLayout.getTabAt(flag).select();

        } else if (type == 9) {
            getTablayoutTitle5();
            setFragment6();
            setTabLayout();
            mRefreshLayout.setVisibility(View.GONE);
            mTabLayout.getTabAt(flag).select();
        } else if (type == 10) {
            mRecycler.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            mArchivesAdapter = new FlowingWaterAdapter(this, R.layout.adpter_statistics_flowing_water, mLists);
            setEmptyView(mArchivesAdapter);
            mRecycler.setAdapter(mArchivesAdapter);
            initListener();
            mytype = 3;
            getData();

        } else if (type == 11) {
            mRecycler.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            mArchivesAdapter = new FlowingWaterAdapter(this, R.layout.adpter_statistics_flowing_water, mLists);
            setEmptyView(mArchivesAdapter);
            mRecycler.setAdapter(mArchivesAdapter);
            initListener();
            mytype = 4;
            getData();

        } else if (type == 12) {
            mRecycler.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            mArchivesAdapter = new FlowingWaterAdapter(this, R.layout.adpter_statistics_flowing_water, mLists);
            setEmptyView(mArchivesAdapter);
            mRecycler.setAdapter(mArchivesAdapter);
            initListener();
            mytype = 2;
            getData();
        }
    }


    /**
     * Refresh restarts at page 1 and empties the shown list at once. Load-more only advances the
     * page, so getData's success callback appends the new rows after the existing ones.
     */
    private void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                mLists.clear();
                mArchivesAdapter.notifyDataSetChanged();
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage += 1;
                getData();
            }
        });
    }


    /**
     * 获取数据
     **/
    private void getData() {
        showDialog();
        String url = "";
        Map<String, Object> map = new HashMap<>();
        // Types 4 and 5 send isdata as "type", typeLower 1, and typeUpper 3 or 4 respectively.
        // Types 7, 10, 11 and 12 query a monthly endpoint keyed by "month" and mytype.
        if (type == 4) {
            url = "http://www.report-api.example/timer/reportform/census/flowing";
            map.put("time", time);
            map.put("type", isdata);
            map.put("typeUpper", 3);
            map.put("typeLower", 1);
        } else if (type == 5) {
            url = "http://www.report-api.example/timer/reportform/census/flowing";
            map.put("time", time);
            map.put("type", isdata);
            map.put("typeUpper", 4);
            map.put("typeLower", 1);
        }
        else if (type == 7 || type == 10) {
            url = "http://www.report-api.example/timer/reportform/custSignIn/getMonthReceptionDetailVoPage";
            map.put("month", time);
            map.put("type", mytype);
        }
        else if (type == 11 || type == 12) {
            url = "http://www.report-api.example/timer/reportform/custSignIn/getMonthReceptionDetailVoPage";
            map.put("month", time);
            map.put("type", mytype);
        }
        // The page size is fixed at 10 and sent as the string "10", while currentPage is sent as
        // an integer.
        map.put("page.currentPage", currentPage);
        map.put("page.pageSize", "10");

        new EasyRequestUtil<ReceptionDetailVoPageModel>().requestGetData(url, map, new OnSuccessCallback<ReceptionDetailVoPageModel>() {
            @Override
            public void success(ReceptionDetailVoPageModel model) {
                dismissProgressDialog();
                // Page 1 clears the list again before appending, so a refresh ends with only the
                // fresh rows. Later pages append: with full pages, page 3 adds rows 21 to 30.
                if (currentPage == 1) {
                    mLists.clear();
                }
                mLists.addAll(model.getData().getList());
                mArchivesAdapter.notifyDataSetChanged();
                // The check covers a response arriving after unbind has cleared the field. Both
                // finish calls run because the callback does not know which gesture started the
                // request.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showLongStrToast(StatisticsFlowingWaterActivity.this, e.getMessage());
                // A failed load-more steps back, so the next load-more asks for the same page
                // again: moving from 2 to 3 and failing leaves it at 2. Page 1 is never
                // decremented.
                if (currentPage > 1) {
                    currentPage -= 1;
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * An offscreen limit of 5 exceeds the largest tab count of 4, so every page stays alive once
     * it is created instead of being torn down when the user swipes away.
     */
    private void setTabLayout() {
        mAdapter = new TablayoutFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(5);
        mTabLayout.setupWithViewPager(mViewPager);
    }


    /**
     * Creates pages with first arguments 1 to 4 and second argument 1, passing time and isdata.
     * Clearing first keeps a repeated call from doubling the pages.
     */
    private void setFragment() {
        fragments.clear();
        for (int i = 1; i < 5; i++) {
            FlowingWaterFragment fragment = FlowingWaterFragment.newInstance(i, 1, time, isdata);
            fragments.add(fragment);
        }
    }

    /**
     * Three pages, first arguments 1 to 3, second argument 2.
     */
    private void setFragment2() {
        fragments.clear();
        for (int i = 1; i < 4; i++) {
            FlowingWaterFragment fragment = FlowingWaterFragment.newInstance(i, 2, time, isdata);
            fragments.add(fragment);
        }
    }

    /**
     * Two pages, first arguments 1 and 2, second argument 5, matching the two titles of
     * getTablayoutTitle3.
     */
    private void setFragment3() {
        fragments.clear();
        for (int i = 1; i < 3; i++) {
            FlowingWaterFragment fragment = FlowingWaterFragment.newInstance(i, 5, time, isdata);
            fragments.add(fragment);
        }
    }

    /**
     * Uses the three-argument newInstance, with type (6 in this mode) as the second argument and
     * no isdata.
     */
    private void setFragment4() {
        fragments.clear();
        for (int i = 1; i < 5; i++) {
            FlowingWaterFragment fragment = FlowingWaterFragment.newInstance(i, type, time);
            fragments.add(fragment);
        }
    }

    /**
     * Appends without clearing. initData calls exactly one title method, once, which gives 4 tabs
     * here to match setFragment4.
     */
    public void getTablayoutTitle4() {
        titles.add(new ShoppingTitleListData("本店会员"));
        titles.add(new ShoppingTitleListData("新客"));
        titles.add(new ShoppingTitleListData("散客"));
        titles.add(new ShoppingTitleListData("非本店会员"));
    }

    /**
     * First arguments 5 to 7, with type (8) as the second argument.
     */
    private void setFragment5() {
        fragments.clear();
        for (int i = 5; i < 8; i++) {
            FlowingWaterFragment fragment = FlowingWaterFragment.newInstance(i, type, time);
            fragments.add(fragment);
        }
    }

    /**
     * First arguments 8 to 10, with type (9) as the second argument, paired with the same three
     * titles as setFragment5.
     */
    private void setFragment6() {
        fragments.clear();
        for (int i = 8; i < 11; i++) {
            FlowingWaterFragment fragment = FlowingWaterFragment.newInstance(i, type, time);
            fragments.add(fragment);
        }
    }

    public void getTablayoutTitle5() {
        titles.add(new ShoppingTitleListData("M1会员"));
        titles.add(new ShoppingTitleListData("M3会员"));
        titles.add(new ShoppingTitleListData("M6会员"));
    }

    /**
     * Four tabs for type 0, in the same order as setFragment's indexes 1 to 4.
     */
    public void getTablayoutTitle() {
        titles.add(new ShoppingTitleListData("充值"));
        titles.add(new ShoppingTitleListData("核销"));
        titles.add(new ShoppingTitleListData("消费"));
        titles.add(new ShoppingTitleListData("营业退款"));
    }

    /**
     * Three tabs for type 2, matching setFragment2.
     */
    public void getTablayoutTitle2() {
        titles.add(new ShoppingTitleListData("充值"));
        titles.add(new ShoppingTitleListData("消费"));
        titles.add(new ShoppingTitleListData("营业退款"));
    }

    /**
     * Two tabs for type 3, matching setFragment3.
     */
    public void getTablayoutTitle3() {
        titles.add(new ShoppingTitleListData("消费"));
        titles.add(new ShoppingTitleListData("营业退款"));
    }

}
