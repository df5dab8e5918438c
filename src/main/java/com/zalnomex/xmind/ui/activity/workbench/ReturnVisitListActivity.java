/*
 * Shows the store's return visits in two tabs, pending and done, each backed by a
 * ReturnVisitListFragment. initData fills the titles, builds one fragment per title and hands both
 * lists to a tab adapter. It then asks the server for the unhandled count, which is written into
 * the first tab's title. The count is fetched again on the main thread whenever an event with code
 * AppConstant.RETURNVISITCOUNT arrives.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.beans.shopping.ShoppingTitleListData;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.TablayoutFragmentAdapter;
import com.zalnomex.xmind.ui.fragment.ReturnVisitListFragment;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//回访列表
public class ReturnVisitListActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_return_visit_list_tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.act_return_visit_list_viewPager)
    ViewPager mViewPager;

    private TablayoutFragmentAdapter mAdapter;
    /**
     * Fragments and titles are paired by index: fragment i is shown under titles entry i.
     */
    private List<BaseFragment> fragments = new ArrayList<>();


    private List<ShoppingTitleListData> titles = new ArrayList<>();

    @Override
    public void initData() {
        mTitle.setTitle("门店回访");

        // The order matters. setFragment sizes its loop by titles, so titles must be filled first,
        // and setTabLayout needs both lists before it creates the adapter.
        getTablayoutTitle();
        setFragment();
        setTabLayout();

        getData();

    }


    private void setTabLayout() {
        mAdapter = new TablayoutFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(mAdapter);
        // With two pages and a limit of one, both fragments stay alive when the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(1);

        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(XTabLayout.MODE_FIXED);
    }

    private void setFragment() {
        for (int i = 0; i < titles.size(); i++) {
            // Each fragment gets its tab index: 0 for pending and 1 for done.
            ReturnVisitListFragment returnVisitListFragment = ReturnVisitListFragment.newInstance(i);
            fragments.add(returnVisitListFragment);
        }
    }

    public void getTablayoutTitle() {
        titles.add(new ShoppingTitleListData("待回访"));
        titles.add(new ShoppingTitleListData("已回访"));
    }

    private void getData() {
        String url = "http://api.store.example/timer/operation-server/returnVisit/getUndisposedCount/" + SpUtil.getInstance(mContext).getSpString("storeuuid", "");
        EasyRequestUtil<ResponseNoModel> requestUtil = new EasyRequestUtil<>();
        requestUtil.requestGETData(url, new OnSuccessCallback<ResponseNoModel>() {
            @Override
            public void success(ResponseNoModel model) {
                dismissProgressDialog();
                if (model.getCode() == 0) {
                    // The titles are rebuilt in the same list that was given to the adapter, so it
                    // still holds two entries; a count of 5 makes the first tab read 待回访(5).
                    titles.clear();
                    titles.add(new ShoppingTitleListData("待回访(" + model.getData() + ")"));
                    titles.add(new ShoppingTitleListData("已回访"));
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showLongStrToast(ReturnVisitListActivity.this, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(ReturnVisitListActivity.this);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events with any other code are ignored.
        if (event.getCode() == AppConstant.RETURNVISITCOUNT) {
            getData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_return_visit_list;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

}
