/*
 * Shows a paged list of coupons for an order and reports the user's choice by posting a
 * MessageEvent with code PLACEORDER on the default EventBus, then closes. initData takes the
 * starting list, the no-coupon state, the product uuids and the page number from the intent, and
 * it fetches page one only when the passed list is empty. Pull-to-refresh and load-more both call
 * getReduceCoupon. That method shares currentPage and list with the adapter and the selection
 * callbacks.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.PageVo;
import com.zalnomex.xmind.beans.ProductOlder2List;
import com.zalnomex.xmind.beans.ReduceCouponListData;
import com.zalnomex.xmind.beans.ReduceCouponModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.ShopCounponAdapter;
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

import org.greenrobot.eventbus.EventBus;

/**
 * DESC：优惠券
 */

public class ShopCouponActivity extends BaseActivity {

    @BindView(R.id.act_shop_coupon_no_use_ll)
    LinearLayout mNoUseCouponLl;//不使用优惠券
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新
    @BindView(R.id.act_title)
    MyTitleView mTitle;//标题
    @BindView(R.id.act_shop_coupon_no_use_ckb)
    CheckBox mNoUseCouponCkb;//不使用优惠券
    @BindView(R.id.act_shop_coupon_recycler)
    RecyclerView mRecycler;
    private ShopCounponAdapter mShopCounponAdapter;

    /**
     * Backing list for the adapter, replaced in initData before the adapter is built, so the
     * adapter, the callbacks and the loader all share one instance.
     */
    private List<ReduceCouponListData> list = new ArrayList<>();
    private boolean isCheckBox = false;//是否选中了不使用优惠券
    private List<ProductOlder2List> uuids;//产品结构uuid集合

    /**
     * Page of the latest loaded data. It is raised before a load-more request and rolled back when
     * that request brings nothing.
     */
    private int currentPage = 1;//当前页

    @Override
    public int getLayoutId() {
        return R.layout.act_shop_coupon;
    }

    @Override
    public boolean haveEventBus() {
        // The activity only posts events and has no subscriber methods.
        return false;
    }

    @Override
    public void initData() {
        mTitle.setTitle("优惠券");
        list = (List<ReduceCouponListData>) getIntent().getSerializableExtra("list");
        isCheckBox = getIntent().getBooleanExtra("isCheckBox", false);
        uuids = (List<ProductOlder2List>) getIntent().getSerializableExtra("uuids");
        // Falls back to 1 when the caller passes no page, so the first load-more asks for page 2.
        currentPage = getIntent().getIntExtra("currentPage", 1);
        if (isCheckBox) {
            mNoUseCouponCkb.setChecked(true);
        } else {
            mNoUseCouponCkb.setChecked(false);
        }
        mRecycler.setLayoutManager(new LinearLayoutManager(ShopCouponActivity.this));
        mShopCounponAdapter = new ShopCounponAdapter(ShopCouponActivity.this, R.layout.adapter_shop_coupon_layout, list);
        mRecycler.setAdapter(mShopCounponAdapter);
        // Keeps exactly one coupon marked. With three coupons and position 2, items 0 and 1 are
        // cleared and item 2 is set. It then posts the name, uuid and discount price as strings,
        // along with the updated list.
        mShopCounponAdapter.setmOnShopCounponAdapter(new ShopCounponAdapter.OnShopCounponAdapter() {
            @Override
            public void doSelect(int position) {
                mNoUseCouponCkb.setChecked(false);
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                mShopCounponAdapter.notifyDataSetChanged();

                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setName(list.get(position).getName());
                messageEvent.setId(list.get(position).getUuid() + "");
                messageEvent.setPrice(list.get(position).getDiscountPrice() + "");
                messageEvent.setList(list);
                messageEvent.setCode(AppConstant.PLACEORDER);
                EventBus.getDefault().post(messageEvent);
                finish();
            }
        });
        // A caller that passes coupons gets them shown as they are, at the page it passed, with no
        // request.
        if (list.size() == 0) {
            getReduceCoupon();
        }
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised first and reverted by getReduceCoupon on an empty page or failure. From
                // page 3, load-more asks for 4, and an empty reply sets it back to 3 so the next
                // attempt asks for 4 again.
                currentPage++;
                getReduceCoupon();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes a successful reply replace the list instead of appending to
                // it.
                currentPage = 1;
                getReduceCoupon();
            }
        });
    }


    /**
     * 获取优惠券
     */
    private void getReduceCoupon() {
        // The request body holds the store, the product uuids, the current customer id read from a
        // static field of CurrentCustomerActivity, and the page number as a string inside PageVo.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("storeUuid", getStoreInfoUuid());
        stringObjectMap.put("uuids", uuids);
        stringObjectMap.put("customerUuid", CurrentCustomerActivity.CurrentCustomerId);
        PageVo mPageVo = new PageVo();
        mPageVo.setCurrentPage(currentPage + "");
        stringObjectMap.put("page", mPageVo);
        new EasyRequestUtil<ReduceCouponModel>().requestBodyData("https://www.shop.example/timer/marketing-server/customerCoupon/getReduceCouponForAppWithUuid", stringObjectMap, new OnSuccessCallback<ReduceCouponModel>() {
            @Override
            public void success(ReduceCouponModel bean) {
                if (bean.getCode() == 0) {
                    // Page 1 replaces the list and later pages append. An empty later page rolls
                    // currentPage back, so the same page is asked for again next time.
                    if (currentPage == 1) {
                        list.clear();
                    } else {
                        if (bean.getData().getList().size() == 0) {
                            currentPage--;
                        }
                    }
                    list.addAll(bean.getData().getList());
                    mShopCounponAdapter.notifyDataSetChanged();
                } else {
                    // On a non-zero code only the first page keeps its number. Later pages roll
                    // back so the failed page can be retried.
                    if (currentPage != 1) {
                        currentPage--;
                    }
                    ToastUtil.showLongStrToast(ShopCouponActivity.this, bean.getMsg());
                }
                // Both indicators are stopped because the callback does not know whether a refresh
                // or a load-more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception ex) {
                ToastUtil.showShortServerToast(ShopCouponActivity.this);
                // Network errors roll the page back the same way a server error does.
                if (currentPage != 1) {
                    currentPage--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick(R.id.act_shop_coupon_no_use_ll)
    public void onViewClicked() {
        // Id "0" marks the no-coupon choice. Every coupon is deselected before the list is posted,
        // so the receiver sees none chosen.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setName("不使用优惠券");
        messageEvent.setId("0");
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
        messageEvent.setList(list);
        messageEvent.setCode(AppConstant.PLACEORDER);
        EventBus.getDefault().post(messageEvent);
        mNoUseCouponCkb.setChecked(true);
        finish();
    }
}
