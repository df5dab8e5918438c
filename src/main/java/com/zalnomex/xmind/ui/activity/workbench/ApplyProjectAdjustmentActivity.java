/*
 * Builds and submits a "remaining item" adjustment request: the user picks a customer, a service
 * project for that customer, an increase or decrease, and types a reason. Customer and project
 * choices come back from SelectCustomersActivity and ChooseAppProjectActivity as MessageEvents on
 * the main thread. Before starting a chooser, the activity sets that chooser's static flag to the
 * constant it later matches in onMessageEvent. setSubmit recomputes isSubmit after each edit or
 * event, and a submit tap sends only while it is true. An ApprovalData intent extra, when present,
 * fills every field in advance.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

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
 * 余项调整
 */
public class ApplyProjectAdjustmentActivity extends BaseActivity {


    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_apply_project_adjustment_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_apply_project_adjustment_name_ll)
    LinearLayout mNameLl;
    @BindView(R.id.act_apply_project_adjustment_write_et)
    EditText mWriteEt;
    @BindView(R.id.act_apply_project_adjustment_write_num_tv)
    TextView mWriteNumTv;
    @BindView(R.id.act_apply_project_adjustment_submit)
    TextView mSubmit;
    @BindView(R.id.act_apply_project_adjustment_project_tv)
    TextView mProjectTv;
    @BindView(R.id.act_apply_project_adjustment_project_ll)
    LinearLayout mProjectLl;
    @BindView(R.id.act_apply_project_adjustment_num_tv)
    TextView mNumTv;
    @BindView(R.id.act_apply_project_adjustment_num_ll)
    LinearLayout mNumLl;

    /**
     * Null unless the activity was opened with the "mApprovalData" extra.
     */
    private ApprovalData mApprovalData;

    /**
     * A null customerUuid means no customer chosen yet; the project row and setSubmit both check
     * for it.
     */
    private String customerUuid = null;
    private String customerName = null;
    private String customerPhone;
    private String applyReason;
    /**
     * Starts as "1" so a request sent without opening the picker counts as an increase; the picker
     * stores "1" or "-1".
     */
    private String serverNum = "1";
    /**
     * A null serverUuid means no project chosen; it is reset whenever the customer changes.
     */
    private String serverUuid = null;


    /**
     * Gate for the submit tap; it changes only in setSubmit or when prefilled data is loaded.
     */
    private boolean isSubmit = false;


    @Override
    public void initData() {
        mTitle.setTitle("余项调整");
        initListener();

        mApprovalData = (ApprovalData) getIntent().getSerializableExtra("mApprovalData");
        if (mApprovalData != null) {
            customerUuid = mApprovalData.getCustomerUuid();
            customerName = mApprovalData.getCustomerName();
            applyReason = mApprovalData.getApplyReason();
            customerPhone = mApprovalData.getCustomerPhone();
            serverNum = mApprovalData.getServerNum();
            serverUuid = mApprovalData.getServerUuid();

            // Any value other than "1" shows the decrease label, matching the picker, which stores
            // "-1" for its second option.
            if (serverNum.equals("1")) {
                mNumTv.setText("增加一次");
            } else {
                mNumTv.setText("减少一次");
            }

            mProjectTv.setText(mApprovalData.getServerName());
            mWriteEt.setText(applyReason);
            mNameTv.setText(customerName);
            // Prefilled data enables submission directly, without going through setSubmit's
            // checks.
            isSubmit = true;
            mSubmit.setBackgroundResource(R.drawable.shape_btn_login2);
        }
    }

    private void initListener() {

        mNumLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConstellationPicker();

            }
        });

        mProjectLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Projects are chosen per customer, so the project list opens only after a
                // customer is picked; otherwise a toast asks for a customer.
                if (customerUuid != null) {
                    // The static flag must be set before startActivity; its value is the event
                    // code onMessageEvent matches for the returned project.
                    ChooseAppProjectActivity.flag = AppConstant.INDEMNIFYSELECTCPROJECTS;
                    Intent intent = new Intent(ApplyProjectAdjustmentActivity.this, ChooseAppProjectActivity.class);
                    intent.putExtra("customerUuid", customerUuid);
                    startActivity(intent);
                } else {
                    ToastUtil.showShortToast(ApplyProjectAdjustmentActivity.this, "请选择顾客");
                }

            }
        });

        mNameLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the project chooser, this flag is the code the customer result comes
                // back with.
                SelectCustomersActivity.flag = AppConstant.YUXIANGTIAOZHENGXUANZHEGUKE;
                Intent intent = new Intent(ApplyProjectAdjustmentActivity.this, SelectCustomersActivity.class);
                startActivity(intent);
            }
        });


        mWriteEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length, e.g. typing "abc" shows 3, then re-runs setSubmit
                // because an empty reason disables submission.
                mWriteNumTv.setText(s.length() + "");
                setSubmit();

            }
        });

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The reason is read at tap time, so the text watcher does not need to keep
                // applyReason in sync.
                applyReason = mWriteEt.getText().toString();

                if (isSubmit) {
                    // Disabling the button before the request stops repeated taps from sending
                    // twice; both callbacks enable it again.
                    mSubmit.setClickable(false);
                    Submit();
                }
            }
        });
    }

    /**
     * 提交
     */
    private void Submit() {
        showDialog();
        Map<String, Object> mMap = new HashMap<>();
        // The request body sends the type "5" with the customer, the reason, the project and the
        // signed count, all taken from the fields at the moment of the call.
        mMap.put("type", "5");
        mMap.put("customerUuid", customerUuid);
        mMap.put("customerName", customerName);
        mMap.put("applyReason", applyReason);
        mMap.put("serverUuid", serverUuid);
        mMap.put("serverNum", serverNum);
        EasyRequestUtil<ResponseNodata> mEasyRequestUtil = new EasyRequestUtil<>();
        mEasyRequestUtil
                .requestBodyData("https://www.company.example/timer/approval-server/approval/save"
                        , mMap, new OnSuccessCallback<ResponseNodata>() {
                    @Override
                    public void success(ResponseNodata data) {
                        dismissProgressDialog();
                        mSubmit.setClickable(true);
                        // Code 0 means the save succeeded: the result screen's static flag is set
                        // before it starts, and finish removes this form from the back stack.
                        if (data.getCode() == 0) {
                            ShoppingResultActivity.SHOPPINGRESULTFLAG = 10;
                            Intent intent = new Intent(ApplyProjectAdjustmentActivity.this, ShoppingResultActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            // On a non-zero code the server's message is shown and the form stays
                            // as it is, so the user can retry.
                            ToastUtil.showShortToast(mContext, data.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        mSubmit.setClickable(true);
                        dismissProgressDialog();
                        ToastUtil.showShortServerToast(mContext);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_apply_project_adjustment;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent code) {

        // Customer chosen: if it differs from the previous one, or none was set, the old project
        // is cleared, since it belonged to another customer. Example: with customer A and project
        // P chosen, picking B clears P and disables submit; picking A again keeps P.
        if (code.getCode() == AppConstant.YUXIANGTIAOZHENGXUANZHEGUKE) {
            mNameTv.setText(code.getName());
            customerName = code.getName();
            if (customerUuid == null || !customerUuid.equals(code.getId())) {
                serverUuid = null;
                mProjectTv.setText("");
            }
            customerUuid = code.getId();
            // The phone number arrives in the event's message field.
            customerPhone = code.getMessage();
        } else if (code.getCode() == AppConstant.INDEMNIFYSELECTCPROJECTS) {
            mProjectTv.setText(code.getName());
            serverUuid = code.getId();
        }

        // Runs after every event, including codes neither branch handles, so the button state
        // always matches the current fields.
        setSubmit();

    }

    private void setSubmit() {

        // Submission needs all three: a non-empty reason, a customer and a project.
        if (mWriteEt.getText().toString().length() > 0 && customerUuid != null && serverUuid != null) {
            isSubmit = true;
            mSubmit.setBackgroundResource(R.drawable.shape_btn_login2);
        } else {
            isSubmit = false;
            mSubmit.setBackgroundResource(R.drawable.shape_btn_e1e1e1_20dp);

        }
    }


    @SuppressLint("ResourceAsColor")
    public void onConstellationPicker() {
        // Two options; onItemPicked maps index 0 to "1" and any other index to "-1".
        SinglePicker<String> picker = new SinglePicker<>(this, new String[]{
                "增加一次", "减少一次"
        });
        picker.setCanLoop(false);//禁用循环
        picker.setTopBackgroundColor(0xFFFFFFFF);
        picker.setTopHeight(32);
        picker.setTopLineColor(0xFFeeeeee);
        picker.setTopLineHeight(1);
        picker.setCancelTextColor(0xff999999);
        picker.setCancelTextSize(16);
        picker.setSubmitTextColor(0xFF108EE9);
        picker.setSubmitTextSize(16);
        picker.setSelectedTextColor(0xFF333333);
        picker.setUnSelectedTextColor(0xC9999999);
        picker.setWheelModeEnable(false);
        LineConfig config = new LineConfig();
        config.setColor(getResources().getColor(R.color.color_eeeeee));//线颜色
        config.setAlpha(120);//线透明度
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFFFFFFF);
        picker.setSelectedIndex(7);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The label and serverNum change together, so the shown text always matches the
                // value sent.
                mNumTv.setText(item);
                if (index == 0) {
                    serverNum = "1";
                } else {
                    serverNum = "-1";
                }
            }
        });
        picker.show();
    }

}
