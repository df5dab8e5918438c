/*
 * Lists the customers currently on site for the staff member, along with the order's products and,
 * in the shop case, the cart goods. initData unpacks those products and goods from the intent
 * bundle and passes them, with the customer list, to RelationCustomerAdapter. getCustomerlist
 * fetches the customers and appends them to mCurrentCustomerLists, the list the adapter shows.
 * Pull-to-refresh clears that list first and then fetches again, and load-more is switched off.
 */
package com.zalnomex.xmind.ui.activity.workbench;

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
import com.zalnomex.xmind.ui.adapter.RelationCustomerAdapter;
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

public class RelationCustomerActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    public RelationCustomerAdapter mRelationCustomerAdapter;
    public List<CustomerBasicInfoData> mCurrentCustomerLists = new ArrayList<>();
    public List<ProductVOList> mProductVOList = new ArrayList<>();

    /**
     * Read from the bundle's "flag" entry; when true, the cart goods are loaded and the adapter is
     * built with its longer constructor.
     */
    private boolean flag = false;  //true  商城

    //购物车商品  flag == true   is true
    public List<GoodsListBean> shoppingLists = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.act_relation_customer;
    }

    @Override
    public void initData() {
        mTitle.setTitle("关联顾客");
        //接收商品model
        OrderModel model = (OrderModel) getIntent().getBundleExtra("OrderModel").getSerializable("OrderModel");
        flag = getIntent().getBundleExtra("OrderModel").getBoolean("flag", false);
        if (flag == true) { //true 商城要加
            // The cart list replaces the empty default only in the shop case, so for flag false
            // the adapter never receives it.
            shoppingLists = (List<GoodsListBean>) getIntent().getBundleExtra("OrderModel").getSerializable("mGoodsListBeanList");
        }
        // Products are copied into this activity's own list instead of keeping the model's list.
        mProductVOList.addAll(model.getmProductVOList());
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        if (flag == true) { //true 商城要加
            mRelationCustomerAdapter = new RelationCustomerAdapter(this, R.layout.adapter_relation_customew_layout, mCurrentCustomerLists, mProductVOList, shoppingLists, flag);
        } else {
            mRelationCustomerAdapter = new RelationCustomerAdapter(this, R.layout.adapter_relation_customew_layout, mCurrentCustomerLists, mProductVOList);
        }
        mRecycler.setAdapter(mRelationCustomerAdapter);
        // The first fetch starts before the refresh listener is attached; pull-to-refresh reuses
        // the same method.
        getCustomerlist();

        initListener();
    }

    private void initListener() {
        // Only pull-to-refresh is active, so the empty onLoadMore is not reached through the
        // user's swipe.
        mRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying before the request removes the old rows right away,
                // because the success callback appends instead of replacing.
                mCurrentCustomerLists.clear();
                mRelationCustomerAdapter.notifyDataSetChanged();
                getCustomerlist();
            }
        });
    }

    /**
     * 获取当前员工面对的顾客列表
     */
    private void getCustomerlist() {
        String url = "http://api.example/timer/system/custInf/getStaffCustOnSiteList";
        new EasyRequestUtil<CustOnSiteModel>().requestData(url, new OnSuccessCallback<CustOnSiteModel>() {
            @Override
            public void success(CustOnSiteModel model) {
                // Results are added to the existing list, so each call relies on the list having
                // been cleared first, either by being new or by onRefresh.
                mCurrentCustomerLists.addAll(model.getData());
                mRelationCustomerAdapter.notifyDataSetChanged();

                // Guards against the refresh view having been cleared by unbinding before the
                // response arrives.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.autoLoadMore();
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception ex) {
                // The exception's own message is shown, and the refresh animation is stopped even
                // though no data changed.
                ToastUtil.showLongStrToast(RelationCustomerActivity.this, ex.getMessage());
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }


    @Override
    public boolean haveEventBus() {
        return false;
    }
}
