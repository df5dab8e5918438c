/*
 * Screen for filing an indemnity approval request. The user picks a customer and a service project
 * in other screens, enters an amount and a reason, chooses cash or one of the customer's 权益金
 * accounts, and submits. When it is started with an ApprovalData extra, it prefills every field
 * and loads that customer's accounts. Customer and project choices arrive as EventBus
 * MessageEvents, told apart by their code. Each of these events, and each edit of the two text
 * fields, reruns setSubmit, which restyles the submit button. Submitting posts a map to the
 * approval service; on success it opens the result screen and closes this one.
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
import com.zalnomex.xmind.beans.CustAccountVOData;
import com.zalnomex.xmind.beans.CustAccountVOModel;
import com.zalnomex.xmind.beans.ResponseNodata;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 赔偿申请
 */
public class ApplyIndemnifyActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView mTitle;

    @BindView(R.id.act_apply_indemnify_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_apply_indemnify_name_ll)
    LinearLayout mNameLl;
    @BindView(R.id.act_apply_indemnify_project_tv)
    TextView mProjectTv;
    @BindView(R.id.act_apply_indemnify_project_ll)
    LinearLayout mProjectLl;

    @BindView(R.id.act_apply_indemnify_price_et)
    EditText mPriceEt;
    @BindView(R.id.act_apply_indemnify_price_ll)
    LinearLayout mPriceLl;

    @BindView(R.id.act_apply_indemnify_method_tv)
    TextView mMethodTv;
    @BindView(R.id.act_apply_indemnify_method_ll)
    LinearLayout mMethodLl;

    @BindView(R.id.layout_text_write_et)
    EditText mWriteEt;
    @BindView(R.id.layout_text_write_num_tv)
    TextView mWriteNumTv;
    @BindView(R.id.layout_text_write_ll)
    LinearLayout mWriteLl;

    @BindView(R.id.act_apply_indemnify_submit)
    TextView mSubmit;

    @BindView(R.id.act_apply_indemnify_quanyijin_ll)
    LinearLayout mQyjLl;
    @BindView(R.id.act_apply_indemnify_quanyijin_tv)
    TextView mQyjTv;
    @BindView(R.id.act_apply_indemnify_quanyijin_root_ll)
    LinearLayout mQyjRootLl;

    /**
     * Set only when the screen opens with an existing request to prefill. getCustAccount(true)
     * reads it again after the accounts load.
     */
    private ApprovalData mApprovalData;

    /**
     * Null until a customer is chosen or prefilled. The project row and setSubmit both depend on
     * customerUuid.
     */
    private String customerUuid = null, customerName = null;
    private String serverUuid;//项目ID
    private String serverName;//项目名称
    private String serverNum;//项目服务次数
    private String applyReason;//申请理由
    private String payAmount;//赔偿金额
    /**
     * The method picker produces only two codes: list index 0 maps to 0 and index 1 maps to 2. A
     * prefilled value is copied as it comes.
     */
    private int payType = 0;// 赔偿方式（0：现金 2：权益金）
    /**
     * Sent only when payType is 2, and reset to null whenever a new customer is picked.
     */
    private String custCardUuid;//权益金账户ID

    /**
     * Accounts of the current customer, refilled by getCustAccount. Positions match the rows that
     * onCmQyjPicker shows.
     */
    private List<CustAccountVOData> mQyjList = new ArrayList<>();

    private boolean isSubmit = false;

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_apply_indemnify;
    }

    @Override
    public void initData() {
        mTitle.setTitle("赔偿申请");
        initListener();

        // Absent when the screen is opened for a new request, in which case every field starts
        // empty.
        mApprovalData = (ApprovalData) getIntent().getSerializableExtra("mApprovalData");

        // Listeners are attached before the prefill below, so each setText fires the text
        // watchers. Example: at the reason setText the amount is still empty, so setSubmit leaves
        // the button grey; at the amount setText both texts are filled and the ids are set, so it
        // turns highlighted.
        if (null != mApprovalData) {
            customerUuid = mApprovalData.getCustomerUuid();

            // Started before the remaining fields are read. Because b is true, its callback later
            // overwrites the card choice with the prefilled one.
            getCustAccount(true);


            custCardUuid = mApprovalData.getCustCardUuid();
            customerName = mApprovalData.getCustomerName();
            applyReason = mApprovalData.getApplyReason();
            serverName = mApprovalData.getServerName();
            serverNum = mApprovalData.getServerNum();
            serverUuid = mApprovalData.getServerUuid();
            // Concatenating with an empty string turns whatever getPayAmount returns into text for
            // the EditText.
            payAmount = mApprovalData.getPayAmount() + "";

            mWriteEt.setText(applyReason);
            mNameTv.setText(customerName);
            mProjectTv.setText(serverName);
            mPriceEt.setText(payAmount);
            payType = mApprovalData.getPayType();
            // Any pay type other than 0 is shown as 权益金 and reveals the account row.
            if (mApprovalData.getPayType() == 0) {
                mMethodTv.setText("现金");
                mQyjRootLl.setVisibility(View.GONE);
            } else {
                mMethodTv.setText("权益金");
                mQyjRootLl.setVisibility(View.VISIBLE);
            }
            // A prefilled request enables the button outright, whatever the watchers decided
            // above.
            isSubmit = true;
            mSubmit.setBackgroundResource(R.drawable.shape_btn_login2);
        }
    }

    /**
     * Shows the loaded accounts by card name. The picked index points into mQyjList because data
     * is built in the same order, so the uuid read back belongs to the name shown. With no
     * accounts loaded, only a toast appears.
     */
    @SuppressLint("ResourceAsColor")
    public void onCmQyjPicker() {
        if (mQyjList.size() > 0) {
            List<String> data = new ArrayList<>();
            for (int i = 0; i < mQyjList.size(); i++) {
                data.add(mQyjList.get(i).getCardName());
            }
            SinglePicker<String> picker = new SinglePicker<>(this, data);
            picker.setCanLoop(false);//禁用循环
            picker.setTopBackgroundColor(0xFFFFFFFF);
            picker.setTopHeight(32);
            picker.setTopLineColor(0xFFEEEEEE);
            picker.setTopLineHeight(1);
            picker.setCancelTextColor(0xFF999999);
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

                    mQyjTv.setText(item);
                    // The index lookup relies on mQyjList keeping the same order while the picker
                    // is open.
                    custCardUuid = mQyjList.get(index).getUuid();
                }
            });
            picker.show();
        } else {
            ToastUtil.showShortToast(this, "该用户没有权益金账户");
        }
    }


    /**
     * Lets the user switch between cash and 权益金. The account row is visible only for 权益金.
     */
    @SuppressLint("ResourceAsColor")
    public void onConstellationPicker() {
        {
            SinglePicker<String> picker = new SinglePicker<>(this, new String[]{
                    "现金", "权益金"
            });
            picker.setCanLoop(false);//禁用循环
            picker.setTopBackgroundColor(0xFFFFFFFF);
            picker.setTopHeight(32);
            picker.setTopLineColor(0xFFEEEEEE);
            picker.setTopLineHeight(1);
            picker.setCancelTextColor(0xFF999999);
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
                    mMethodTv.setText(item);
                    // The raw index is replaced just below: index 0 stays 0, and index 1 becomes
                    // 2.
                    payType = index;
                    if (index == 0) {
                        payType = 0;
                        mQyjRootLl.setVisibility(View.GONE);
                    } else {
                        payType = 2;
                        mQyjRootLl.setVisibility(View.VISIBLE);
                    }
                }
            });
            picker.show();
        }
    }


    /**
     * Wires the two pickers, the two selection screens, the text watchers and submit. The
     * selection screens answer through onMessageEvent, not through an activity result.
     */
    private void initListener() {

        mQyjLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCmQyjPicker();
            }
        });
        mMethodLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onConstellationPicker();
            }
        });
        mNameLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static flag is set before the screen starts. onMessageEvent expects the
                // answer under the same INDEMNIFYSELECTCUSTOMERS code.
                SelectCustomersActivity.flag = AppConstant.INDEMNIFYSELECTCUSTOMERS;
                Intent intent = new Intent(ApplyIndemnifyActivity.this, SelectCustomersActivity.class);
                startActivity(intent);
            }
        });
        mProjectLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // customerUuid is passed to the project screen, so a customer must be chosen
                // first; otherwise a toast asks for one.
                if (customerUuid != null) {
                    ChooseAppProjectActivity.flag = AppConstant.INDEMNIFYSELECTCPROJECT;
                    Intent intent = new Intent(ApplyIndemnifyActivity.this, ChooseAppProjectActivity.class);
                    intent.putExtra("customerUuid", customerUuid);
                    startActivity(intent);
                } else {
                    ToastUtil.showShortToast(ApplyIndemnifyActivity.this, "请选择顾客");
                }
            }
        });
        mWriteEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the reason's character count, for example 12 after twelve characters are
                // typed, then rechecks the button state.
                mWriteNumTv.setText(editable.length() + "");
                setSubmit();
            }
        });
        mPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setSubmit();
            }
        });

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Amount and reason are read from the inputs at click time rather than kept in
                // step by the watchers.
                payAmount = mPriceEt.getText().toString();
                applyReason = mWriteEt.getText().toString();
                // Blocks repeated taps while the request is pending. Both callbacks in Submit turn
                // the button back on.
                mSubmit.setClickable(false);
                Submit();
            }
        });
    }

    /**
     * 获取顾客名下所有账户
     */
    private void getCustAccount(boolean b) {
        // b is true only on the prefill path in initData. In that case, after any successful
        // response, the card from mApprovalData replaces the first-account default chosen below.
        String url = "http://server.example/timer/account-server/account/getCustAccount/" + customerUuid;
        EasyRequestUtil<CustAccountVOModel> easyRequestUtil = new EasyRequestUtil<>();
        easyRequestUtil.requestGETData(url, new OnSuccessCallback<CustAccountVOModel>() {
            @Override
            public void success(CustAccountVOModel customAccountVOModel) {
                dismissProgressDialog();
                // A nonzero code keeps the old list and shows the server's message.
                if (customAccountVOModel.getCode() == 0) {
                    mQyjList.clear();
                    mQyjList.addAll(customAccountVOModel.getData());
                    // The first account becomes the default. An empty list clears the selection
                    // and leaves custCardUuid null.
                    if (mQyjList.size() > 0) {
                        mQyjTv.setText(mQyjList.get(0).getCardName());
                        custCardUuid = mQyjList.get(0).getUuid();
                    } else {
                        mQyjTv.setText("");
                        custCardUuid = null;
                    }
                } else {
                    ToastUtil.showShortToast(mContext, customAccountVOModel.getMsg());
                }

                // Runs after both branches, so even a nonzero code still restores the prefilled
                // card.
                if (b) {
                    custCardUuid = mApprovalData.getCustCardUuid();
                    mQyjTv.setText(mApprovalData.getCustCardName());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // An error only shows a toast. The list keeps what it held, which is empty after a
                // customer change.
                dismissProgressDialog();
                ToastUtil.showShortServerToast(mContext);
            }
        });
    }

    /**
     * 提交
     */
    private void Submit() {
        // type is sent as the string "2", while payType is sent as an int. custCardUuid is added
        // only for 权益金, so a cash request leaves that key out rather than sending null.
        String url = "http://server.example/timer/approval-server/approval/save";
        EasyRequestUtil<ResponseNodata> easyRequestUtil = new EasyRequestUtil<>();
        Map<String, Object> body = new HashMap<>();
        body.put("type", "2");
        body.put("customerUuid", customerUuid);
        if (payType == 2) {
            body.put("custCardUuid", custCardUuid);
        }
        body.put("serverUuid", serverUuid);
        body.put("serverName", serverName);
        body.put("payType", payType);
        body.put("payAmount", payAmount);
        body.put("applyReason", applyReason);

        easyRequestUtil.requestBodyData(url, body, new OnSuccessCallback<ResponseNodata>() {
            @Override
            public void success(ResponseNodata responseNodata) {
                dismissProgressDialog();
                // Re-enabled on every reply, success or failure, which undoes the disable in the
                // click handler.
                mSubmit.setClickable(true);
                if (responseNodata.getCode() == 0) {
                    // The result screen gets 10 through this static field rather than through an
                    // Intent extra, so it is set before startActivity.
                    ShoppingResultActivity.SHOPPINGRESULTFLAG = 10;
                    Intent intent1 = new Intent(ApplyIndemnifyActivity.this, ShoppingResultActivity.class);
                    startActivity(intent1);
                    finish();
                } else {
                    ToastUtil.showShortToast(mContext, responseNodata.getMsg());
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

    /**
     * Receives the choices from the customer and project screens on the main thread, told apart by
     * code. A new customer drops the card selection and account list, then reloads them with b
     * false, so no prefilled card comes back. A project event stores its name and id, and stores
     * its message as serverNum. Any other code only reruns setSubmit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == AppConstant.INDEMNIFYSELECTCUSTOMERS) {
            mNameTv.setText(event.getName());
            customerName = event.getName();
            customerUuid = event.getId();

            custCardUuid = null;
            mQyjList.clear();
            mQyjTv.setText("");
            getCustAccount(false);
        } else if (event.getCode() == AppConstant.INDEMNIFYSELECTCPROJECT) {
            mProjectTv.setText(event.getName());
            serverName = event.getName();
            serverUuid = event.getId();
            serverNum = event.getMessage();
        }
        setSubmit();
    }

    /**
     * Highlights the button only when the amount and reason are non-empty and both customerUuid
     * and serverUuid are set. Example: a typed amount and reason with no project chosen stays
     * grey. Every other case uses the grey shape.
     */
    private void setSubmit() {
        if (mPriceEt.getText().toString().length() > 0 && mWriteEt.getText().toString().length() > 0) {
            if (customerUuid != null && serverUuid != null) {
                isSubmit = true;
                mSubmit.setBackgroundResource(R.drawable.shape_btn_login2);
            } else {
                isSubmit = false;
                mSubmit.setBackgroundResource(R.drawable.shape_btn_e1e1e1_20dp);
            }
        } else {
            isSubmit = false;
            mSubmit.setBackgroundResource(R.drawable.shape_btn_e1e1e1_20dp);
        }
    }
}
