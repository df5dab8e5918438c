/*
 * Shows a list of the customers currently on site, fetched from the server. The list object is
 * shared with CurrentCustomerAdapter, so getCustomerlist refills it in place and notifies the
 * adapter instead of replacing it. A fetch runs on every onResume, on pull-to-refresh and when a
 * checkout MessageEvent arrives. Each fetch opens a progress dialog that both request callbacks
 * close. Load-more is turned off, so the whole list comes from a single request.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.CustOnSiteModel;
import com.zalnomex.xmind.beans.CustomerBasicInfoData;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.ui.adapter.CurrentCustomerAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 当前接待到店的客户
 */
public class CurrentCustomerActivity extends BaseActivity {

    @BindView(R.id.act_current_customer_back_iv)
    ImageView mBackIv;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * These statics hold one value per process, shared by every instance and by any class that
     * reads them; nothing in this file assigns them.
     */
    public static String CurrentCustomerImgUrl;
    public static String CurrentCustomerNmae;//当前接待到店的客户的名字

    public static String CurrentCustomerConsultationID;//顾客来店咨询记录Id
    public static int IsCurrentCustomerConsultation;//判断当前接待到店的顾客是否再咨询
    public static String CurrentCustomerId;//当前的客户的id


    /**
     * The adapter receives this same list object, so the list is only cleared and refilled.
     * Assigning a new list here would leave the adapter showing the old one.
     */
    public List<CustomerBasicInfoData> mCurrentCustomerLists = new ArrayList<>();
    public CurrentCustomerAdapter mCurrentCustomerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_current_customer;
    }

    @Override
    public void initData() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mCurrentCustomerAdapter = new CurrentCustomerAdapter(this, R.layout.adapter_current_customew_layout, mCurrentCustomerLists);
        setEmptyView2(mCurrentCustomerAdapter);
        mRecycler.setAdapter(mCurrentCustomerAdapter);
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again each time the screen comes to the front, including the first time it is
        // shown.
        getCustomerlist();
    }

    private void initListener() {
        // Only pull-to-refresh is used, which is why onLoadMore below stays empty.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Emptying the list and notifying the adapter before the request makes the old
                // rows disappear while the fetch runs; getCustomerlist clears the list again on
                // success.
                mCurrentCustomerLists.clear();
                mCurrentCustomerAdapter.notifyDataSetChanged();
                getCustomerlist();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getCustomerlist() {
        showDialog();
        new EasyRequestUtil<CustOnSiteModel>()
                .requestData("http://server.example/timer/system/custInf/getStaffCustOnSiteList", new OnSuccessCallback<CustOnSiteModel>() {
                    @Override
                    public void success(CustOnSiteModel model) {
                        // The refresh spinner and the progress dialog are stopped before the code
                        // check, so they close whether or not the server accepts the call. A
                        // nonzero code leaves the list as it was, which is empty after a
                        // pull-to-refresh or a checkout event.
                        mRefreshLayout.finishRefresh();
                        dismissProgressDialog();
                        if (model.getCode() == 0) {
                            // Clearing before addAll replaces the contents, so repeated fetches
                            // never stack duplicate rows.
                            mCurrentCustomerLists.clear();
                            mCurrentCustomerLists.addAll(model.getData());
                            mCurrentCustomerAdapter.notifyDataSetChanged();
                        }
                    }

                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        mRefreshLayout.finishRefresh();
                        dismissProgressDialog();
                        // Shows the exception's own message, while a nonzero code on the success
                        // path shows nothing.
                        ToastUtil.showLongStrToast(CurrentCustomerActivity.this, e.getMessage());
                    }
                });
    }

    /**
     * 收到顾客结账消息后刷新列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only checkout events trigger a reload; as in onRefresh, the list is emptied first and
        // then fetched again.
        if (event.getCode() == AppConstant.CUSTCHECKOUT) {
            mCurrentCustomerLists.clear();
            mCurrentCustomerAdapter.notifyDataSetChanged();
            getCustomerlist();
        }
    }

    @Override
    public boolean haveEventBus() {
        // Reports true to the base class; the checkout handler above only receives events while
        // this screen is registered with EventBus.
        return true;
    }
}
