/*
 * Shows an order's products and its maximum refundable amount, lets staff enter an amount and a
 * reason, and submits them as a refund application. initData reads the subOrderUuid extra, binds
 * the product list to its adapter and calls getOrderData, which fills the list and stores the
 * order detail. onViewClicked checks the form against that stored detail before submit posts it. A
 * success code posts a MessageEvent carrying the sub-order id and closes the screen. The submit
 * button stays disabled from a click until a check fails or the request returns.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.EditText;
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
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.beans.StoreOrderDetailModel;
import com.zalnomex.xmind.beans.StoreOrderDetailVOModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.OrderGoodRefundAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请退款
 */
public class OrderApplyRefundActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.activity_order_apply_refund_recyclerview)
    RecyclerView mRecycler;
    @BindView(R.id.activity_order_apply_refund_symbol_tv)
    TextView mSymbolTv;
    @BindView(R.id.activity_order_apply_refund_price_et)
    EditText mPriceEt;
    @BindView(R.id.activity_order_apply_refund_price_tv)
    TextView mPriceTv;
    @BindView(R.id.activity_order_apply_refund_remarks_et)
    EditText mRemarksEt;
    @BindView(R.id.activity_order_apply_refund_btn_tv)
    TextView mBtnTv;
    @BindView(R.id.activity_order_apply_refund_btn_llayout)
    LinearLayout mBtnLlayout;

    /**
     * The adapter reads orderLists directly, so items are added to this same list and announced
     * with notifyDataSetChanged rather than by replacing the list.
     */
    OrderGoodRefundAdapter mOrderAdapter;
    List<OrderProductListBean> orderLists = new ArrayList<>();
    String subOrderUuid = "";
    /**
     * Stays null until the detail request succeeds with code 0, and onViewClicked refuses to
     * submit while it or its refund info is null.
     */
    StoreOrderDetailVOModel mOrderDetailVOData;

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_apply_refund;
    }

    @Override
    public void initData() {

        actTitle.setTitle("申请退款");

        // subOrderUuid keys both the detail request and the refund application.
        subOrderUuid = getIntent().getStringExtra("subOrderUuid");

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mOrderAdapter = new OrderGoodRefundAdapter(this, R.layout.adapter_order_good_list_refund_layout, orderLists);
        mRecycler.setAdapter(mOrderAdapter);

        getOrderData();

    }

    public void getOrderData() {
        showDialog();
        String url = "https://www.shop-backend.example/timer/order-server/order/queryStoreOrderDetail/" + subOrderUuid;
        new EasyRequestUtil<StoreOrderDetailModel>().requestData(url, new OnSuccessCallback<StoreOrderDetailModel>() {
            @Override
            public void success(StoreOrderDetailModel model) {
                dismissProgressDialog();

                // Code 0 is success. Any other code shows the server's message and leaves the
                // amount field empty.
                if (model.getCode() == 0) {
                    mOrderDetailVOData = model.getData();
                    if (model.getData().getRefundInfo() != null) {
                        // order type 6 shows the amount in points instead of yuan
                        if (model.getData().getOrderInfo().getOrderType()!=6){
                            mSymbolTv.setVisibility(View.VISIBLE);
                            mPriceTv.setText("最多可退款¥" + model.getData().getRefundInfo().getMaxRefundAmount());
                        }else {
                            mSymbolTv.setVisibility(View.GONE);
                            mPriceTv.setText("最多可退款" + model.getData().getRefundInfo().getMaxRefundAmount() + "点");
                        }

                        // Pre-fills the amount field with the maximum, so a full refund needs no
                        // typing. The same maximum is the upper bound checked on submit.
                        mPriceEt.setText(model.getData().getRefundInfo().getMaxRefundAmount()+"");
                    }
                    // Appends without clearing. initData is the only shown caller, and it runs
                    // this once against an empty list.
                    orderLists.addAll(model.getData().getOrderInfo().getProductList());
                    mOrderAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showLongStrToast(OrderApplyRefundActivity.this, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(OrderApplyRefundActivity.this);
            }
        });
    }

    @OnClick(R.id.activity_order_apply_refund_btn_tv)
    public void onViewClicked() {
        // Disabling the button first keeps a second tap from starting another submission. Every
        // early return below re-enables it, and on the submit path only the request callbacks do.
        mBtnTv.setClickable(false);

        if (mPriceEt.getText().toString().trim().length() <= 0) {
            ToastUtil.showLongStrToast(this, "请输入退款金额");
            mBtnTv.setClickable(true);
            return;
        }
        if (mRemarksEt.getText().toString().trim().length() <= 0) {
            ToastUtil.showLongStrToast(this, "请输入退款原因");
            mBtnTv.setClickable(true);
            return;
        }

        if (mOrderDetailVOData == null || mOrderDetailVOData.getRefundInfo() == null) {
            ToastUtil.showShortServerToast(this);
            mBtnTv.setClickable(true);
            return;
        }
        Double doubleMax = Double.valueOf(Double.parseDouble(mOrderDetailVOData.getRefundInfo().getMaxRefundAmount()));
        Double doubleNew;
        // A parse failure, such as the input "1.2.3", gets the same prompt as an empty field.
        try {
            doubleNew = Double.valueOf(Double.parseDouble(mPriceEt.getText().toString().trim()));
        } catch (NumberFormatException e) {
            ToastUtil.showLongStrToast(this, "请输入退款金额");
            mBtnTv.setClickable(true);
            return;
        }

        // Equal amounts pass. With a maximum of 100.0, an input of 100 or 99.5 submits, while
        // 100.01 makes compareTo negative and shows the over-limit message.
        if(doubleMax.compareTo(doubleNew)>=0)
        {
            submit();
        }
        else {
            ToastUtil.showLongStrToast(this, "退款不能超过最大可退金额");
            mBtnTv.setClickable(true);
        }

    }

    private void submit() {

        showDialog();
        Map<String, Object> map = new HashMap<>();
        // The amount is sent as the trimmed text the user typed, not as the parsed Double used for
        // the check.
        map.put("refundAmount", mPriceEt.getText().toString().trim());
        map.put("subOrderUuid", subOrderUuid);
        map.put("descr", mRemarksEt.getText().toString().trim());
        new EasyRequestUtil<ResponseNoModel>().requestBodyData("https://www.shop-backend.example/timer/order-server/order/saveRefundApply", map
                , new OnSuccessCallback<ResponseNoModel>() {
                    @Override
                    public void success(ResponseNoModel model) {
                        dismissProgressDialog();
                        // The button is re-enabled before the code is checked, so after a rejected
                        // application the user can edit and retry.
                        mBtnTv.setClickable(true);

                        if (model.getCode() == 0) {
                            MessageEvent messageEvent = new MessageEvent();
                            // The event goes to EventBus's default instance, so any registered
                            // subscriber watching this code and sub-order id can refresh before
                            // this screen finishes.
                            messageEvent.setCode(AppConstant.SHUXINGDIDAN);
                            messageEvent.setId(subOrderUuid);
                            EventBus.getDefault().post(messageEvent);

                            finish();
                        } else {
                            ToastUtil.showLongStrToast(OrderApplyRefundActivity.this, model.getMsg());
                        }

                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        dismissProgressDialog();
                        mBtnTv.setClickable(true);

                        ToastUtil.showShortServerToast(OrderApplyRefundActivity.this);
                    }
                });
    }

}
