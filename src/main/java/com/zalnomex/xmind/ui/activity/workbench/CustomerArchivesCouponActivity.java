/*
 * Lists a customer's coupons at the current store, ten per page, with pull-to-refresh and
 * load-more. initData reads the customer id from the intent, builds the adapter over list and
 * fetches page 1. Each fetch sends currentPage, and the callbacks clear or append into that same
 * list before notifying the adapter. currentPage is the only paging state: load-more raises it
 * before asking, and a failed or empty result lowers it again so the next load-more asks for that
 * page once more.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ReduceCouponListData;
import com.zalnomex.xmind.beans.ReduceCouponModel;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.UserCounponAdapter;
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
 * 描述:用户档案====》优惠券
 */
public class CustomerArchivesCouponActivity extends BaseActivity {
    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    UserCounponAdapter mShopCounponAdapter;
    /**
     * The adapter is built over this same instance, so every clear or addAll here must be followed
     * by notifyDataSetChanged.
     */
    private List<ReduceCouponListData> list = new ArrayList<>();
    private String id;
    private int currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_archives_coupon;
    }

    @Override
    public void initData() {
        actTitle.setTitle("优惠券");
        // getStringExtra returns null when the extra is absent, and that null is then sent as
        // customerUuid.
        id = getIntent().getStringExtra("id");
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mShopCounponAdapter = new UserCounponAdapter(this, R.layout.adapter_shop_coupon_layout, list);
        mRecycler.setAdapter(mShopCounponAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                getReduceCoupon();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                // Clearing here empties the screen right away; the page-1 success branch clears
                // again before adding.
                list.clear();
                mShopCounponAdapter.notifyDataSetChanged();
                getReduceCoupon();
            }
        });


        //获取客户在店铺的优惠券
        getReduceCoupon();


    }

    /**
     * 获取客户在店铺的优惠券
     */
    private void getReduceCoupon() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("storeUuid", getStoreInfoUuid());
        paramsMap.put("customerUuid", id);
        paramsMap.put("page.currentPage", currentPage);
        paramsMap.put("page.pageSize", "10");
        new EasyRequestUtil<ReduceCouponModel>().requestGetData("http://www.backend.example/timer/marketing-server/customerCoupon/getReduceCoupon", paramsMap, new OnSuccessCallback<ReduceCouponModel>() {
            @Override
            public void success(ReduceCouponModel data) {
                // Only code 0 counts as success; any other code shows the server's message and
                // undoes a load-more increment.
                if (data.getCode() == 0) {
                    if (currentPage == 1) {
                        list.clear();
                    }
                    // Example: load-more moves currentPage from 2 to 3 and page 3 comes back
                    // empty, so it drops to 2 and the next load-more requests 3 again.
                    if (currentPage != 1 && data.getData().getList().size() == 0) {
                        currentPage--;
                    }
                    list.addAll(data.getData().getList());
                    mShopCounponAdapter.notifyDataSetChanged();
                } else {
                    if (currentPage != 1) {
                        currentPage--;
                    }
                    ToastUtil.showLongStrToast(CustomerArchivesCouponActivity.this, data.getMsg());
                }
                // unbind sets this field to null, so a reply that arrives after the views were
                // released skips the spinner calls.
                if (refreshLayout != null) {
                    // Both are called because the callback cannot tell whether a refresh or a
                    // load-more started this request.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                ToastUtil.showShortServerToast(CustomerArchivesCouponActivity.this);
                // Page 1 is never lowered, so currentPage stays at least 1.
                if (currentPage != 1) {
                    currentPage--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }
}
