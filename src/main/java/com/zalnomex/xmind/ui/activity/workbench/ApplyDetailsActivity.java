/*
 * Shows one approval request fetched by uuid and lets the user approve it, reject it, or re-submit
 * it. initData reads flag, type and uuid from the launching Intent, attaches the two adapters to
 * their lists, decides whether the action row is visible, wires the buttons and then calls
 * getData. A successful getData stores the response in mApprovalData and calls setData, which
 * fills the header, colors the state label and appends the details and records into the adapter
 * lists. The pass and reject buttons both end in handleApproval, except when flag is 2: then pass
 * opens a re-submit screen chosen by the request type.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ApplyTypeModel;
import com.zalnomex.xmind.beans.ApprovalData;
import com.zalnomex.xmind.beans.ApprovalModel;
import com.zalnomex.xmind.beans.ApprovalRecordVoData;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.customview.dialog.TipsCommomDialog;
import com.zalnomex.xmind.customview.dialog.TipsEditCommomDialog;
import com.zalnomex.xmind.manager.AppManager;
import com.zalnomex.xmind.manager.ScrollLinearLayoutManager;
import com.zalnomex.xmind.ui.activity.MainActivity;
import com.zalnomex.xmind.ui.adapter.ApplyAuditingAdapter;
import com.zalnomex.xmind.ui.adapter.ApplyDetailsAdapter;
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
 * 申请单详情
 */
public class ApplyDetailsActivity extends BaseActivity {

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
    @BindView(R.id.act_apply_details_details_recyclerview)
    RecyclerView mDetailsRecyclerview;
    @BindView(R.id.act_apply_details_auditing_recyclerview)
    RecyclerView mAuditingRecyclerview;
    @BindView(R.id.act_apply_details_reject_tv)
    TextView mRejectTv;
    @BindView(R.id.act_apply_details_pass_tv)
    TextView mPassTv;
    @BindView(R.id.act_apply_details_auditing_ll)
    LinearLayout mAuditingLl;
    @BindView(R.id.adapter_apply_details_layout_surplus2_tv)
    TextView mSurplus2Tv;
    @BindView(R.id.act_apply_details_surplus_recyclerview2)
    RecyclerView mSurplusRecyclerview2;
    @BindView(R.id.adapter_apply_details_layout_surplus2_ll)
    LinearLayout mSurplusLl2;

    @BindView(R.id.adapter_apply_details_layout_surplus_tv)
    TextView mSurplusTv;
    @BindView(R.id.act_apply_details_surplus_recyclerview)
    RecyclerView mSurplusRecyclerview;
    @BindView(R.id.adapter_apply_details_layout_surplus_ll)
    LinearLayout mSurplusLl;
    /**
     * Read from the "flag" extra. It decides whether the action row starts visible and whether the
     * pass button approves the request or opens a re-submit screen.
     */
    private int flag = 0;//0：待审批   1：已审批 2：我申请的
    /**
     * Read from the "type" extra. Its only use here is to add state "1" to the fetch query when it
     * equals 8.
     */
    private int type = 0;
    public ApplyDetailsAdapter mApplyDetailsAdapter;
    public ApplyAuditingAdapter mApplyAuditingAdapter;
    /**
     * setData appends into these lists, which were handed to the adapters in initData, and then
     * calls notifyDataSetChanged. Both lists start empty.
     */
    public List<ApplyTypeModel> mLists = new ArrayList<>();
    public List<ApprovalRecordVoData> mAuditingLists = new ArrayList<>();
    /**
     * Null until getData succeeds with code 0. The flag 2 pass handler reads its type and passes
     * the whole object on to the re-submit screen.
     */
    private ApprovalData mApprovalData;
    private String uuid = "";//申请单uuid

    @Override
    public int getLayoutId() {
        return R.layout.act_apply_details;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public void initData() {
        // Missing extras leave flag and type at 0. getStringExtra returns null for a missing uuid,
        // and that value is then sent as is in both requests.
        flag = getIntent().getIntExtra("flag", flag);
        type = getIntent().getIntExtra("type", type);
        uuid = getIntent().getStringExtra("uuid");
        mDetailsRecyclerview.setLayoutManager(new ScrollLinearLayoutManager(this));
        mApplyDetailsAdapter = new ApplyDetailsAdapter(this, R.layout.adapter_apply_details_layout, mLists);
        mDetailsRecyclerview.setAdapter(mApplyDetailsAdapter);

        mAuditingRecyclerview.setLayoutManager(new ScrollLinearLayoutManager(this));
        mApplyAuditingAdapter = new ApplyAuditingAdapter(this, R.layout.adapter_apply_auditing_layout, mAuditingLists);
        mAuditingRecyclerview.setAdapter(mApplyAuditingAdapter);

        // Only flag 0 starts with the action row shown. For flag 2, setData can show the row again
        // when the state is 2 or 3.
        if (flag == 0) {
            mAuditingLl.setVisibility(View.VISIBLE);
        } else {
            mAuditingLl.setVisibility(View.GONE);
        }

        initTitle();
        initListener();
        getData();
    }

    /**
     * 设置头部信息
     */
    private void initTitle() {
        // The title stays blank until setData replaces it with the state name, the type name and a
        // fixed suffix.
        mMyTitleView.setTitle("");

    }

    /**
     * 设置监听
     */
    private void initListener() {
        //审批通过
        mPassTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With flag 2, the request type picks the screen. For example, type 3 opens
                // ApplyRetreatActivity with mApprovalData as the "mApprovalData" extra.
                if (flag == 2) {
                    Intent intent = null;
                    switch (mApprovalData.getType()) {
                        case 0:
                            intent = new Intent(ApplyDetailsActivity.this, ApplyMembershipActivity.class);
                            break;
                        case 1:
                            intent = new Intent(ApplyDetailsActivity.this, ApplyPostponeActivity.class);
                            break;
                        case 2:
                            intent = new Intent(ApplyDetailsActivity.this, ApplyIndemnifyActivity.class);
                            break;
                        case 3:
                            intent = new Intent(ApplyDetailsActivity.this, ApplyRetreatActivity.class);
                            break;
                        case 4:
                            intent = new Intent(ApplyDetailsActivity.this, ApplyRetreatCarActivity.class);
                            break;
                        case 5:
                            intent = new Intent(ApplyDetailsActivity.this, ApplyProjectAdjustmentActivity.class);
                            break;
                        case 6:
                            intent = new Intent(ApplyDetailsActivity.this, ApplyBalanceAdjustmenActivity.class);
                            break;
                        case 8:
                            intent = new Intent(ApplyDetailsActivity.this, RetreatPointCardActivity.class);
                            break;
                    }
                    // no re-submit screen for other types
                    if (intent == null) {
                        return;
                    }
                    intent.putExtra("mApprovalData", mApprovalData);
                    startActivity(intent);
                } else {
                    // Any other flag approves directly with action 1 and no reason.
                    handleApproval(1, "");
                }
            }
        });
        //驳回
        mRejectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejection goes through the reason dialog, whose submit calls handleApproval with
                // action 0 and the typed text.
                showTipsEditCommomDialog();
            }
        });
    }


    /**
     * 获取申请单数据
     */
    private void getData() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);//申请单uuid
        if (type == 8) {
            map.put("state", "1");
        }
        new EasyRequestUtil<ApprovalModel>().
                requestGetData("http://api.example/timer/approval-server/approval/app/getApproval", map, new OnSuccessCallback<ApprovalModel>() {
            @Override
            public void success(ApprovalModel model) {
                // Only code 0 counts as success. Otherwise the server message is toasted and the
                // screen stays unfilled. The progress dialog is dismissed in both branches, after
                // setData has run.
                if (model.getCode() == 0) {
                    mApprovalData = model.getData();
                    setData();
                } else {
                    ToastUtil.showLongStrToast(ApplyDetailsActivity.this, model.getMsg());
                }
                dismissProgressDialog();
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // Request failures end here with a generic server toast, and mApprovalData stays
                // unset.
                dismissProgressDialog();
                ToastUtil.showShortServerToast(ApplyDetailsActivity.this);
            }
        });

    }

    /**
     * 设置数据
     */
    private void setData() {
        mMyTitleView.setTitle(mApprovalData.getStateName() + mApprovalData.getTypeName() + "申请");
        ImageUrlUtil.intoImage(this, mImgHead, mApprovalData.getStaffHead());
        mNameTv.setText(mApprovalData.getStaffName());
        mStoreTv.setText(mApprovalData.getStoreName());
        mStateTv.setText(mApprovalData.getStateName());
        // The default color is set first so that any state other than 0 through 3 still gets one.
        // States 0 and 1 then override it; for example, state 1 yields color_13ce66. States 2 and
        // 3 set the same default color again.
        mStateTv.setBackgroundColor(this.getResources().getColor(R.color.color_fd687d));
        switch (mApprovalData.getState()) {
            case 0:
                mStateTv.setBackgroundColor(getResources().getColor(R.color.color_fff7ba2a));
                break;
            case 1:
                mStateTv.setBackgroundColor(getResources().getColor(R.color.color_13ce66));
                break;
            case 2:
            case 3:
                // For requests the user submitted, state 2 or 3 reveals the action row with only
                // the pass button, relabelled. Pressing it then takes the flag 2 branch to a
                // re-submit screen.
                if (flag == 2){
                    mAuditingLl.setVisibility(View.VISIBLE);
                    mRejectTv.setVisibility(View.GONE);
                    mPassTv.setText("重新发起");
                }
                mStateTv.setBackgroundColor(getResources().getColor(R.color.color_fd687d));
                break;
        }

        // The data is appended rather than replaced. getData runs once from initData, so each list
        // is filled once per screen.
        mLists.addAll(mApprovalData.getDetails());
        mApplyDetailsAdapter.notifyDataSetChanged();

        mAuditingLists.addAll(mApprovalData.getRecords());
        mApplyAuditingAdapter.notifyDataSetChanged();
    }

    /**
     * 驳回理由
     */
    public void showTipsEditCommomDialog() {
        // cancel does nothing, so only submit leads to a request.
        new TipsEditCommomDialog(this).setTipsEditCommomDialogListener(new TipsEditCommomDialog.TipsEditCommomDialogListener() {
            @Override
            public void submit(String content) {
                handleApproval(0, content);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 审核参数
     */
    public void handleApproval(int state, String content) {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("action", state);//（审批动作，1-同意，0-不同意）
        map.put("approvalUuid", uuid);//申请单uuid
        // The reason is sent only for action 0, so an approve call ignores content.
        if (state == 0) {
            map.put("approverReason", content);//审批拒绝原因
        }

        new EasyRequestUtil<ResponseNoModel>().
                requestGetData("http://api.example/timer/approval-server/approval/handle", map, new OnSuccessCallback<ResponseNoModel>() {
            @Override
            public void success(ResponseNoModel model) {
                // The progress dialog is closed before the code is checked, so every outcome,
                // including the 10014 dialog, appears without it.
                dismissProgressDialog();
                if (model.getCode() == 0) {
                    ToastUtil.showShortToast(ApplyDetailsActivity.this, "审批成功");
                    // On success the screen leaves: after the AppManager call, MyApplyActivity is
                    // opened and finish removes this detail view from the back stack.
                    AppManager.getAppManager().finishotherActivity(MainActivity.mainActivity, ApplyDetailsActivity.this, AppylActivity.mainActivity);
                    Intent intent = new Intent(ApplyDetailsActivity.this, MyApplyActivity.class);
                    startActivity(intent);
                    finish();
                } else if (model.getCode() == 10014) {
                    // Code 10014 shows a tips dialog, instead of a toast, stating the service is
                    // past its validity period and cannot be approved. Any other non-zero code
                    // toasts the server message.
                    TipsCommomDialog tipsCommomDialog = new TipsCommomDialog(ApplyDetailsActivity.this, "该服务已超过有效期，无法通过审批", "知道了", "知道了");
                    tipsCommomDialog.setGone();
                    tipsCommomDialog.setContentTxtColor();
                    tipsCommomDialog.showDialog();
                } else {
                    ToastUtil.showShortToast(ApplyDetailsActivity.this, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(ApplyDetailsActivity.this);
            }
        });
    }
}
