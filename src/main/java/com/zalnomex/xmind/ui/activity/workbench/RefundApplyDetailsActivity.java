/*
 * Shows one refund approval request, fetched by the subOrderUuid passed in the intent, and lets
 * the approver pass it, reject it or, when it was rejected, start a new refund application.
 * initData reads the intent, attaches two adapters backed by orderLists and mAuditingLists, and
 * calls getData. getData's success callback fills orderLists and then calls setData, which writes
 * the header views and appends the approval records. The bottom button bar is visible for pending
 * requests (flag 0), and setData also shows it for rejected ones when flag is 2. Button clicks go
 * through onViewClicked to handleApproval, which sends the decision and on success leaves for
 * MyApplyActivity.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ApprovalProductListBean;
import com.zalnomex.xmind.beans.ApprovalRecordListBean;
import com.zalnomex.xmind.beans.OrderRefundDeatil;
import com.zalnomex.xmind.beans.OrderRefundDeatilModel;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.customview.dialog.TipsEditCommomDialog;
import com.zalnomex.xmind.manager.AppManager;
import com.zalnomex.xmind.manager.ScrollLinearLayoutManager;
import com.zalnomex.xmind.ui.activity.MainActivity;
import com.zalnomex.xmind.ui.adapter.ApplyAuditingRefundAdapter;
import com.zalnomex.xmind.ui.adapter.RefundApplyDetailAdapter;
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

/**
 * 退款申请详情
 */
public class RefundApplyDetailsActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.act_apply_details_img_head)
    CircleImageView mImgHead;
    @BindView(R.id.act_apply_details_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_apply_details_store_tv)
    TextView mStoreTv;
    @BindView(R.id.act_apply_details_state_tv)
    TextView mStateTv;
    @BindView(R.id.act_apply_details_customer_name_tv)
    TextView mCustomerNameTv;
    @BindView(R.id.act_apply_details_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.act_apply_details_price_tv)
    TextView mPriceTv;
    @BindView(R.id.act_apply_details_allprice_tv)
    TextView mAllPriceTv;
    @BindView(R.id.act_apply_details_reason_tv)
    TextView mReasonTv;
    @BindView(R.id.act_apply_details_auditing_recyclerview)
    RecyclerView mAuditingRecyclerview;
    @BindView(R.id.act_apply_details_reject_tv)
    TextView mRejectTv;
    @BindView(R.id.act_apply_details_pass_tv)
    TextView mPassTv;
    @BindView(R.id.act_apply_details_auditing_ll)
    LinearLayout mAuditingLl;


    public RefundApplyDetailAdapter mApplyDetailsAdapter;
    public List<ApprovalRecordListBean> mAuditingLists = new ArrayList<>();
    public ApplyAuditingRefundAdapter mApplyAuditingAdapter;
    /**
     * Comes from the intent's "flag" extra and stays 0 when that extra is absent.
     */
    private int flag = 0; //0 待审批 ； 1 已通过； 2 未通过 3 全部
    /**
     * Stays null until getData succeeds, and setData and the re-apply branch of onViewClicked both
     * read it.
     */
    OrderRefundDeatil mOrderDetailVOData;//详情
    /*已返回的商品集合*/
    List<ApprovalProductListBean> orderLists = new ArrayList<>();
    /**
     * Used both as the path segment for the detail request and as the approvalUuid sent with a
     * decision.
     */
    String subOrderUuid = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_apply_details;
    }

    @Override
    public void initData() {
        mMyTitleView.setTitle("订单详情");
        // The current value is passed as the default, so a missing extra leaves flag at 0 and the
        // screen acts as a pending approval.
        flag = getIntent().getIntExtra("flag", flag);
        subOrderUuid = getIntent().getStringExtra("subOrderUuid");

        mRecyclerview.setLayoutManager(new ScrollLinearLayoutManager(this));
        // The adapter is handed the same orderLists instance that getData later clears and
        // refills, so only notifyDataSetChanged is needed to redraw it.
        mApplyDetailsAdapter = new RefundApplyDetailAdapter(this, R.layout.adapter_apply_refund_details_layout, orderLists);
        mRecyclerview.setAdapter(mApplyDetailsAdapter);

        mAuditingRecyclerview.setLayoutManager(new ScrollLinearLayoutManager(this));
        mApplyAuditingAdapter = new ApplyAuditingRefundAdapter(this, R.layout.adapter_apply_auditing_layout, mAuditingLists);
        mAuditingRecyclerview.setAdapter(mApplyAuditingAdapter);

        // Only pending requests show the pass/reject bar at first; for a rejected request, setData
        // may show it again once the data has loaded.
        if (flag == 0) {
            mAuditingLl.setVisibility(View.VISIBLE);
        } else {
            mAuditingLl.setVisibility(View.GONE);
        }
        getData();
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    /**
     * Both buttons share this handler; the bound view's id decides which action runs.
     */
    @OnClick({R.id.act_apply_details_reject_tv, R.id.act_apply_details_pass_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_apply_details_pass_tv:
                // For flag 2 the bar becomes visible only inside setData, so by the time this
                // button can be tapped mOrderDetailVOData is already loaded.
                if (flag == 2) { //未通过  重新发起
                    Intent intent = new Intent(RefundApplyDetailsActivity.this, OrderApplyRefundActivity.class);
                    intent.putExtra("subOrderUuid", mOrderDetailVOData.getOrderRefundDeatil().getOrderUuid());
                    startActivity(intent);
                } else {//审批通过
                    // Action 1 approves, and no reason is sent for an approval.
                    handleApproval(1, "");
                }
                break;
            case R.id.act_apply_details_reject_tv:
                // A rejection waits for the dialog's text, which then reaches handleApproval as
                // the reason.
                showTipsEditCommomDialog();
                break;
        }
    }

    /**
     * Shows a progress dialog and requests the detail for subOrderUuid; each callback path
     * dismisses the dialog.
     */
    private void getData() {
        showDialog();
        String url = "http://api.example/timer/approval-server/approvalOrder/getApprovalDetail/" + subOrderUuid;
        new EasyRequestUtil<OrderRefundDeatilModel>().requestData(url,
                new OnSuccessCallback<OrderRefundDeatilModel>() {
                    @Override
                    public void success(OrderRefundDeatilModel refundDeatilModel) {
                        dismissProgressDialog();
                        // A code of 0 marks success; any other code shows the server's message and
                        // leaves the views as they were.
                        if (refundDeatilModel.getCode() == 0) {
                            mOrderDetailVOData = refundDeatilModel.getData();
                            orderLists.clear();
                            // The product list is only replaced when the refund detail exists;
                            // otherwise orderLists remains cleared.
                            if (refundDeatilModel.getData().getOrderRefundDeatil() != null) {
                                orderLists.addAll(refundDeatilModel.getData().getOrderRefundDeatil().getProductList());
                                mApplyDetailsAdapter.notifyDataSetChanged();
                            }

                            mOrderDetailVOData = refundDeatilModel.getData();
                            // setData runs only after mOrderDetailVOData is assigned, because
                            // every view it fills reads from that object.
                            setData();
                        } else {
                            dismissProgressDialog();
                            ToastUtil.showLongStrToast(RefundApplyDetailsActivity.this, refundDeatilModel.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        dismissProgressDialog();
                        ToastUtil.showShortServerToast(RefundApplyDetailsActivity.this);
                    }
                });
    }

    private void setData() {
        // The title becomes the applicant's name followed by the refund-request label, replacing
        // the generic title set in initData.
        mMyTitleView.setTitle(mOrderDetailVOData.getName() + "退款申请");
        ImageUrlUtil.intoImage(this, mImgHead, mOrderDetailVOData.getHeadImg());
        mNameTv.setText(mOrderDetailVOData.getName());
        mStoreTv.setText("" + mOrderDetailVOData.getStoreName());
        if (mOrderDetailVOData.getOrderRefundDeatil() != null) {
            mCustomerNameTv.setText(mOrderDetailVOData.getOrderRefundDeatil().getCustName());
            mReasonTv.setText(mOrderDetailVOData.getOrderRefundDeatil().getApplyReason());
            // Order type 6 shows amounts with a trailing points unit and every other type with a
            // leading ¥. For example, a total of 100 appears as "100点" for type 6 and as "¥100"
            // otherwise.
            if (mOrderDetailVOData.getOrderRefundDeatil().getOrderType() == 6) {
                mAllPriceTv.setText(mOrderDetailVOData.getOrderRefundDeatil().getTotalAmount() + "点");
                mPriceTv.setText(mOrderDetailVOData.getOrderRefundDeatil().getRefundableAmount() + "点");
            } else {
                mAllPriceTv.setText("¥" + mOrderDetailVOData.getOrderRefundDeatil().getTotalAmount());
                mPriceTv.setText("¥" + mOrderDetailVOData.getOrderRefundDeatil().getRefundableAmount());
            }
        }


        mStateTv.setText(mOrderDetailVOData.getStateName());
        // Sets a fallback background so that any state other than 0, 1 or 2 still gets a colour.
        mStateTv.setBackgroundColor(getResources().getColor(R.color.color_fd687d)); //颜色默认

        // The state comes from the server data, while flag comes from the caller's intent; the
        // re-apply layout needs both to say "rejected".
        switch (mOrderDetailVOData.getState()) {
            case 0://待审批
                mStateTv.setBackgroundColor(getResources().getColor(R.color.color_fff7ba2a));
                break;
            case 1: //1已通过
                mStateTv.setBackgroundColor(getResources().getColor(R.color.color_13ce66));
                break;
            case 2: //2未通过
                // Turns the bar into a single "start again" button by hiding reject and
                // relabelling pass, which onViewClicked then routes to OrderApplyRefundActivity.
                if (flag == 2) { //未通过  重新发起
                    mAuditingLl.setVisibility(View.VISIBLE);
                    mRejectTv.setVisibility(View.GONE);
                    mPassTv.setText("重新发起");
                }
                mStateTv.setBackgroundColor(getResources().getColor(R.color.color_fd687d));
                break;
        }
        // The records are appended to the adapter's list, and each successful getData call adds
        // its records to the existing entries.
        mAuditingLists.addAll(mOrderDetailVOData.getApprovalRecordList());
        mApplyAuditingAdapter.notifyDataSetChanged();
    }

    /**
     * Opens an input dialog; only submit leads to a request, and cancel does nothing.
     */
    public void showTipsEditCommomDialog() {
        new TipsEditCommomDialog(this).setTipsEditCommomDialogListener(new TipsEditCommomDialog.TipsEditCommomDialogListener() {

            @Override
            public void submit(String contents) {
                handleApproval(0, contents);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * actions 1 means pass and 0 means reject. A reject with the reason "wrong item" sends action
     * 0, approvalUuid = subOrderUuid and approverReason "wrong item", while a pass sends only the
     * first two.
     */
    public void handleApproval(int actions, String approverReason) {
        Map<String, Object> data = new HashMap<>();
        data.put("action", actions);
        data.put("approvalUuid", subOrderUuid);
        if (actions == 0) {
            data.put("approverReason", approverReason);
        }
        // The map is sent as the request's parameters. A non-zero code shows the server message
        // and keeps the screen open so the user can retry.
        new EasyRequestUtil<ResponseNoModel>().requestGetData("http://api.example/timer/approval-server/approvalOrder/refund/handle", data,
                new OnSuccessCallback<ResponseNoModel>() {
                    @Override
                    public void success(ResponseNoModel responseNoModel) {
                        if (responseNoModel.getCode() == 0) {
                            ToastUtil.showShortToast(RefundApplyDetailsActivity.this, "审批成功");
                            // On success, other activities are closed through the app's activity
                            // manager before MyApplyActivity opens and this screen finishes.
                            AppManager.getAppManager().finishotherActivity(MainActivity.mainActivity, RefundApplyDetailsActivity.this, AppylActivity.mainActivity);
                            Intent intent = new Intent(RefundApplyDetailsActivity.this, MyApplyActivity.class);
                            startActivity(intent);
                            finish();

                        } else {
                            ToastUtil.showShortToast(RefundApplyDetailsActivity.this, responseNoModel.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception ex) {
                        // Unlike getData, no progress dialog was shown here, so only a generic
                        // server toast is needed.
                        ToastUtil.showShortServerToast(RefundApplyDetailsActivity.this);
                    }
                });
    }
}
