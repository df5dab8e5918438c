/*
 * Shows a customer's order from a cached cart and submits it to the savePointCardOrder endpoint.
 * initData reads an OrderModel from the intent and builds uuids from its products. It then matches
 * those products against a GoodsBean cached under the customer id plus "dk", totals their prices
 * into allPrice and fills the recycler. onViewClicked routes clicks three ways: to the coupon
 * screen (only while isUseCoupon is 1), to save, or to finish. onMessageEvent receives the chosen
 * coupon back, stores CouponId, currentPage and the coupon list, and recomputes the shown actual
 * price from allPrice. On a success code, save removes the cached cart and opens the result
 * screen.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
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
import com.zalnomex.xmind.ui.adapter.ShopPlaceOrderDkAdapter;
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

public class ShopPlaceOrderNewDKActivity extends BaseActivity {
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
    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_shop_place_order_ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.act_shop_place_order_user_ll)
    LinearLayout mUserLl;
    @BindView(R.id.act_shop_place_order_actual_price_tv)
    TextView mActualPriceTv;
    @BindView(R.id.act_shop_place_order_submit_tv)
    TextView mSubmitTv;
    /**
     * Coupon list last delivered by onMessageEvent. It is passed back to ShopCouponActivity each
     * time that screen opens.
     */
    private List<ReduceCouponListData> list=new ArrayList<>();
    public List<ProductVOList> mProductVOList=new ArrayList<>();
    private ShopPlaceOrderDkAdapter mShopPlaceOrderAdapter;
    public List<GoodsListBean> shoppingLists=new ArrayList<>();
    /**
     * "-1" is the initial value, and like "0" it leaves the actual price equal to allPrice. "0"
     * also makes the coupon screen open with isCheckBox true.
     */
    private String CouponId = "-1";
    /**
     * Set only in initData. onMessageEvent reads it without changing it, so picking coupons
     * repeatedly always discounts from the original total rather than stacking.
     */
    private BigDecimal allPrice;//总价格
    String price="0.00";
    private int currentPage=1;
    /**
     * Starts at 1, so the coupon screen can open. getCountReduceCoupon sets it to 0 when the
     * server reports "0" coupons, which blocks that click.
     */
    private int isUseCoupon=1;//有无优惠券
    /**
     * One entry per ordered product, carrying its uuid and quantity. It is sent to the coupon
     * screen and to the coupon-count request.
     */
    private ArrayList<ProductOlder2List> uuids=new ArrayList<>();
    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_shop_place_order;
    }

    @Override
    public void initData() {
        mTitle.setTitle("顾客订单");
        mLlCoupon.setVisibility(View.GONE);
        mCouponIv.setVisibility(View.GONE);
        mNameTv.setText(CurrentCustomerActivity.CurrentCustomerNmae);
        ImageUrlUtil.intoImage(this,mImgHead,CurrentCustomerActivity.CurrentCustomerImgUrl);
        // In this mode the name arrow is hidden, and onViewClicked ignores taps on the customer
        // row.
        if(ShoppingCartActivity.ShoppingCarName.equals("立即下单")){
            mNameIv.setVisibility(View.GONE);
        }else {
            mNameIv.setVisibility(View.VISIBLE);
        }
        // setScale(2) without a rounding mode throws ArithmeticException when digits would be
        // lost. "0.00" fits, so allPrice starts at 0.00.
        allPrice=new BigDecimal(price).setScale(2);
        // Precondition: the intent must carry a bundle extra "OrderModel" holding a serializable
        // OrderModel under the same key. Otherwise this line throws NullPointerException.
        OrderModel order= (OrderModel) getIntent().getBundleExtra("OrderModel").getSerializable("OrderModel");
        mProductVOList.addAll(order.getmProductVOList());
        uuids.clear();
        for(int i=0;i<mProductVOList.size();i++){
            ProductOlder2List productOlder2List=new ProductOlder2List();
            productOlder2List.setUuid(mProductVOList.get(i).getProductUuid());
            productOlder2List.setNumber(mProductVOList.get(i).getNum());
            uuids.add(productOlder2List);
        }
        // On a cache miss, shoppingLists stays empty, both price texts keep their layout values
        // and the recycler shows nothing.
        GoodsBean goodsBean = (GoodsBean) mCache.getAsObject(ShoppingActivity.CurrentCustomerId+"dk");
        if(goodsBean!=null){
            // For each ordered product in turn, every cached goods item with the same uuid is
            // appended. The list therefore follows mProductVOList's order, and products missing
            // from the cache are skipped.
            for(int l=0;l<mProductVOList.size();l++){
                for(int h=0;h<goodsBean.getGoodsList().size();h++){
                    if(goodsBean.getGoodsList().get(h).getUuid().equals(mProductVOList.get(l).getProductUuid())){
                        shoppingLists.add(goodsBean.getGoodsList().get(h));
                    }
                }
            }
            for(int j=0;j<shoppingLists.size();j++){
                // Example: sellPrice 12.50 with goodNum 3 adds 37.50 to allPrice. A sellPrice with
                // more than two decimals makes setScale throw.
                BigDecimal price=new BigDecimal(shoppingLists.get(j).getSellPrice()).setScale(2);
                BigDecimal price1=price.multiply(new BigDecimal(shoppingLists.get(j).getGoodNum()));
                allPrice=allPrice.add(price1);
            }
            mAllPriceTv.setText(allPrice+"点");
            mActualPriceTv.setText(allPrice+"点");
        }
        // The adapter receives shoppingLists itself, which is already filled at this point.
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mShopPlaceOrderAdapter = new ShopPlaceOrderDkAdapter(this, R.layout.adapter_shop_order_dk_layout, shoppingLists);
        mRecycler.setAdapter(mShopPlaceOrderAdapter);
    }

    @OnClick({R.id.act_shop_place_order_ll_coupon,R.id.act_shop_place_order_submit_tv,R.id.act_shop_place_order_user_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_shop_place_order_ll_coupon:
                //选择优惠券,页面
                if(isUseCoupon==1){
                    Intent shopCoupon=new Intent(this,ShopCouponActivity.class);
                    shopCoupon.putExtra("list", (Serializable) list);
                    // The list, checkbox flag, uuids and currentPage are all read by
                    // ShopCouponActivity, which reports the choice back through onMessageEvent.
                    if(CouponId.equals("0")){
                        shopCoupon.putExtra("isCheckBox",true);
                    }else {
                        shopCoupon.putExtra("isCheckBox",false);
                    }
                    shopCoupon.putExtra("uuids",uuids);
                    shopCoupon.putExtra("currentPage",currentPage);
                    startActivity(shopCoupon);
                }
                break;
            case R.id.act_shop_place_order_submit_tv:
                //提交订单
                mSubmitTv.setClickable(false);
                save();
                break;
            case R.id.act_shop_place_order_user_ll:
                //顾客信息页面
                if(!ShoppingCartActivity.ShoppingCarName.equals("立即下单")){
                    finish();
                }
                break;
        }
    }
    /**
     * 提交订单
     */
    private void save() {
        showDialog();
        Map<String,Object> map=new HashMap<>();
        // bizType and bizUuid are added only when the current customer is flagged as a
        // consultation, using that consultation's id.
        if(CurrentCustomerActivity.IsCurrentCustomerConsultation==1){
            map.put("bizType",1);
            map.put("bizUuid",CurrentCustomerActivity.CurrentCustomerConsultationID);
        }
        map.put("source","3");
        map.put("staffUuid",getStaffUuid());
        map.put("storeUuid",getStoreInfoUuid());
        map.put("supplierCode",getSupplierCode());
        map.put("custUuid",CurrentCustomerActivity.CurrentCustomerId);
        // Sends the product list as read from the OrderModel, with its quantities.
        map.put("productVOList",mProductVOList);
        EasyRequestUtil<ResponseNoModel> mEasyRequestUtil=new EasyRequestUtil<>();
        mEasyRequestUtil.requestBodyData("http://server.example/timer/order-server/order/savePointCardOrder",
                map, new OnSuccessCallback<ResponseNoModel>() {
                    @Override
                    public void success(ResponseNoModel artcileListModelList) {
                        dismissProgressDialog();
                        mSubmitTv.setClickable(true);
                        // Code 0 means success. The cached cart under the same
                        // customer-id-plus-"dk" key is removed so it is not shown again. Any other
                        // code shows the server's message.
                        if(artcileListModelList.getCode()==0){
                            mCache.remove(ShoppingActivity.CurrentCustomerId+"dk");
                            Intent bu=new Intent(ShopPlaceOrderNewDKActivity.this, ShoppingResultActivity.class);
                            startActivity(bu);
                        }else {
                            ToastUtil.showLongStrToast(ShopPlaceOrderNewDKActivity.this,artcileListModelList.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        mSubmitTv.setClickable(true);
                        dismissProgressDialog();
                        ToastUtil.showLongStrToast(ShopPlaceOrderNewDKActivity.this,"提交失败");
                    }
                });
    }
    /**
     * 根据所选购商品查询出顾客可使用的优惠券
     */
    private void getCountReduceCoupon(){
        Map<String,Object> map=new HashMap<>();
        map.put("storeUuid",getStoreInfoUuid());
        map.put("uuids",uuids);
        map.put("customerUuid",CurrentCustomerActivity.CurrentCustomerId);
        EasyRequestUtil<ResponseNoModel> mEasyRequestUtil=new EasyRequestUtil<>();
        mEasyRequestUtil.requestBodyData("http://server.example/timer/marketing-server/customerCoupon/getCountReduceCouponForAppWithUuid",
                map, new OnSuccessCallback<ResponseNoModel>() {
                    @Override
                    public void success(ResponseNoModel artcileListModelList) {
                        if(artcileListModelList.getCode()==0){
                            // getData is compared as the string "0". Any other value is shown as
                            // the available coupon count and re-enables the coupon screen.
                            if(artcileListModelList.getData().equals("0")){
                                isUseCoupon=0;
                                mCouponIv.setVisibility(View.GONE);
                                mCouponTv.setText("暂无可用优惠券");
                            }else {
                                isUseCoupon=1;
                                mCouponIv.setVisibility(View.VISIBLE);
                                mCouponTv.setText(artcileListModelList.getData()+"张优惠券可用");
                            }
                        }else {
                            ToastUtil.showLongStrToast(ShopPlaceOrderNewDKActivity.this,artcileListModelList.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        // Only a generic server toast is shown here; isUseCoupon and the coupon
                        // views keep their previous state.
                        ToastUtil.showShortServerToast(ShopPlaceOrderNewDKActivity.this);
                    }
                });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Reacts only to AppConstant.PLACEORDER events, delivered on the main thread so the views
        // can be updated directly.
        if (event.getCode() == AppConstant.PLACEORDER) {
            //刷新数据，跟新优惠券
            mCouponIv.setVisibility(View.GONE);
            mCouponTv.setText(event.getName());
            CouponId = event.getId();
            currentPage=event.getCurrentPage();
            // Example: with allPrice 100.00, a coupon price of 30 shows "¥70.00". A price of 100
            // or 120 shows "¥ 0.00", because compareTo must be strictly greater. An id of "-1" or
            // "0" shows "¥100.00".
            if(!CouponId.equals("-1")){
                if(!CouponId.equals("0")){
                    // The same setScale(2) rule applies: a coupon price with more than two
                    // decimals throws.
                    BigDecimal b=new BigDecimal(event.getPrice()).setScale(2);
                    BigDecimal bigDecimal=allPrice.subtract(b);
                    //判断实际价格是否可以为负数
                    if(allPrice.compareTo(b)>0){
                        //实际价格不为负数，正常计算
                        mActualPriceTv.setText("¥"+bigDecimal);
                    }else {
                        //优惠金额不小于总价，显示0.00
                        mActualPriceTv.setText("¥ 0.00");
                    }
                }else {
                    mActualPriceTv.setText("¥"+allPrice);
                }
            }else {
                mActualPriceTv.setText("¥"+allPrice);
            }
            //刷新数据，跟新优惠券
            list.clear();
            // Replaces rather than appends, so the list always mirrors the latest event.
            list.addAll(event.getList());
        }
    }
    /**
     * 去0
     *
     */
    public static BigDecimal removeAmtLastZero(BigDecimal amt) {
        // Strips trailing fractional zeros through the string form. "12.3400" becomes 12.34, and
        // "5.00" becomes "5.", which BigDecimal parses as 5. A value with no dot is returned
        // unchanged.
        String amtStr = amt.toString();
        if (amtStr.indexOf(".") != -1) {
            String[] after = amtStr.split("\\.");
            String afterDot = after[1];
            List<String> datas = new ArrayList<>();
            boolean isNonZero = false;
            // Scans the fraction from right to left. Zeros are dropped until the first non-zero
            // digit sets isNonZero, and every digit after that is kept, so datas holds the kept
            // digits in reverse.
            for (int index = afterDot.length() - 1; index > -1; index--) {
                String char_at = String.valueOf(afterDot.charAt(index));
                if (!char_at.equals("0") && !isNonZero) {
                    isNonZero = true;
                }
                if (!char_at.equals("0") || isNonZero) {
                    datas.add(char_at);
                }
            }
            StringBuffer sb = new StringBuffer();
            // Reverses datas back into left-to-right order.
            for (int index = datas.size() - 1; index > -1; index--) {
                sb.append(datas.get(index));
            }
            amtStr = String.format("%s.%s", after[0], sb.toString());
        }
        return new BigDecimal(amtStr);
    }
}
