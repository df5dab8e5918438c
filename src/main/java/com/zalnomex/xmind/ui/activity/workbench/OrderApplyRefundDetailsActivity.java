/*
 * Shows a submitted refund: the order's products, the amount, the apply and refund times, the
 * reason and a list of approval records. initData sets up both lists with their adapters and calls
 * getData, which loads the sub-order detail and writes every field from the same response. Both
 * lists are cleared before refilling, so a repeated load replaces rows rather than duplicating
 * them.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ApprovalListBean;
import com.zalnomex.xmind.beans.OrderProductListBean;
import com.zalnomex.xmind.beans.StoreOrderDetailModel;
import com.zalnomex.xmind.beans.StoreOrderDetailVOModel;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.manager.ScrollLinearLayoutManager;
import com.zalnomex.xmind.ui.adapter.ApplyAuditingOrderAdapter;
import com.zalnomex.xmind.ui.adapter.OrderGoodRefundAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款详情
 */
public class OrderApplyRefundDetailsActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.activity_order_apply_refund_details_recyclerview)
    RecyclerView mRecycler;
    @BindView(R.id.activity_order_apply_refund_details_price_tv)
    TextView mPriceTv;
    @BindView(R.id.activity_order_apply_refund_details_time_tv)
    TextView mTimeTv;
    @BindView(R.id.activity_order_apply_refund_details_apply_time_tv)
    TextView mApplyTimeTv;
    @BindView(R.id.activity_order_apply_refund_details_remarks_tv)
    TextView mRemarksTv;

    @BindView(R.id.activity_order_apply_refund_details_recyclerview2)
    RecyclerView mAuditingRecyclerview;

    OrderGoodRefundAdapter mOrderAdapter;
    List<OrderProductListBean> orderLists = new ArrayList<>();
    ApplyAuditingOrderAdapter mApplyAuditingAdapter;
    /**
     * Public and shared with mApplyAuditingAdapter, which shows whatever this list holds after
     * notifyDataSetChanged.
     */
    public List<ApprovalListBean> mAuditingLists = new ArrayList<>();

    String subOrderUuid="";
    StoreOrderDetailVOModel mOrderDetailVOData;

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_apply_refund_details;
    }

    @Override
    public void initData() {

        actTitle.setTitle("退款详情");

        // The subOrderUuid extra is appended to the detail URL as its last path segment.
        subOrderUuid=getIntent().getStringExtra("subOrderUuid");

        // Each RecyclerView gets its own layout manager instance, since one instance cannot be
        // attached to two views.
        mAuditingRecyclerview.setLayoutManager(new ScrollLinearLayoutManager(this));
        mApplyAuditingAdapter = new ApplyAuditingOrderAdapter(this, R.layout.adapter_apply_auditing_layout, mAuditingLists);
        mAuditingRecyclerview.setAdapter(mApplyAuditingAdapter);

        mRecycler.setLayoutManager(new ScrollLinearLayoutManager(this));
        mOrderAdapter = new OrderGoodRefundAdapter(this, R.layout.adapter_order_good_list_refund_layout, orderLists);
        mRecycler.setAdapter(mOrderAdapter);

        getData();
    }

    private void getData() {
        showDialog();
        String url = "https://www.shop-backend.example/timer/order-server/order/queryStoreOrderDetail/" + subOrderUuid;
        new EasyRequestUtil<StoreOrderDetailModel>().requestData(url, new OnSuccessCallback<StoreOrderDetailModel>() {
            @Override
            public void success(StoreOrderDetailModel model) {
                dismissProgressDialog();

                // Only code 0 fills the screen. On other codes the views keep their layout
                // defaults and the server message is shown.
                if(model.getCode()==0){
                    orderLists.clear();
                    orderLists.addAll(model.getData().getOrderInfo().getProductList());
                    mOrderAdapter.notifyDataSetChanged();

                    // order type 6 shows the amount in points instead of yuan
                    if (model.getData().getOrderInfo().getOrderType()!=6){
                        // The run of spaces after each label is part of the text, so the amount,
                        // time and reason rows share the same gap before the value.
                        mPriceTv.setText("退款金额        ¥"+model.getData().getRefundInfo().getRefundAmount());
                    }else {
                        mPriceTv.setText("退款金额        "+model.getData().getRefundInfo().getRefundAmount()+"点");
                    }

                    mApplyTimeTv.setText("申请时间        "+model.getData().getRefundInfo().getCreateTime());
                    // When refundTime is null the label is shown alone, because concatenating null
                    // directly would print the word null.
                    if (model.getData().getRefundInfo().getRefundTime()!=null){
                        mTimeTv.setText("退款时间        "+model.getData().getRefundInfo().getRefundTime());
                    }else
                    {
                        mTimeTv.setText("退款时间        ");
                    }

                    // The reason is indented by the same run of spaces and has no label.
                    mRemarksTv.setText("        "+model.getData().getRefundInfo().getDescr());

                    mAuditingLists.clear();
                    // Approval records are replaced in place, so the adapter, which holds this
                    // list, sees the change.
                    mAuditingLists.addAll(model.getData().getApprovalList());
                    mApplyAuditingAdapter.notifyDataSetChanged();

                }else {
                    ToastUtil.showLongStrToast(OrderApplyRefundDetailsActivity.this,model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // A failed request only dismisses the dialog and shows a generic server toast, and
                // the screen keeps whatever it showed before.
                dismissProgressDialog();
                ToastUtil.showShortServerToast(OrderApplyRefundDetailsActivity.this);
            }
        });
    }
}
