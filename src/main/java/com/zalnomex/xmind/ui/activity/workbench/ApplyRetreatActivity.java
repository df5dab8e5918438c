/*
 * Collects and submits a refund (退项) application for one customer's service item. initData wires
 * the listeners. When an ApprovalData extra is present, it pre-fills the form and fetches the card
 * accounts and the maximum refundable amount. Customer and item choices made in other screens come
 * back through EventBus to onMessageEvent, which resets dependent fields and fetches the data
 * again. Every change runs setSubmit, which recomputes isSubmit. The submit click checks the
 * entered amount against refundableAmount and, if isSubmit holds, posts the shared fields through
 * Submit.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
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
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.beans.ResponseNodata;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.EditInputFilter;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function : 申请退项
 */
public class ApplyRetreatActivity extends BaseActivity {


    @BindView(R.id.act_title)
    MyTitleView mTitle;

    @BindView(R.id.act_apply_retreat_name_tv)
    TextView mNameTv;

    @BindView(R.id.act_apply_retreat_name_ll)
    LinearLayout mNameLl;


    @BindView(R.id.act_apply_retreat_project_tv)
    TextView mProjectTv;

    @BindView(R.id.act_apply_retreat_project_ll)
    LinearLayout mProjectLl;

    @BindView(R.id.act_apply_retreat_num_tv)
    TextView mRetreatNumTv;

    @BindView(R.id.act_apply_retreat_time_ll)
    LinearLayout mTimeLl;


    @BindView(R.id.act_apply_retreat_balance_ev)
    EditText mBalanceEt;

    @BindView(R.id.act_apply_retreat_balance_ll)
    LinearLayout mBalanceLl;

    @BindView(R.id.layout_text_write_et)
    EditText mWriteEt;

    @BindView(R.id.layout_text_write_num_tv)
    TextView mWriteNumTv;

    @BindView(R.id.layout_text_write_ll)
    LinearLayout mWriteLl;

    @BindView(R.id.act_apply_retreat_submit)
    TextView mSubmit;

    @BindView(R.id.act_apply_indemnify_quanyijin_ll)
    LinearLayout mQyjLl;

    @BindView(R.id.act_apply_indemnify_quanyijin_tv)
    TextView mQyjTv;

    @BindView(R.id.act_apply_indemnify_quanyijin_root_ll)
    LinearLayout mQyjRootLl;

    @BindView(R.id.act_apply_indemnify_method_tv)
    TextView mMethodTv;

    @BindView(R.id.act_apply_indemnify_method_ll)
    LinearLayout mMethodLl;

    @BindView(R.id.act_apply_retreat_balance_tv)
    TextView mBalanceTv;


    /**
     * customerUuid and serverUuid stay null until chosen or pre-filled, and setSubmit and the
     * project row treat null as not chosen yet. Reset them to null, not "".
     */
    private String customerUuid = null;
    private String customerName = null;
    private String customerPhone;
    private String serverName;
    private String serverUuid;

    private String serverNum;
    /**
     * Written only by getMaxrefundableamount. It takes the server value on code 0 and "0.00" on
     * any other code, and it is left unchanged on a network error.
     */
    private String refundableAmount;

    private String payAmount;
    private String applyReason;

    private String custCardUuid = null;
    /**
     * Filled only by getCustAccount and cleared when the customer changes; the card picker's
     * positions index directly into this list.
     */
    private List<CustAccountVOData> mQyjList = new ArrayList<>();   // 权益金账户

    /**
     * The payment picker rewrites its second entry (index 1) to 2, so no path stores 1 here.
     */
    private int payType = 0;                                    //  0:现金   2:权益金

    /**
     * Non-null only when the screen was opened with the "mApprovalData" extra.
     * getCustAccount(true) reads it, so that call is made only inside the null check in initData.
     */
    private ApprovalData mApprovalData;

    @Override
    public int getLayoutId() {
        return R.layout.act_apply_retreat;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public void initData() {
        mTitle.setTitle("退项申请");

        initListener();

        //  退款金额
        Double mDouble = Double.parseDouble("9999999999999.99");                    //   整数位13位，小数为两位
        InputFilter[] filters = {new EditInputFilter(mDouble)};
        mBalanceEt.setFilters(filters);

        // When the extra is present, the form is pre-filled from it. Without it every field starts
        // empty and isSubmit keeps its false default.
        mApprovalData = (ApprovalData) getIntent().getSerializableExtra("mApprovalData");
        if (mApprovalData != null) {
            customerUuid = mApprovalData.getCustomerUuid();
            // Fired before the remaining fields are copied. The response arrives later and, with
            // flag true, replaces the default card with the one stored in mApprovalData.
            getCustAccount(true);
            customerName = mApprovalData.getCustomerName();
            applyReason = mApprovalData.getApplyReason();
            customerPhone = mApprovalData.getCustomerPhone();
            serverName = mApprovalData.getServerName();
            serverNum = mApprovalData.getServerNum();
            serverUuid = mApprovalData.getServerUuid();
            payAmount = mApprovalData.getPayAmount() + "";

            mRetreatNumTv.setText(serverNum + "");
            mWriteEt.setText(applyReason);
            mNameTv.setText(customerName);
            mProjectTv.setText(serverName);
            mBalanceEt.setText(payAmount);

            // The request path is built from customerUuid and serverUuid, and both are assigned
            // above.
            getMaxrefundableamount();

            // Any non-zero stored pay type is treated as card and stored as 2.
            if (mApprovalData.getPayType() == 0) {
                mMethodTv.setText("现金");
                mQyjRootLl.setVisibility(View.GONE);
            } else {
                payType = 2;
                mMethodTv.setText("权益金");
                mQyjRootLl.setVisibility(View.VISIBLE);
            }

            // The setText calls above already ran setSubmit through the text watchers. This forces
            // the enabled state from the stored data, and the next setSubmit (the account response
            // or any edit) recomputes it.
            isSubmit = true;
            mSubmit.setBackgroundResource(R.drawable.shape_btn_login2);

        }


    }

    /**
     * Asks the server for the largest refundable amount for the chosen customer and item, shows it
     * with a ¥ prefix and keeps it for the submit-time check. A non-zero response code falls back
     * to 0.00, which then blocks any positive refund: entering 5 against 0.00 is rejected.
     */
    private void getMaxrefundableamount() {
        String url = "https://www.server.example/timer/operation-server/custServer/getMaxRefundableAmount/"
                + customerUuid + "/" + serverUuid;
        new EasyRequestUtil<ResponseNoModel>().requestGETData(url, new OnSuccessCallback<ResponseNoModel>() {
            @Override
            public void success(ResponseNoModel model) {
                dismissProgressDialog();

                if (model.getCode() == 0) {
                    mBalanceTv.setText("¥" + model.getData());
                    refundableAmount = model.getData();
                } else {
                    mBalanceTv.setText("¥" + "0.00");
                    refundableAmount = "0.00";
                    ToastUtil.showShortToast(mContext, model.getMsg());
                }

            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception error) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(mContext);
            }
        });
    }

    /**
     * Loads the customer's card accounts into mQyjList and preselects the first one. flag is true
     * only for pre-filled data; the stored card from mApprovalData then replaces that default.
     */
    private void getCustAccount(boolean flag) {
        String url = "https://www.server.example/timer/account-server/account/getCustAccount/" + customerUuid;

        new EasyRequestUtil<CustAccountVOModel>().requestGETData(url, new OnSuccessCallback<CustAccountVOModel>() {
            @Override
            public void success(CustAccountVOModel model) {
                dismissProgressDialog();

                if (model.getCode() == 0) {

                    // Clearing before adding keeps a new customer's accounts from mixing with the
                    // previous customer's.
                    mQyjList.clear();
                    mQyjList.addAll(model.getData());

                    if (mQyjList.size() > 0) {
                        mQyjTv.setText(mQyjList.get(0).getCardName());
                        custCardUuid = mQyjList.get(0).getUuid();
                    } else {
                        custCardUuid = null;
                        mQyjTv.setText("");
                    }

                    // Re-evaluated because setting or clearing custCardUuid changes whether a card
                    // payment can be submitted.
                    setSubmit();

                } else {
                    ToastUtil.showShortToast(mContext, model.getMsg());

                }
                // This runs whether or not the response code was 0, so with flag true the stored
                // card replaces the default in both cases. The error callback skips it entirely.
                if (flag) {
                    custCardUuid = mApprovalData.getCustCardUuid();
                    mQyjTv.setText(mApprovalData.getCustCardName());
                    setSubmit();
                }


            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception error) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(mContext);
            }
        });

    }

    /**
     * 选择权益金账号
     */
    @SuppressLint("ResourceAsColor")
    public void onCmQyjPicker() {
        // Shows a single-choice picker of card names. The picked position maps back to the same
        // index in mQyjList to get the card uuid.
        if (mQyjList.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < mQyjList.size(); i++) {
                list.add(mQyjList.get(i).getCardName());
            }

            SinglePicker<String> picker = new SinglePicker<>(this, list);
            picker.setCanLoop(false);
            picker.setTopBackgroundColor(0xFFFFFFFF);
            picker.setTopHeight(32);
            picker.setTopLineColor(0xffeeeeee);
            picker.setTopLineHeight(1);
            picker.setCancelTextColor(0xff999999);
            picker.setCancelTextSize(16);
            picker.setSubmitTextColor(0xff108ee9);
            picker.setSubmitTextSize(16);
            picker.setSelectedTextColor(0xff333333);
            picker.setUnSelectedTextColor(0xc9999999);
            picker.setWheelModeEnable(false);
            LineConfig config = new LineConfig();
            config.setColor(getResources().getColor(R.color.color_eeeeee));//线颜色
            config.setAlpha(120);//线透明度
            picker.setLineConfig(config);
            picker.setItemWidth(200);
            picker.setBackgroundColor(0xffffffff);
            picker.setSelectedIndex(7);
            picker.setOnItemPickListener(new OnItemPickListener<String>() {
                @Override
                public void onItemPicked(int position, String item) {
                    mQyjTv.setText(item);
                    custCardUuid = mQyjList.get(position).getUuid();
                    setSubmit();
                }
            });
            picker.show();
        } else {
            // An empty list means either no customer is chosen yet or the chosen customer has no
            // card accounts; customerUuid tells the two apart.
            if (customerUuid != null) {
                ToastUtil.showShortToast(this, "该用户没有权益金账户");
            } else {
                ToastUtil.showShortToast(this, "请选择用户");
            }
        }
    }


    /**
     * 付款方式
     */
    @SuppressLint("ResourceAsColor")
    public void onConstellationPicker() {
        // Offers cash (index 0) or card (index 1). The chosen index is stored in payType, and
        // index 1 is then rewritten to 2.
        SinglePicker<String> picker = new SinglePicker<>(this, new String[]{"现金", "权益金"});
        picker.setCanLoop(false);
        picker.setTopBackgroundColor(0xFFFFFFFF);
        picker.setTopHeight(32);
        picker.setTopLineColor(0xffeeeeee);
        picker.setTopLineHeight(1);
        picker.setCancelTextColor(0xff999999);
        picker.setCancelTextSize(16);
        picker.setSubmitTextColor(0xff108ee9);
        picker.setSubmitTextSize(16);
        picker.setSelectedTextColor(0xff333333);
        picker.setUnSelectedTextColor(0xc9999999);
        picker.setWheelModeEnable(false);
        LineConfig config = new LineConfig();
        config.setColor(getResources().getColor(R.color.color_eeeeee));//线颜色
        config.setAlpha(120);//线透明度
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xffffffff);
        picker.setSelectedIndex(7);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                mMethodTv.setText(item);
                payType = index;
                // Switching to cash hides the card row and drops the card uuid. Submit then sends
                // no card, and setSubmit no longer requires one.
                if (index == 0) {
                    mQyjRootLl.setVisibility(View.GONE);
                    custCardUuid = null;
                } else {
                    payType = 2;
                    mQyjRootLl.setVisibility(View.VISIBLE);
                }
                setSubmit();
            }
        });
        picker.show();
    }

    /**
     * Hooks every input to a picker, a selection screen or setSubmit, so the submit state follows
     * each change.
     */
    private void initListener() {

        mQyjLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCmQyjPicker();
            }
        });

        mMethodLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConstellationPicker();
            }
        });


        mNameLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static flag is set before the screen opens. onMessageEvent handles events
                // carrying this same code as the chosen customer.
                SelectCustomersActivity.flag = AppConstant.TUIZHUANGXUANZHEGUKE;
                Intent intent = new Intent(ApplyRetreatActivity.this, SelectCustomersActivity.class);
                startActivity(intent);
            }
        });


        mProjectLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item screen is given the customer uuid, so this row refuses to open until a
                // customer is set.
                if (customerUuid != null) {
                    ChooseAppProjectActivity.flag = AppConstant.TUIZHUANGXUANZHEXIANGMU;
                    Intent intent = new Intent(ApplyRetreatActivity.this, ChooseAppProjectActivity.class);
                    intent.putExtra("customerUuid", customerUuid);
                    startActivity(intent);
                } else {
                    ToastUtil.showShortToast(ApplyRetreatActivity.this, "请选择顾客");

                }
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
                // Shows the character count of the reason text; the reason must also be non-empty
                // for setSubmit.
                mWriteNumTv.setText(s.length() + "");

                setSubmit();
            }
        });

        mBalanceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setSubmit();
            }
        });

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 忽略快速重复点击
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) return;
                // Only a click that gets past the 500 ms window updates the timestamp.
                lastClickTime = System.currentTimeMillis();
                payAmount = mBalanceEt.getText().toString().trim();
                applyReason = mWriteEt.getText().toString().trim();

                BigDecimal mBigDecimal;
                BigDecimal payBigDecimal;
                // A null or empty string becomes a null BigDecimal, which skips the limit check
                // below instead of being parsed.
                if (refundableAmount != null && !refundableAmount.equals("")) {
                    mBigDecimal = new BigDecimal(refundableAmount);
                } else {
                    mBigDecimal = null;
                }

                if (payAmount != null && !payAmount.equals("")) {
                    payBigDecimal = new BigDecimal(payAmount);
                } else {
                    payBigDecimal = null;
                }

                // Re-read without trim, so Submit sends the reason with any surrounding
                // whitespace.
                applyReason = mWriteEt.getText().toString();

                // compareTo returns 1 only when the entered amount is larger. With refundable
                // 100.00, an entry of 120 returns 1 and stops here, while 100 compares equal and
                // passes. If either value is missing, no limit applies.
                if (payBigDecimal != null && mBigDecimal != null && payBigDecimal.compareTo(mBigDecimal) == 1) {
                    ToastUtil.showLongStrToast(ApplyRetreatActivity.this, "退款金额不可大于可退金额");
                    return;
                }

                // When isSubmit is false the click does nothing. Otherwise clicking is disabled
                // until the request callback re-enables it, so the same application is not posted
                // twice.
                if (isSubmit) {
                    mSubmit.setClickable(false);
                    Submit();
                }
            }
        });
    }

    /**
     * Posts the application as a map body with type "3", adding custCardUuid only for card
     * payment. On code 0 it stores 10 in ShoppingResultActivity's static flag, opens that screen
     * and finishes this one. Otherwise it re-enables the button and shows the server message or an
     * error toast.
     */
    private void Submit() {

        Map<String, Object> mMap = new HashMap<>();
        mMap.put("type", "3");
        mMap.put("customerUuid", customerUuid);
        mMap.put("serverUuid", serverUuid);
        mMap.put("serverNum", serverNum);
        mMap.put("serverName", serverName);
        mMap.put("refundableAmount", refundableAmount);
        mMap.put("payAmount", payAmount);
        mMap.put("applyReason", applyReason);
        mMap.put("payType", payType);
        if (payType == 2) {
            mMap.put("custCardUuid", custCardUuid);
        }

        new EasyRequestUtil<ResponseNodata>().requestBodyData("https://www.server.example/timer/approval-server/approval/save", mMap, new OnSuccessCallback<ResponseNodata>() {
            @Override
            public void success(ResponseNodata model) {
                dismissProgressDialog();
                mSubmit.setClickable(true);
                if (model.getCode() == 0) {

                    ShoppingResultActivity.SHOPPINGRESULTFLAG = 10;
                    Intent intent = new Intent(ApplyRetreatActivity.this, ShoppingResultActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showShortToast(mContext, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception error) {
                mSubmit.setClickable(true);
                dismissProgressDialog();
                ToastUtil.showShortServerToast(mContext);
            }
        });

    }

    /**
     * Runs on the main thread because it writes to views. It handles the customer and item choices
     * by event code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        // A new customer invalidates the chosen item and card, so both are cleared. Accounts are
        // then fetched again with flag false so the new default card is kept.
        if (event.getCode() == AppConstant.TUIZHUANGXUANZHEGUKE) {

            mNameTv.setText(event.getName());
            customerName = event.getName();
            customerUuid = event.getId();
            customerPhone = event.getMessage();

            mProjectTv.setText("");
            serverName = "";
            serverUuid = null;
            serverNum = "";
            mRetreatNumTv.setText(serverNum);
            custCardUuid = null;
            mQyjList.clear();
            mQyjTv.setText("");

            getCustAccount(false);
        } else if (event.getCode() == AppConstant.TUIZHUANGXUANZHEXIANGMU) {

            mProjectTv.setText(event.getName());
            serverName = event.getName();
            serverUuid = event.getId();
            serverNum = event.getMessage();
            mRetreatNumTv.setText(serverNum);
            // The refundable amount depends on the item, so it is fetched again on every item
            // change.
            getMaxrefundableamount();

        }
        // Runs for every event, including codes that neither branch handles.
        setSubmit();

    }

    private long lastClickTime = 0;//最后一次点击的时间
    /**
     * Gate for the submit click. setSubmit writes it, and initData sets it directly for pre-filled
     * data.
     */
    private boolean isSubmit = false;

    private static final int FAST_CLICK_DELAY_TIME = 500;// 快速点击的时间间隔

    /**
     * Enables the button only when the amount and the reason are non-empty and both a customer and
     * an item are chosen. Card payment also needs custCardUuid: with payType 2, all text filled
     * and no card picked, isSubmit stays false and the button keeps its disabled background.
     */
    private void setSubmit() {

        if (payType != 2) {
            if (mBalanceEt.getText().toString().length() > 0
                    && mWriteEt.getText().toString().length() > 0
                    && customerUuid != null
                    && serverUuid != null) {
                isSubmit = true;
                mSubmit.setBackgroundResource(R.drawable.shape_btn_login2);
            } else {
                isSubmit = false;
                mSubmit.setBackgroundResource(R.drawable.shape_btn_e1e1e1_20dp);
            }
        } else {
            if (mBalanceEt.getText().toString().length() > 0
                    && mWriteEt.getText().toString().length() > 0
                    && customerUuid != null
                    && serverUuid != null
                    && custCardUuid != null) {
                isSubmit = true;
                mSubmit.setBackgroundResource(R.drawable.shape_btn_login2);
            } else {
                isSubmit = false;
                mSubmit.setBackgroundResource(R.drawable.shape_btn_e1e1e1_20dp);
            }
        }

    }

}
