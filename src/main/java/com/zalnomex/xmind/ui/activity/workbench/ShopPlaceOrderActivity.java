/*
 * Shows the order confirmation screen for the current customer. It reads the chosen products from
 * the intent, totals their price from the cached shopping cart, asks the server how many reduction
 * coupons apply, and submits the order. initData fills mProductVOList, uuids, shoppingLists and
 * allPrice, then starts the coupon count request, whose reply sets isUseCoupon. The coupon screen
 * answers through an EventBus MessageEvent, which updates CouponId, currentPage and the coupon
 * list and recomputes the payable price shown. save sends the product list, adds the coupon only
 * when CouponId is a real id, and clears the cached cart after a successful order.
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
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.OrderModel;
import com.zalnomex.xmind.beans.ProductOlder2List;
import com.zalnomex.xmind.beans.ReduceCouponListData;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.beans.shopping.GoodsBean;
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

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mCache, showDialog, dismissProgressDialog and the staff, store and supplier getters are not
 * declared here, so they are inherited from BaseActivity.
 */
public class ShopPlaceOrderActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_shop_place_order_img_head)
    CircleImageView mImgHead;
    @BindView(R.id.act_shop_place_order_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_shop_place_order_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.act_shop_place_order_all_price_tv)
    TextView mAllPriceTv;
    @BindView(R.id.act_shop_place_order_coupon_iv)
    ImageView mCouponIv;
    @BindView(R.id.act_shop_place_order_name_iv)
    ImageView mNameIv;
    @BindView(R.id.act_shop_place_order_coupon_tv)
    TextView mCouponTv;
    /**
     * The adapter shares shoppingLists, so it shows whatever initData added before it was set.
     */
    private ShopPlaceOrderAdapter mShopPlaceOrderAdapter;

    /**
     * 优惠券容器
     */
    private List<ReduceCouponListData> list = new ArrayList<>();

    /**
     * Order lines copied from the intent's OrderModel and sent unchanged as productVOList when the
     * order is saved.
     */
    public List<ProductVOList> mProductVOList = new ArrayList<>();

    /**
     * Cart entries whose uuid matches an order line; these are the rows shown and the source of
     * allPrice.
     */
    public List<GoodsListBean> shoppingLists = new ArrayList<>();

    /**
     * Sum of sell price times quantity, at scale 2, used as both the full price and the base for
     * coupon deduction.
     */
    private BigDecimal allPrice;

    @BindView(R.id.act_shop_place_order_ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.act_shop_place_order_user_ll)
    LinearLayout mUserLl;
    @BindView(R.id.act_shop_place_order_actual_price_tv)
    TextView mActualPriceTv;
    @BindView(R.id.act_shop_place_order_submit_tv)
    TextView mSubmitTv;

    /**
     * Starts at "-1", meaning no coupon chosen; "-1" and "0" are never sent as discountCouponUuid,
     * and "0" alone makes the coupon screen open with isCheckBox true.
     */
    private String CouponId = "-1";

    String price = "0.00";

    /**
     * Page index sent to the coupon screen and taken back from its event, so reopening it resumes
     * at the same page.
     */
    private int currentPage = 1;

    /**
     * Starts at 1, so the coupon row opens even before the count request replies; a count of "0"
     * sets it to 0 and blocks it.
     */
    private int isUseCoupon = 1;

    /**
     * Uuid and quantity pairs built from mProductVOList, sent with both the coupon count request
     * and the coupon screen intent.
     */
    private ArrayList<ProductOlder2List> uuids = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.act_shop_place_order;
    }

    @Override
    public void initData() {
        mTitle.setTitle("顾客订单");
        mCouponIv.setVisibility(View.GONE);
        mNameTv.setText(CurrentCustomerActivity.CurrentCustomerNmae);
        ImageUrlUtil.intoImage(this, mImgHead, CurrentCustomerActivity.CurrentCustomerImgUrl);

        // The name icon is hidden for the immediate-order flow, matching onViewClicked, where the
        // customer row then does not close the screen.
        if (ShoppingCartActivity.ShoppingCarName.equals("立即下单")) {
            mNameIv.setVisibility(View.GONE);
        } else {
            mNameIv.setVisibility(View.VISIBLE);
        }

        // Setting scale 2 on "0.00" makes the empty total print as 0.00.
        allPrice = new BigDecimal(price).setScale(2);

        Bundle bundleExtra = getIntent().getBundleExtra("OrderModel");
        // Assumes the caller put a Bundle under "OrderModel" holding an OrderModel under the same
        // key.
        OrderModel orderModel = (OrderModel) bundleExtra.getSerializable("OrderModel");
        mProductVOList.addAll(orderModel.getmProductVOList());

        // uuids is cleared before it is rebuilt, so it lists each order line exactly once.
        uuids.clear();
        for (int i = 0; i < mProductVOList.size(); i++) {
            ProductOlder2List productOlder2List = new ProductOlder2List();
            productOlder2List.setUuid(mProductVOList.get(i).getProductUuid());
            productOlder2List.setNumber(mProductVOList.get(i).getNum());
            uuids.add(productOlder2List);
        }

        // The cart is cached under the customer id; if nothing is cached, shoppingLists stays
        // empty and both price labels keep their layout text.
        GoodsBean shoppingCartList = (GoodsBean) mCache.getAsObject(ShoppingActivity.CurrentCustomerId);
        if (shoppingCartList != null) {
            for (int i = 0; i < mProductVOList.size(); i++) {
                // A cart entry is added once for every order line with the same uuid, so an order
                // line repeated twice adds that entry twice.
                for (int j = 0; j < shoppingCartList.getGoodsList().size(); j++) {
                    if (shoppingCartList.getGoodsList().get(j).getUuid().equals(mProductVOList.get(i).getProductUuid())) {
                        shoppingLists.add(shoppingCartList.getGoodsList().get(j));
                    }
                }
            }

            for (int i = 0; i < shoppingLists.size(); i++) {
                // Each line adds sellPrice at scale 2 times goodNum; for example, 12.5 times 3
                // gives 37.50, and a second line of 2.00 times 1 makes allPrice 39.50.
                BigDecimal inPrice = new BigDecimal(shoppingLists.get(i).getSellPrice()).setScale(2);
                BigDecimal number = inPrice.multiply(new BigDecimal(shoppingLists.get(i).getGoodNum()));
                allPrice = allPrice.add(number);
            }

            mAllPriceTv.setText("¥" + allPrice);
            mActualPriceTv.setText("¥" + allPrice);
        }

        getCountReduceCoupon();

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mShopPlaceOrderAdapter = new ShopPlaceOrderAdapter(this, R.layout.adapter_shop_order_layout, shoppingLists);
        mRecycler.setAdapter(mShopPlaceOrderAdapter);

    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @OnClick({R.id.act_shop_place_order_ll_coupon, R.id.act_shop_place_order_submit_tv, R.id.act_shop_place_order_user_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_shop_place_order_ll_coupon:
                if (isUseCoupon == 1) {
                    Intent intent = new Intent(this, ShopCouponActivity.class);
                    intent.putExtra("list", (Serializable) list);
                    // Only CouponId "0" opens the coupon screen with its check box set.
                    if (CouponId.equals("0")) {
                        intent.putExtra("isCheckBox", true);
                    } else {
                        intent.putExtra("isCheckBox", false);
                    }
                    intent.putExtra("uuids", uuids);
                    intent.putExtra("currentPage", currentPage);
                    startActivity(intent);
                }
                break;
            case R.id.act_shop_place_order_submit_tv:
                // The button stays unclickable until one of the save callbacks runs, so only one
                // order request is in flight at a time.
                mSubmitTv.setClickable(false);
                save();
                break;
            case R.id.act_shop_place_order_user_ll:
                // In the immediate-order flow the customer row does nothing; otherwise it closes
                // this screen.
                if (!ShoppingCartActivity.ShoppingCarName.equals("立即下单")) {
                    finish();
                }
                break;
        }
    }

    /**
     * 下单接口
     */
    private void save() {
        showDialog();
        Map<String, Object> paramsBuild = new HashMap<>();
        // Links the order to the customer's current consultation only when that flag is 1.
        if (CurrentCustomerActivity.IsCurrentCustomerConsultation == 1) {
            paramsBuild.put("bizType", 1);
            paramsBuild.put("bizUuid", CurrentCustomerActivity.CurrentCustomerConsultationID);
        }
        // "-1" (none chosen) and "0" both leave discountCouponUuid out of the request.
        if (!CouponId.equals("-1") && !CouponId.equals("0")) {
            paramsBuild.put("discountCouponUuid", CouponId);
        }
        paramsBuild.put("source", "3");
        paramsBuild.put("staffUuid", getStaffUuid());
        paramsBuild.put("storeUuid", getStoreInfoUuid());
        paramsBuild.put("supplierCode", getSupplierCode());
        paramsBuild.put("custUuid", CurrentCustomerActivity.CurrentCustomerId);
        paramsBuild.put("productVOList", mProductVOList);
        new EasyRequestUtil<ResponseNoModel>()
                .requestBodyData("http://shop-api.example/timer/order-server/order/saveOrder",
                        paramsBuild,
                        new OnSuccessCallback<ResponseNoModel>() {
                            @Override
                            public void success(ResponseNoModel responseModel) {
                                // Both callbacks dismiss the dialog and re-enable submit, so the
                                // button returns whether the request succeeds or fails.
                                dismissProgressDialog();
                                mSubmitTv.setClickable(true);
                                /**
                                 * 请求完成后数据移除
                                 */
                                if (responseModel.getCode() == 0) {
                                    // The cached cart for this customer is removed only on code 0,
                                    // so a rejected order keeps the cart for another try.
                                    mCache.remove(ShoppingActivity.CurrentCustomerId);
                                    Intent intent = new Intent(ShopPlaceOrderActivity.this, ShoppingResultActivity.class);
                                    startActivity(intent);
                                } else {
                                    ToastUtil.showLongStrToast(ShopPlaceOrderActivity.this, responseModel.getMsg());
                                }
                            }
                        },
                        new OnErrorCallback() {
                            @Override
                            public void error(Exception e) {
                                mSubmitTv.setClickable(true);
                                dismissProgressDialog();
                                ToastUtil.showLongStrToast(ShopPlaceOrderActivity.this, "提交失败");
                            }
                        }
                );
    }

    /**
     * 获取可以使用的优惠券数量
     */
    private void getCountReduceCoupon() {
        Map<String, Object> paramsBuild = new HashMap<>();
        // Sends the store, uuids and customer; the reply's data is a count string compared against
        // "0".
        paramsBuild.put("storeUuid", getStoreInfoUuid());
        paramsBuild.put("uuids", uuids);
        paramsBuild.put("customerUuid", CurrentCustomerActivity.CurrentCustomerId);
        new EasyRequestUtil<ResponseNoModel>()
                .requestBodyData("http://shop-api.example/timer/marketing-server/customerCoupon/getCountReduceCouponForAppWithUuid", paramsBuild,
                        new OnSuccessCallback<ResponseNoModel>() {
                            @Override
                            public void success(ResponseNoModel responseModel) {
                                if (responseModel.getCode() == 0) {
                                    // A count of "0" hides the coupon icon and sets isUseCoupon to
                                    // 0; any other value is shown followed by the available-coupon
                                    // label.
                                    if (responseModel.getData().equals("0")) {
                                        isUseCoupon = 0;
                                        mCouponIv.setVisibility(View.GONE);
                                        mCouponTv.setText("暂无可用优惠券");
                                    } else {
                                        isUseCoupon = 1;
                                        mCouponIv.setVisibility(View.VISIBLE);
                                        mCouponTv.setText(responseModel.getData() + "张优惠券可用");
                                    }
                                } else {
                                    ToastUtil.showLongStrToast(ShopPlaceOrderActivity.this, responseModel.getMsg());
                                }
                            }
                        },
                        new OnErrorCallback() {
                            @Override
                            public void error(Exception e) {
                                // A failed request leaves isUseCoupon as it was, so the coupon row
                                // stays usable.
                                ToastUtil.showShortServerToast(ShopPlaceOrderActivity.this);
                            }
                        }
                );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only events with the PLACEORDER code change this screen; all other events are ignored.
        if (event.getCode() == AppConstant.PLACEORDER) {
            mCouponIv.setVisibility(View.GONE);
            mCouponTv.setText(event.getName());
            CouponId = event.getId();
            currentPage = event.getCurrentPage();
            // "-1" and "0" both show the undiscounted allPrice.
            if (CouponId.equals("-1")) {
                mActualPriceTv.setText("¥" + allPrice);
            } else if (CouponId.equals("0")) {
                mActualPriceTv.setText("¥" + allPrice);
            } else {
                // The coupon price is taken at scale 2 and subtracted; for example, 39.50 minus 10
                // shows ¥29.50, while a coupon of 40 is not smaller than the total and shows ¥
                // 0.00.
                BigDecimal couponPrice = new BigDecimal(event.getPrice()).setScale(2);
                BigDecimal actuallyPrice = allPrice.subtract(couponPrice);
                if (allPrice.compareTo(couponPrice) > 0) {
                    mActualPriceTv.setText("¥" + actuallyPrice);
                } else {
                    mActualPriceTv.setText("¥ 0.00");
                }
            }
            // The coupon list is replaced rather than appended, so the next coupon screen gets
            // only the latest list.
            list.clear();
            list.addAll(event.getList());
        }
    }

    /**
     * Strips trailing zeros from the fractional part of the amount.
     */
    public static BigDecimal removeAmtLastZero(BigDecimal bigDecimal) {
        // Works on the plain string form: "12.500" splits into "12" and "500", the trailing zeros
        // are dropped, and "12.5" is returned.
        String str = bigDecimal.toString();
        // A value with no decimal point is turned back into a BigDecimal unchanged.
        if (str.indexOf(".") == -1) {

        } else {
            String[] split = str.split("\\.");
            String xiao = split[1];

            List<String> strList = new ArrayList<String>();
            int temp = 0;
            // Walks the fraction from the right, skipping zeros until the first nonzero digit sets
            // temp, and then keeps every digit, including inner zeros; for example, "205" keeps 5,
            // 0 and 2.
            for (int i = xiao.length() - 1; i > -1; i--) {
                String num = String.valueOf(xiao.charAt(i));
                if (!num.equals("0")) {
                    temp = 1;
                }
                if (num.equals("0") && temp == 0) {

                } else {
                    strList.add(num);
                }
            }

            StringBuffer sb = new StringBuffer();

            // The digits were collected in reverse, so they are read backwards to restore their
            // order.
            for (int i = strList.size() - 1; i > -1; i--) {
                sb.append(strList.get(i));
            }
            str = String.format("%s.%s", split[0], sb.toString());
        }
        return new BigDecimal(str);
    }

}
