/*
 * Screen that collects a customer, a store, an ascription entry and a written reason, then posts
 * them to the approval server. initData restores the fields from an optional ApprovalData extra.
 * Clicks on the rows open picker screens, and their choices come back as EventBus MessageEvents
 * that onMessageEvent sorts by code into the shared customer, store and ascription fields. Every
 * change to the reason text or to these fields reruns setSubmit, which sets isSubmit and the
 * button look. The submit click reads the reason and calls Submit only while isSubmit is true.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ApprovalData;
import com.zalnomex.xmind.beans.ResponseNodata;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 转会籍
 */
public class ApplyMembershipActivity extends BaseActivity{

    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_apply_membership_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_apply_membership_name_ll)
    LinearLayout mNameLl;
    @BindView(R.id.act_apply_membership_store_tv)
    TextView mStoreTv;
    @BindView(R.id.act_apply_membership_store_ll)
    LinearLayout mStoreLl;
    @BindView(R.id.act_apply_membership_ascription_tv)
    TextView mAscriptionTv;
    @BindView(R.id.act_apply_membership_ascription_ll)
    LinearLayout mAscriptionLl;
    @BindView(R.id.layout_text_write_et)
    EditText mTextWriteEt;
    @BindView(R.id.layout_text_write_num_tv)
    TextView mWriteNumTv;
    @BindView(R.id.layout_text_write_ll)
    LinearLayout mTextWriteLl;
    @BindView(R.id.act_apply_membership_submit_tv)
    TextView mSubmitTv;
    private ApprovalData mApprovalData;
    /**
     * Out-store fields come from the selected customer's event and in-store fields from the store
     * picker; null means nothing has been chosen yet, which setSubmit treats as incomplete.
     */
    private String customerUuid = null;
    private String customerName = null;
    private String inStoreName = null;
    private String inStoreUuid = null;
    private String outStoreName = null;
    private String outStoreUuid = null;
    private String ascriptionName = null;
    private String ascriptionUuid = null;
    private String applyReason;
    /**
     * True only after setSubmit found reason text, a customer, an out-store and an in-store; the
     * submit click does nothing while it is false.
     */
    private boolean isSubmit = false;

    @Override
    public int getLayoutId() {
        return R.layout.act_apply_membership;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public void initData() {
        mTitle.setTitle("转会籍申请");
        // Listeners are attached before the extras are read, so the setText on the reason field
        // below fires afterTextChanged, which updates the count and reruns setSubmit against the
        // restored values.
        initListener();
        // The extra is optional; without it every selection field stays null and the form starts
        // empty.
        mApprovalData = (ApprovalData) getIntent().getSerializableExtra("mApprovalData");
        if (mApprovalData != null) {
            customerUuid = mApprovalData.getCustomerUuid();
            customerName = mApprovalData.getCustomerName();
            applyReason = mApprovalData.getApplyReason();
            inStoreName = mApprovalData.getInStoreName();
            outStoreName = mApprovalData.getOutStoreName();
            inStoreUuid = mApprovalData.getInStoreUuid();
            outStoreUuid = mApprovalData.getOutStoreUuid();
            ascriptionName = mApprovalData.getAscriptionName();
            ascriptionUuid = mApprovalData.getAscriptionUuid();
            mNameTv.setText(customerName);
            mStoreTv.setText(inStoreName);
            mTextWriteEt.setText(applyReason);
            mAscriptionTv.setText(ascriptionName);
            mSubmitTv.setBackgroundResource(R.drawable.shape_btn_login2);

        }
    }

    private void initListener(){
        mTextWriteEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the character count; for example, a reason of "abc" displays 3.
                mWriteNumTv.setText(s.length()+"");
                setSubmit();
            }
        });
        mNameLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static flag is set before the picker is launched, and it carries the same
                // code that onMessageEvent matches to accept the chosen customer.
                SelectCustomersActivity.flag= AppConstant.APPLYSELECTCUSTOMERS;
                Intent intent = new Intent(ApplyMembershipActivity.this, SelectCustomersActivity.class);
                startActivity(intent);
            }
        });
        mStoreLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppChooseStoreActivity.flag = AppConstant.SHENQINGXUANZHEMWNDIAN;
                Intent intent = new Intent(ApplyMembershipActivity.this, AppChooseStoreActivity.class);
                startActivity(intent);
            }
        });
        mAscriptionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ascription list is keyed by the chosen in-store, so without one the click
                // only shows a toast; choosing a customer fills the out-store fields, not
                // inStoreUuid.
                if (inStoreUuid == null) {
                    ToastUtil.showShortToast(ApplyMembershipActivity.this, "请选择门店");
                    return;
                }
                Intent intent = new Intent(ApplyMembershipActivity.this, ChooseAscriptionActivity.class);
                intent.putExtra("inStoreUuid", inStoreUuid);
                startActivity(intent);
            }
        });
        mSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyReason = mTextWriteEt.getText().toString();
                // The button is made unclickable before sending so that repeated taps cannot post
                // twice; both callbacks in Submit make it clickable again.
                if (isSubmit) {
                    mSubmitTv.setClickable(false);
                    Submit();
                }
            }
        });
    }

    private void setSubmit(){
        // For example, a customer whose event carried no store leaves outStoreUuid null, so the
        // button stays grey and inactive even with reason text and a picked store.
        if (mTextWriteEt.getText().toString().length() > 0 && customerUuid != null && outStoreUuid != null && inStoreUuid != null) {
            isSubmit = true;
            mSubmitTv.setBackgroundResource(R.drawable.shape_btn_login2);
        } else {
            isSubmit = false;
            mSubmitTv.setBackgroundResource(R.drawable.shape_btn_e1e1e1_20dp);
        }
    }

    private void Submit(){
        Map<String, Object> map = new HashMap<>();
        // The request carries the reason read at click time, together with the chosen customer id,
        // the in-store id and the ascription id and name.
        map.put("type","0");
        map.put("customerUuid",customerUuid);
        map.put("applyReason",applyReason);
        map.put("inStoreUuid",inStoreUuid);
        map.put("inStaffUuid",ascriptionUuid);
        map.put("inStaffName",ascriptionName);
        new EasyRequestUtil<ResponseNodata>()
                .requestBodyData("http://www.server.example/timer/approval-server/approval/save", map, new OnSuccessCallback<ResponseNodata>() {
                    @Override
                    public void success(ResponseNodata data) {
                        dismissProgressDialog();
                        mSubmitTv.setClickable(true);
                        // A code of 0 means success: the result screen's static flag is set to 10
                        // before that screen opens, and this form closes. Any other code keeps the
                        // form open and shows the server's message.
                        if (data.getCode() == 0) {
                            ShoppingResultActivity.SHOPPINGRESULTFLAG=10;
                            Intent intent=new Intent(ApplyMembershipActivity.this,ShoppingResultActivity.class);
                            startActivity(intent);
                            finish();
                        }else {
                            ToastUtil.showShortToast(mContext,data.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        // On failure the form stays as it was, so the user can tap submit again.
                        mSubmitTv.setClickable(true);
                        dismissProgressDialog();
                        ToastUtil.showShortServerToast(mContext);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        // 收到信息
        if (event.getCode() == AppConstant.APPLYSELECTCUSTOMERS) {
            mNameTv.setText(event.getName());
            outStoreName = event.getInStoreName();
            outStoreUuid = event.getInStoreUuid();
            customerName = event.getName();
            customerUuid = event.getId();
            if (outStoreName != null) {
                if (inStoreName == null) {
                    mStoreTv.setText(outStoreName);
                }
            } else {
                ToastUtil.showShortToast(this, "当前顾客无会籍店，无法转会");
            }
        }else if (event.getCode() == AppConstant.SHENQINGXUANZHEMWNDIAN) {
            // Store picked: sets the in-store and overwrites whatever the store row showed,
            // including a customer's out-store name.
            inStoreName = event.getName();
            inStoreUuid = event.getId();
            mStoreTv.setText(event.getName());
        } else if (event.getCode() == AppConstant.INDEMNIFYSELECTCASCRIPTION) {
            ascriptionName = event.getName();
            ascriptionUuid = event.getId();
            mAscriptionTv.setText(ascriptionName);
        }
        // Runs after every event, even one with an unmatched code, so the button state always
        // matches the current selections.
        setSubmit();
    }
}
