/*
 * Shows a refreshable list of the staff member's on-site customers so one can be linked to an
 * order passed in through the intent. initData reads the OrderModel bundle, copies its products,
 * builds the adapter over the shared customer and product lists, then fetches customers and
 * installs the refresh listener. Each fetch appends to mCurrentCustomerLists, so a refresh clears
 * it first, and both callbacks notify the adapter and end the refresh animation.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.CustOnSiteModel;
import com.zalnomex.xmind.beans.CustomerBasicInfoData;
import com.zalnomex.xmind.beans.OrderModel;
import com.zalnomex.xmind.beans.shopping.GoodsListBean;
import com.zalnomex.xmind.beans.shopping.ProductVOList;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.RelationCustomerDKAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联顾客
 */
public class RelationCustomerDKActivity extends BaseActivity {
    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Shared with the adapter by reference: it is filled and cleared in place and never
     * reassigned, so notifyDataSetChanged sees the current rows.
     */
    public List<CustomerBasicInfoData> mCurrentCustomerLists = new ArrayList<>();
    public RelationCustomerDKAdapter mRelationCustomerAdapter;
    public List<ProductVOList> mProductVOList = new ArrayList<>();
    /**
     * Set only from the incoming bundle; it decides whether shoppingLists is replaced by the
     * bundle's goods list.
     */
    private  boolean flag=false;
    public List<GoodsListBean> shoppingLists=new ArrayList<>();
    @Override
    public void initData() {
        mTitle.setTitle("关联顾客");
        // Expects the intent to carry a bundle under "OrderModel" holding an OrderModel, since
        // both are dereferenced below without checks.
        Bundle bundle = getIntent().getBundleExtra("OrderModel");
        OrderModel orderModel = (OrderModel) bundle.getSerializable("OrderModel");
        flag=bundle.getBoolean("flag",false);
        if (flag){
            // Without the flag, shoppingLists keeps its initial empty list.
            shoppingLists = (List<GoodsListBean>) getIntent().getBundleExtra("OrderModel").getSerializable("mGoodsListBeanList");
        }
        // addAll rather than assignment keeps the same list object that is passed to the adapter
        // below.
        mProductVOList.addAll(orderModel.getmProductVOList());
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRelationCustomerAdapter = new RelationCustomerDKAdapter(this,R.layout.adapter_relation_customew_layout,mCurrentCustomerLists,mProductVOList);
        mRecycler.setAdapter(mRelationCustomerAdapter);
        getCustomerlist();
        initListener();

    }

    private void initListener() {
        // Only pull-to-refresh is active here, and the onLoadMore body below is empty.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before the fetch stops the append in success from doubling rows, and
                // notifying now keeps the adapter from showing rows already removed.
                mCurrentCustomerLists.clear();
                mRelationCustomerAdapter.notifyDataSetChanged();
                getCustomerlist();
            }
        });
    }

    private void getCustomerlist() {

            EasyRequestUtil<CustOnSiteModel> easyRequest = new EasyRequestUtil<>();
            easyRequest.requestData("https://www.api-host.example/timer/system/custInf/getStaffCustOnSiteList"
                    , new OnSuccessCallback<CustOnSiteModel>() {
                        @Override
                        public void success(CustOnSiteModel model) {
                            // Appends rather than replaces, so it relies on callers to clear the
                            // list before a reload.
                            mCurrentCustomerLists.addAll(model.getData());
                            mRelationCustomerAdapter.notifyDataSetChanged();
                            // The callback can arrive after unbind has nulled the bound view, so
                            // the layout is checked first.
                            if (mRefreshLayout!=null){
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.autoLoadMore();
                            }

                        }
                    }, new OnErrorCallback() {
                        @Override
                        public void error(Exception e) {
                            // The list keeps whatever it already held, which is nothing after a
                            // refresh has cleared it.
                            ToastUtil.showLongStrToast(RelationCustomerDKActivity.this,e.getMessage());
                            mRelationCustomerAdapter.notifyDataSetChanged();
                            if (mRefreshLayout!=null){
                                mRefreshLayout.finishRefresh();
                            }
                        }
                    });


    }

    @Override
    public int getLayoutId() {
        return R.layout.act_relation_customer;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }
}
