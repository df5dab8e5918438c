/*
 * Shows the details of one store order. It reads a sub-order id from the launching intent, fetches
 * that order from the server, and fills the customer header, product list, status, amounts and
 * order info views from the response. initData sets up the list adapter before it starts the
 * request, because the success callback refills orderLists in place and notifies that adapter,
 * then calls setData to render the rest from mOrderDetailVOData. The single action button's label
 * and its click target both depend on the first product's state. An EventBus message can switch
 * the screen to the view-refund state without a new fetch.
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
import com.zalnomex.xmind.beans.OrderProductListBean;
import com.zalnomex.xmind.beans.StoreOrderDetailModel;
import com.zalnomex.xmind.beans.StoreOrderDetailVOModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.OrderGoodPriceAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.activity_my_order_details_order_btn_tv)
    TextView mOrderBtnTv;
    @BindView(R.id.activity_my_order_details_order_btn_llayout)
    LinearLayout mOrderBtnLlayout;
    @BindView(R.id.activity_order_details_img_iv)
    CircleImageView mImgIv;
    @BindView(R.id.activity_order_details_name_tv)
    TextView mNameTv;
    @BindView(R.id.activity_order_details_state_iv)
    ImageView stateIv;
    @BindView(R.id.activity_order_details_state_tv)
    TextView mStateTv;
    @BindView(R.id.activity_order_details_phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.activity_order_details_recyclerview)
    RecyclerView mRecycler;
    @BindView(R.id.activity_order_details_amount_tv)
    TextView mAmountTv;
    @BindView(R.id.activity_order_details_store_discount_tv)
    TextView mStoreDiscountTv;
    @BindView(R.id.activity_order_details_discount_tv)
    TextView mDiscountTv;
    @BindView(R.id.activity_order_details_num_tv)
    TextView mNumTv;
    @BindView(R.id.activity_order_details_price_tv)
    TextView mPriceTv;
    @BindView(R.id.activity_order_details_order_number_tv)
    TextView mOrderNumberTv;
    @BindView(R.id.activity_order_details_order_time_tv)
    TextView mOrderTimeTv;
    @BindView(R.id.activity_order_details_order_pay_tv)
    TextView mOrderPayTv;
    @BindView(R.id.activity_order_details_order_pay_time_tv)
    TextView mOrderPayTimeTv;

    /**
     * Created in initData over orderLists and notified by getOrderData and onMessageEvent after
     * they change that list.
     */
    OrderGoodPriceAdapter mOrderAdapter;
    /**
     * The adapter holds this exact list, so the list is cleared and refilled in place; assigning a
     * new list would not reach the adapter.
     */
    List<OrderProductListBean> orderLists = new ArrayList<OrderProductListBean>();

    /**
     * Replaced by the intent extra in initData. It becomes the last path segment of the detail
     * request and is the extra passed to both refund screens.
     */
    String subOrderUuid = "";

    /**
     * Null until a response with code 0 arrives; setData and onViewClicked both read it and expect
     * that response to have been stored first.
     */
    StoreOrderDetailVOModel mOrderDetailVOData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_details;
    }

    @Override
    public void initData() {
        actTitle.setTitle("订单详情");

        subOrderUuid = getIntent().getStringExtra("subOrderUuid");

        // The layout manager and adapter must be in place before getOrderData runs, since its
        // callback calls notifyDataSetChanged on mOrderAdapter.
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mOrderAdapter = new OrderGoodPriceAdapter(this, R.layout.adapter_order_good_list_price_layout, orderLists);
        mRecycler.setAdapter(mOrderAdapter);

        getOrderData();
    }

    public void getOrderData() {
        // The dialog opened here is closed on every path: code 0, any other code, and a request
        // error.
        showDialog();
        String URL = "https://www.shop.example/timer/order-server/order/queryStoreOrderDetail/" + subOrderUuid;

        new EasyRequestUtil<StoreOrderDetailModel>()
                .requestData(URL, new OnSuccessCallback<StoreOrderDetailModel>() {
                    @Override
                    public void success(StoreOrderDetailModel jsonObject) {
                        dismissProgressDialog();
                        // A code of 0 counts as success; any other code shows the message that
                        // came back with the response instead of updating the views.
                        if (jsonObject.getCode() == 0) {
                            mOrderDetailVOData = jsonObject.getData();

                            // Products are copied only when orderInfo is present; otherwise the
                            // rows from any earlier load stay in the list.
                            if (jsonObject.getData().getOrderInfo() != null) {
                                orderLists.clear();

                                orderLists.addAll(jsonObject.getData().getOrderInfo().getProductList());
                                mOrderAdapter.notifyDataSetChanged();
                            }

                            // Runs after the list refresh, so every view is filled from the same
                            // stored response.
                            setData();
                        } else {
                            dismissProgressDialog();
                            ToastUtil.showLongStrToast(MyOrderDetailsActivity.this, jsonObject.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        dismissProgressDialog();
                        // A failed request shows only a generic server toast, and the views keep
                        // whatever they showed before.
                        ToastUtil.showShortServerToast(MyOrderDetailsActivity.this);
                    }
                });
    }

    /**
     * Fills every non-list view from mOrderDetailVOData; the customer block is skipped when
     * orderInfo or custInfo is null.
     */
    private void setData() {
        if (mOrderDetailVOData.getOrderInfo() != null) {
            if (mOrderDetailVOData.getOrderInfo().getCustInfo() != null) {
                ImageUrlUtil.intoImage(MyOrderDetailsActivity.this, mImgIv, mOrderDetailVOData.getOrderInfo().getCustInfo().getSeePath());

                // Appending "" turns the value into a String whatever type it has. The mask below
                // needs a run of 11 digits: 12345678901 becomes 123****8901, and a number with no
                // such run is shown unchanged.
                mNameTv.setText(mOrderDetailVOData.getOrderInfo().getCustInfo().getCustName()+"");
                // mask the middle four digits of the phone number
                mPhoneTv.setText(mOrderDetailVOData.getOrderInfo().getCustInfo().getPhone()
                        .replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            }
        }

        // Counts the products in the response: three products give 共3件商品.
        mNumTv.setText("共" + mOrderDetailVOData.getOrderInfo().getProductList().size() + "件商品");

        // States 0, 2, 3, 10 and 11 always hide the button row. The other states listed show it
        // and let the first product's state choose the label. A state outside 0–11 matches no case
        // and leaves the status views as the layout set them.
        switch (mOrderDetailVOData.getOrderInfo().getOrderState()) {
            case 0:
                //待付款
                stateIv.setBackgroundResource(R.drawable.btn_shape_oval_ff5f00);
                mStateTv.setText("待支付");
                mOrderBtnLlayout.setVisibility(View.GONE);
                break;
            case 1:
                //支付成功
                stateIv.setBackgroundResource(R.drawable.btn_shape_oval_7ed321);
                mStateTv.setText("支付成功");
                mOrderBtnLlayout.setVisibility(View.VISIBLE);
                // Only the first product decides the button. States 1 or 4 offer a refund request,
                // states 2 or 3 offer the refund record, and any other state hides the row. Cases
                // 4 through 9 repeat this same rule, and onViewClicked routes on the same pairs.
                if (mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 1 ||
                        mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 4) {
                    //申请退款
                    mOrderBtnTv.setText("申请退款");
                } else if (mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 2 ||
                        mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 3) {
                    //查看退款
                    mOrderBtnTv.setText("查看退款");
                } else {
                    mOrderBtnLlayout.setVisibility(View.GONE);
                }
                break;
            // States 2 and 3 share the style of state 0 and hide the button the same way.
            case 2:
                stateIv.setBackgroundResource(R.drawable.btn_shape_oval_ff5f00);
                mStateTv.setText("支付中");
                mOrderBtnLlayout.setVisibility(View.GONE);
                break;
            case 3:
                stateIv.setBackgroundResource(R.drawable.btn_shape_oval_ff5f00);
                mStateTv.setText("支付失败");
                mOrderBtnLlayout.setVisibility(View.GONE);
                break;
            case 4:
                stateIv.setBackgroundResource(R.drawable.btn_shape_oval_ff5f00);
                mStateTv.setText("退款中");
                mOrderBtnLlayout.setVisibility(View.VISIBLE);
                if (mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 1 ||
                        mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 4) {
                    //申请退款
                    mOrderBtnTv.setText("申请退款");
                } else if (mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 2 ||
                        mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 3) {
                    //查看退款
                    mOrderBtnTv.setText("查看退款");
                } else {
                    mOrderBtnLlayout.setVisibility(View.GONE);
                }
                break;
            case 5:
                //退款成功
                stateIv.setBackgroundResource(R.drawable.btn_shape_oval_7ed321);
                mStateTv.setText("退款成功");
                mOrderBtnLlayout.setVisibility(View.VISIBLE);
                if (mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 1 ||
                        mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 4) {
                    //申请退款
                    mOrderBtnTv.setText("申请退款");
                } else if (mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 2 ||
                        mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 3) {
                    //查看退款
                    mOrderBtnTv.setText("查看退款");
                } else {
                    mOrderBtnLlayout.setVisibility(View.GONE);
                }
                break;
            case 6:
                stateIv.setBackgroundResource(R.drawable.btn_shape_oval_ff5f00);
                mStateTv.setText("退款失败");
                mOrderBtnLlayout.setVisibility(View.VISIBLE);
                if (mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 1 ||
                        mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 4) {
                    //申请退款
                    mOrderBtnTv.setText("申请退款");
                } else if (mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 2 ||
                        mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 3) {
                    //查看退款
                    mOrderBtnTv.setText("查看退款");
                } else {
                    mOrderBtnLlayout.setVisibility(View.GONE);
                }
                break;
            case 7:
                stateIv.setBackgroundResource(R.drawable.btn_shape_oval_ff5f00);
                mStateTv.setText("未发货");
                mOrderBtnLlayout.setVisibility(View.VISIBLE);
                if (mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 1 ||
                        mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 4) {
                    //申请退款
                    mOrderBtnTv.setText("申请退款");
                } else if (mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 2 ||
                        mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 3) {
                    //查看退款
                    mOrderBtnTv.setText("查看退款");
                } else {
                    mOrderBtnLlayout.setVisibility(View.GONE);
                }
                break;
            case 8:
                stateIv.setBackgroundResource(R.drawable.btn_shape_oval_ff5f00);
                mStateTv.setText("已发货");
                mOrderBtnLlayout.setVisibility(View.VISIBLE);
                if (mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 1 ||
                        mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 4) {
                    //申请退款
                    mOrderBtnTv.setText("申请退款");
                } else if (mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 2 ||
                        mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 3) {
                    //查看退款
                    mOrderBtnTv.setText("查看退款");
                } else {
                    mOrderBtnLlayout.setVisibility(View.GONE);
                }
                break;
            case 9:
                //已完成
                stateIv.setBackgroundResource(R.drawable.btn_shape_oval_7ed321);
                mStateTv.setText("已完成");
                mOrderBtnLlayout.setVisibility(View.VISIBLE);
                if (mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 1 ||
                        mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 4) {
                    //申请退款
                    mOrderBtnTv.setText("申请退款");
                } else if (mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 2 ||
                        mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 3) {
                    //查看退款
                    mOrderBtnTv.setText("查看退款");
                } else {
                    mOrderBtnLlayout.setVisibility(View.GONE);
                }
                break;
            case 10:
                //已取消
                stateIv.setBackgroundResource(R.drawable.btn_shape_oval_ff5f00);
                mStateTv.setText("已取消");
                mOrderBtnLlayout.setVisibility(View.GONE);
                break;
            case 11:
                //已关闭
                stateIv.setBackgroundResource(R.drawable.btn_shape_oval_ff5f00);
                mStateTv.setText("已关闭");
                mOrderBtnLlayout.setVisibility(View.GONE);
                break;
        }

        // Order type 6 prices in points, so 12.50 shows as 订单金额 12.50点. For other types, pay type
        // "100101" shows the bare number and any other pay type adds ¥, as in 订单金额 ¥12.50.
        if (mOrderDetailVOData.getOrderInfo().getOrderType() != 6) {
            if (mOrderDetailVOData.getOrderInfo().getPayType().equals("100101")) {
                mAmountTv.setText("订单金额 " +mOrderDetailVOData.getOrderInfo().getOrderAmount());
                mPriceTv.setText(""+mOrderDetailVOData.getOrderInfo().getPaymentAmount()+"");
            } else {
                mAmountTv.setText("订单金额 " + "¥" + mOrderDetailVOData.getOrderInfo().getOrderAmount());
                mPriceTv.setText("¥" + mOrderDetailVOData.getOrderInfo().getPaymentAmount());
            }
        } else {
            //以点数计价
            mAmountTv.setText("订单金额 " + mOrderDetailVOData.getOrderInfo().getOrderAmount() + "点");
            mPriceTv.setText(mOrderDetailVOData.getOrderInfo().getPaymentAmount() + "点");
        }
        // The store discount line is hidden when the value is null, empty or exactly "0.00". Any
        // other string, such as "5.00", shows as 门店优惠 -¥5.00.
        if (mOrderDetailVOData.getOrderInfo() != null &&
                mOrderDetailVOData.getOrderInfo().getStoreDiscountAmount() != null &&
                !mOrderDetailVOData.getOrderInfo().getStoreDiscountAmount().equals("") &&
                !mOrderDetailVOData.getOrderInfo().getStoreDiscountAmount().equals("0.00")) {
            mStoreDiscountTv.setText("门店优惠 -¥" + mOrderDetailVOData.getOrderInfo().getStoreDiscountAmount());
        } else {
            mStoreDiscountTv.setVisibility(View.GONE);
        }
        // The coupon line follows the same rule: null, empty or exactly "0.00" hides it, and
        // anything else is shown with a minus and ¥.
        if (mOrderDetailVOData.getOrderInfo().getDiscountAmount() != null &&
                !mOrderDetailVOData.getOrderInfo().getDiscountAmount().equals("") &&
                !mOrderDetailVOData.getOrderInfo().getDiscountAmount().equals("0.00")) {
            mDiscountTv.setText("优惠券 -¥" + mOrderDetailVOData.getOrderInfo().getDiscountAmount());
        } else {
            mDiscountTv.setVisibility(View.GONE);
        }

        if (mOrderDetailVOData.getOrderInfo() != null) {
            mOrderNumberTv.setText(""+mOrderDetailVOData.getOrderInfo().getOrderNo()+"");
            mOrderTimeTv.setText(""+mOrderDetailVOData.getOrderInfo().getCreateTime()+"");
            mOrderPayTv.setText(""+mOrderDetailVOData.getOrderInfo().getPayTypeStr()+"");
            // With no pay time, the view keeps whatever text the layout gave it.
            if (mOrderDetailVOData.getOrderInfo().getPayTime() != null) {
                mOrderPayTimeTv.setText(""+mOrderDetailVOData.getOrderInfo().getPayTime()+"");
            }
        }
    }

    @OnClick(R.id.activity_my_order_details_order_btn_tv)
    public void onViewClicked() {
        // Routes on the same first-product states that set the label. States 2 or 3 open the
        // refund details and states 1 or 4 open the refund request, both for this sub-order; any
        // other state does nothing.
        if (mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 2 ||
                mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 3) {
            //查看退款
            Intent intent1 = new Intent(this, OrderApplyRefundDetailsActivity.class);
            intent1.putExtra("subOrderUuid", subOrderUuid);
            startActivity(intent1);
        } else if (mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 1 ||
                mOrderDetailVOData.getOrderInfo().getProductList().get(0).getProductState() == 4) {
            Intent intent = new Intent(this, OrderApplyRefundActivity.class);
            intent.putExtra("subOrderUuid", subOrderUuid);
            startActivity(intent);
        }
    }

    /**
     * Returns true as this class's answer to the BaseActivity hook; onMessageEvent below is its
     * EventBus subscriber.
     */
    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent){
        // Runs on the main thread, as the annotation requests, because it changes views directly.
        // Any other event code is ignored.
        if (messageEvent.getCode()== AppConstant.SHUXINGDIDAN)  {
            // Shows the row even if setData had hidden it, with the label that matches product
            // state 2.
            mOrderBtnLlayout.setVisibility(View.VISIBLE);
            mOrderBtnTv.setText("查看退款");
            for (int i = 0; i < orderLists.size(); i++) {
                // Every row is set to state 2, one of the two states that mean view refund, and
                // the adapter is then told to redraw all rows.
                orderLists.get(i).setProductState(2);
            }
            mOrderAdapter.notifyDataSetChanged();
        }
    }
}
