/*
 * Binds each order summary row: the customer line, creation time, payment method, amount, a status
 * dot and label, and a nested list of the order's products. The order state and the first
 * product's state decide whether a refund button shows. The refund button, the details button and
 * any product row each start an activity with the order's uuid under the extra key "subOrderUuid".
 * The refund button opens the refund form, and the other two open the order details screen.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.OrderListVoData;
import com.zalnomex.xmind.customview.CircleImageView;
import com.zalnomex.xmind.ui.activity.workbench.MyOrderDetailsActivity;
import com.zalnomex.xmind.ui.activity.workbench.OrderApplyRefundActivity;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import java.util.List;

public class OrderListAdapter extends BaseItemDraggableAdapter<OrderListVoData, BaseViewHolder> {
    /**
     * Context used to load the avatar, build the intents, start activities and create the nested
     * list's layout manager.
     */
    private Context mActivity;

    public OrderListAdapter(Context activity, @LayoutRes int ret, @Nullable List<OrderListVoData> data) {
        super(ret, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final OrderListVoData orderListVoData) {
        // Only the row at layout position 0 shows this extra view. The else branch is needed
        // because holders are recycled, and a holder that once showed the first row would
        // otherwise keep the view visible.
        if (baseViewHolder.getLayoutPosition() == 0) {
            baseViewHolder.getView(R.id.adapter_order_list_layout_view).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.adapter_order_list_layout_view).setVisibility(View.GONE);
        }
        ImageView iv_state = baseViewHolder.getView(R.id.adapter_order_list_layout_state_iv);
        CircleImageView iv_img = baseViewHolder.getView(R.id.adapter_order_list_layout_img_iv);
        // Avatar and name line are bound when customer info is present and cleared otherwise. The phone mask keeps
        // the first three and last four of a run of eleven digits, e.g. 12345678901 becomes
        // 123****8901. A phone with no such run is shown unchanged.
        if (orderListVoData.getCustInfo() != null) {
            ImageUrlUtil.intoImage(mActivity, iv_img, orderListVoData.getCustInfo().getSeePath());
            baseViewHolder.setText(R.id.adapter_order_list_layout_name_tv, orderListVoData.getCustInfo().getCustName() + "  " + orderListVoData.getCustInfo().getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        } else {
            iv_img.setImageDrawable(null);
            baseViewHolder.setText(R.id.adapter_order_list_layout_name_tv, "");
        }
        baseViewHolder.setText(R.id.adapter_order_list_layout_time_tv, orderListVoData.getCreateTime());
        baseViewHolder.setText(R.id.adapter_order_list_layout_payment_name_tv, orderListVoData.getPayTypeStr());
        // Order type 6 shows the amount with a 点 (points) suffix, so 30 becomes "30点". Other types
        // show a ¥ prefix, as in "¥30", except pay type "100101", which shows the bare number.
        if (orderListVoData.getOrderType() != 6) {
            if (orderListVoData.getPayType().equals("100101")) {
                baseViewHolder.setText(R.id.adapter_order_list_layout_price_tv, "" + orderListVoData.getPaymentAmount());
            } else {
                baseViewHolder.setText(R.id.adapter_order_list_layout_price_tv, "¥" + orderListVoData.getPaymentAmount());
            }
        } else {
            baseViewHolder.setText(R.id.adapter_order_list_layout_price_tv, orderListVoData.getPaymentAmount() + "点");
        }
        // The button is reset to hidden on every bind so a recycled holder does not keep a refund
        // button from another order. The switch below shows it again only for states 1, 6, 7, 8
        // and 9, and only when the first product's state is 1 or 4.
        baseViewHolder.getView(R.id.adapter_order_list_layout_refund_tv).setVisibility(View.GONE);
        TextView tv_state = baseViewHolder.getView(R.id.adapter_order_list_layout_state_tv);
        // Maps the order state to a dot drawable and a label: 1 payment succeeded, 2 paying, 3
        // payment failed, 4 refunding, 5 refunded, 6 refund failed, 7 not shipped, 8 shipped, 9
        // payment complete, 10 cancelled, 11 closed, 0 awaiting payment. States 1, 5 and 9 use the
        // 7ed321 dot, and the other listed states use the ff5f00 dot.
        switch (orderListVoData.getOrderState()) {
            case 1:
                iv_state.setImageResource(R.drawable.btn_shape_oval_7ed321);
                tv_state.setText("支付成功");
                // Only the first product in the list is checked. For example, state 1 with a first
                // product in state 4 shows the refund button, while a first product in state 2
                // keeps it hidden.
                if (orderListVoData.getProductList().get(0).getProductState() == 1 || orderListVoData.getProductList().get(0).getProductState() == 4) {
                    baseViewHolder.getView(R.id.adapter_order_list_layout_refund_tv).setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                iv_state.setImageResource(R.drawable.btn_shape_oval_ff5f00);
                tv_state.setText("支付中");
                break;
            case 3:
                iv_state.setImageResource(R.drawable.btn_shape_oval_ff5f00);
                tv_state.setText("支付失败");
                break;
            case 4:
                iv_state.setImageResource(R.drawable.btn_shape_oval_ff5f00);
                tv_state.setText("退款中");
                break;
            case 5:
                iv_state.setImageResource(R.drawable.btn_shape_oval_7ed321);
                tv_state.setText("退款成功");
                break;
            case 6:
                iv_state.setImageResource(R.drawable.btn_shape_oval_ff5f00);
                tv_state.setText("退款失败");
                if (orderListVoData.getProductList().get(0).getProductState() == 1 || orderListVoData.getProductList().get(0).getProductState() == 4) {
                    baseViewHolder.getView(R.id.adapter_order_list_layout_refund_tv).setVisibility(View.VISIBLE);
                }
                break;
            case 7:
                iv_state.setImageResource(R.drawable.btn_shape_oval_ff5f00);
                tv_state.setText("未发货");
                if (orderListVoData.getProductList().get(0).getProductState() == 1 || orderListVoData.getProductList().get(0).getProductState() == 4) {
                    baseViewHolder.getView(R.id.adapter_order_list_layout_refund_tv).setVisibility(View.VISIBLE);
                }
                break;
            case 8:
                iv_state.setImageResource(R.drawable.btn_shape_oval_ff5f00);
                tv_state.setText("已发货");
                if (orderListVoData.getProductList().get(0).getProductState() == 1 || orderListVoData.getProductList().get(0).getProductState() == 4) {
                    baseViewHolder.getView(R.id.adapter_order_list_layout_refund_tv).setVisibility(View.VISIBLE);
                }
                break;
            case 9:
                iv_state.setImageResource(R.drawable.btn_shape_oval_7ed321);
                tv_state.setText("支付完成");
                if (orderListVoData.getProductList().get(0).getProductState() == 1 || orderListVoData.getProductList().get(0).getProductState() == 4) {
                    baseViewHolder.getView(R.id.adapter_order_list_layout_refund_tv).setVisibility(View.VISIBLE);
                }
                break;
            case 10:
                iv_state.setImageResource(R.drawable.btn_shape_oval_ff5f00);
                tv_state.setText("已取消");
                break;
            case 11:
                iv_state.setImageResource(R.drawable.btn_shape_oval_ff5f00);
                tv_state.setText("已关闭");
                break;
            case 0:
                iv_state.setImageResource(R.drawable.btn_shape_oval_ff5f00);
                tv_state.setText("待支付");
                break;
            default:
                break;
        }
        // The listener is attached whether or not the button is visible. A GONE view receives no
        // touches, so it acts only on rows where the switch showed the button. The handler
        // captures this bind's orderListVoData, so it opens the refund screen for this row's uuid.
        baseViewHolder.getView(R.id.adapter_order_list_layout_refund_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, OrderApplyRefundActivity.class);
                intent.putExtra("subOrderUuid", orderListVoData.getUuid());
                mActivity.startActivity(intent);
            }
        });
        // The details button and every product row in the nested list open the same details screen
        // with the same extra.
        baseViewHolder.getView(R.id.adapter_order_list_layout_details_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, MyOrderDetailsActivity.class);
                intent.putExtra("subOrderUuid", orderListVoData.getUuid());
                mActivity.startActivity(intent);
            }
        });
        // Each bind creates a new layout manager and a new OrderGoodAdapter, which replace
        // whatever a recycled holder showed before.
        RecyclerView recyclerView2 = baseViewHolder.getView(R.id.adapter_order_list_layout_recyclerview);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView2.setLayoutManager(mLinearLayoutManager);
        OrderGoodAdapter adapter = new OrderGoodAdapter(mActivity, R.layout.adapter_order_good_list_layout, orderListVoData.getProductList());
        recyclerView2.setAdapter(adapter);
        // The position i is ignored, so tapping any product opens the details of the whole order.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(mActivity, MyOrderDetailsActivity.class);
                intent.putExtra("subOrderUuid", orderListVoData.getUuid());
                mActivity.startActivity(intent);
            }
        });
    }
}
