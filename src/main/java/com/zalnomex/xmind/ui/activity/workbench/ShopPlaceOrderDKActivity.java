/*
 * Shows a customer's point-card order for review and submits it. initData reads the customer's
 * name and avatar from static fields on CurrentCustomerActivity, takes the order model and goods
 * list from the launching intent's bundle, and fills the price labels and the item list. Clicks
 * from the companion binder arrive at onViewClicked, which either submits through save or closes
 * the screen. save builds the request body from the same static customer state plus the copied
 * product list, posts it, and opens ShoppingResultActivity when the response code is zero.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.OrderModel;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.beans.shopping.GoodsListBean;
import com.zalnomex.xmind.beans.shopping.ProductVOList;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.ShopPlaceOrderAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopPlaceOrderDKActivity extends BaseActivity {


    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_shop_place_order_img_head)
    CircleImageView mImgHead;
    @BindView(R.id.act_shop_place_order_coupon_iv)
    ImageView mCouponIv;
    @BindView(R.id.act_shop_place_order_coupon_tv)
    TextView mCouponTv;
    @BindView(R.id.act_shop_place_order_ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.act_shop_place_order_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_shop_place_order_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.act_shop_place_order_all_price_tv)
    TextView mAllPriceTv;
    @BindView(R.id.act_shop_place_order_name_iv)
    ImageView mNameIv;
    @BindView(R.id.act_shop_place_order_user_ll)
    LinearLayout mUserLl;
    @BindView(R.id.act_shop_place_order_actual_price_tv)
    TextView mActualPriceTv;
    @BindView(R.id.act_shop_place_order_submit_tv)
    TextView mSubmitTv;
    private ShopPlaceOrderAdapter mShopPlaceOrderAdapter;
    /**
     * Product entries copied from the incoming OrderModel, which save sends as the productVOList
     * field of the request.
     */
    public List<ProductVOList> mProductVOList = new ArrayList<>();
    /**
     * initData replaces this with the list deserialized from the bundle, so the empty initial list
     * exists only until initData runs. The list also backs the adapter.
     */
    public List<GoodsListBean> shoppingLists = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_place_order_dk;
    }

    @Override
    public void initData() {
        mTitle.setTitle("顾客订单");
        mCouponIv.setVisibility(View.GONE);
        mNameTv.setText(CurrentCustomerActivity.CurrentCustomerNmae);
        ImageUrlUtil.intoImage(this, mImgHead, CurrentCustomerActivity.CurrentCustomerImgUrl);
        // The arrow beside the customer name is hidden when the cart mode equals this literal.
        // onViewClicked checks the same literal, so in that mode a tap on the customer row does
        // not close the screen.
        if (ShoppingCartActivity.ShoppingCarName.equals("立即下单")) {
            mNameIv.setVisibility(View.GONE);
        } else {
            mNameIv.setVisibility(View.VISIBLE);
        }
        // Preconditions: the intent must carry a bundle under "OrderModel" that holds both
        // serialized entries, and the goods list must not be empty, otherwise the lines below
        // throw.
        Bundle b = getIntent().getBundleExtra("OrderModel");

        OrderModel orderModel = (OrderModel) b.getSerializable("OrderModel");

        shoppingLists = (List<GoodsListBean>) b.getSerializable("mGoodsListBeanList");

        mProductVOList.addAll(orderModel.getmProductVOList());
        // Both totals come from the first goods item only, with the suffix appended, so a sell
        // price of 120 shows as 120 followed by the suffix on both labels.
        mAllPriceTv.setText(shoppingLists.get(0).getSellPrice() + "点");
        mActualPriceTv.setText(shoppingLists.get(0).getSellPrice() + "点");
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mShopPlaceOrderAdapter = new ShopPlaceOrderAdapter(ShopPlaceOrderDKActivity.this, R.layout.adapter_shop_order_layout, shoppingLists, true);
        mRecycler.setAdapter(mShopPlaceOrderAdapter);

    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @OnClick({R.id.act_shop_place_order_ll_coupon, R.id.act_shop_place_order_submit_tv, R.id.act_shop_place_order_user_ll})
    public void onViewClicked(View view) {
        // Only the submit and customer-row ids have cases here. A coupon-row click reaches this
        // switch, matches nothing and has no effect.
        switch (view.getId()) {

            case R.id.act_shop_place_order_submit_tv:
                save();
                break;
            case R.id.act_shop_place_order_user_ll:
                if (!ShoppingCartActivity.ShoppingCarName.equals("立即下单")) {
                    finish();
                }
                break;
        }
    }

    private void save() {
        Map<String, Object> map = new HashMap<>();
        // The consultation fields are added only when the current-customer flag equals 1, and any
        // other value leaves bizType and bizUuid out of the body.
        if (CurrentCustomerActivity.IsCurrentCustomerConsultation == 1) {
            map.put("bizType", 1);
            map.put("bizUuid", CurrentCustomerActivity.CurrentCustomerConsultationID);
        }

        // source is sent as the string "3", while bizType is an integer. The staff, store and
        // supplier ids come from BaseActivity getters.
        map.put("source", "3");
        map.put("staffUuid", getStaffUuid());
        map.put("storeUuid", getStoreInfoUuid());
        map.put("supplierCode", getSupplierCode());
        map.put("custUuid", CurrentCustomerActivity.CurrentCustomerId);
        map.put("productVOList", mProductVOList);

        new EasyRequestUtil<ResponseNoModel>()
                .requestBodyData("http://www.shop.example/timer/order-server/order/savePointCardOrder", map, new OnSuccessCallback<ResponseNoModel>() {
                    @Override
                    public void success(ResponseNoModel pResponseModel) {
                        // Code 0 counts as success and opens the result screen without finishing
                        // this one. Any other code shows the server's message, and transport
                        // failures show a fixed toast instead.
                        if (pResponseModel.getCode() == 0) {
                            Intent intent = new Intent(ShopPlaceOrderDKActivity.this, ShoppingResultActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.showLongStrToast(ShopPlaceOrderDKActivity.this, pResponseModel.getMsg());
                        }
                    }

                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception pE) {
                        ToastUtil.showLongStrToast(ShopPlaceOrderDKActivity.this, "提交失败");
                    }
                });
    }

}
