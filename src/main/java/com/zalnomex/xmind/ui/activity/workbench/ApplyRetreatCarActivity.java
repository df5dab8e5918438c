/*
 * Lets a user apply to refund a customer's member card. The user picks a customer, the screen
 * loads that customer's card accounts and balance from the server, the user enters an amount and
 * reason, and the screen posts an approval request. initData wires the listeners and an amount
 * input filter. When an ApprovalData extra is present, initData prefills the form from it and
 * loads accounts in edit mode. The chosen customer comes back as an EventBus MessageEvent after
 * SelectCustomersActivity is opened, which resets the card and refetches accounts. payAmount,
 * custCardUuid and isSubmit are shared by the fetch callback, the card picker, the text watchers
 * and the submit handler, and the submit handler checks them before Submit sends the request.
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
 * 申请退卡
 */

public class ApplyRetreatCarActivity extends BaseActivity {


    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_apply_retreat_car_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_apply_retreat_car_name_ll)
    LinearLayout mNameLl;
    @BindView(R.id.act_apply_retreat_car_balance_tv)
    TextView mBalanceTv;
    @BindView(R.id.act_apply_retreat_car_balance_ll)
    LinearLayout mBalanceLl;
    @BindView(R.id.act_apply_retreat_balance_ev)
    EditText mBalanceEt;
    @BindView(R.id.act_apply_retreat_car_mode_tv)
    TextView mModeTv;
    @BindView(R.id.act_apply_retreat_car_mode_ll)
    LinearLayout mModeLl;
    @BindView(R.id.act_apply_retreat_car_bank_number_tv)
    EditText mBankNumberTv;
    @BindView(R.id.act_apply_retreat_car_bank_number_ll)
    LinearLayout mBankNumberLl;
    @BindView(R.id.act_apply_retreat_car_bank_number_et)
    EditText mBankNumberEt;
    @BindView(R.id.act_apply_retreat_car_bank_name_ll)
    LinearLayout mBankNameLl;
    @BindView(R.id.act_apply_retreat_car_bank_user_name_tv)
    EditText mBankUserNameTv;
    @BindView(R.id.act_apply_retreat_car_bank_user_name_ll)
    LinearLayout mBankUserNameLl;
    @BindView(R.id.act_apply_retreat_car_bank_ll)
    LinearLayout mCarBankLl;
    @BindView(R.id.act_apply_balance_adjustmen_associator_tv)
    TextView mAssociatorTv;
    @BindView(R.id.act_apply_balance_adjustmen_associator_ll)
    LinearLayout mAssociatorLl;
    @BindView(R.id.layout_text_write_et)
    EditText mWriteEt;
    @BindView(R.id.layout_text_write_num_tv)
    TextView mWriteNumTv;
    @BindView(R.id.layout_text_write_ll)
    LinearLayout mWriteLl;
    @BindView(R.id.act_apply_retreat_car_submit)
    TextView mSubmit;//提交
    /**
     * Null means no customer is chosen yet. The card picker and setSubmit both test it.
     */
    private String customerUuid = null;
    private String customerName = null;//赋值用户名
    private String applyReason;//申请理由
    private String custCardUuid;//会员卡id
    private String bankName;//客户银行名称
    private String bankCard;//客户银行卡号
    private String bankAccount;//客户银行户名
    private String customerPhone;//客户联系方式
    /**
     * Refundable balance of the selected card, kept as text. It stays "0" until a fetch or the
     * picker sets it, and the submit handler treats exactly "0" as no balance.
     */
    private String payAmount = "0";//可调用余额
    /**
     * Only set from ApprovalData in this class. When it is 1, the submit handler reads the three
     * bank fields.
     */
    private int payType = 0;//付款方式
    private ApprovalData mApprovalData;

    /**
     * 会员卡data
     */
    private List<CustAccountVOData> mQyjList = new ArrayList<>();

    /**
     * A submit tap that comes less than 500 ms after the last accepted tap is ignored.
     */
    private static final int FAST_CLICK_DELAY_TIME = 500; // 快速点击间隔
    private long lastClickTime = 0;
    /**
     * Mirrors the submit button's style. setSubmit recomputes it, and the edit flow sets it
     * directly.
     */
    private boolean isSubmit = false;//判断能否提交

    @Override
    public int getLayoutId() {
        return R.layout.act_apply_retreat_car;
    }

    @Override
    public void initData() {
        mTitle.setTitle("退卡申请");
        initListener();
        //最大值
        Double maxValue = Double.parseDouble("99999999999999999999.99");
        InputFilter[] filters = {new EditInputFilter(maxValue)};
        mBalanceEt.setFilters(filters);

        //修改流程添加
        mApprovalData = (ApprovalData) getIntent().getSerializableExtra("mApprovalData");
        if (mApprovalData != null) {
            customerUuid = mApprovalData.getCustomerUuid();
            // The fetch is asynchronous, so the fields below are set first. When the response
            // arrives, its callback restores custCardUuid and recomputes payAmount from the
            // matching account.
            getCustAccount(true);
            customerName = mApprovalData.getCustomerName();
            applyReason = mApprovalData.getApplyReason();
            customerPhone = mApprovalData.getCustomerPhone();
            payType = mApprovalData.getPayType();
            payAmount = mApprovalData.getPayAmount() + "";
            // In the edit flow the bank section is hidden and the mode shows cash.
            mCarBankLl.setVisibility(View.GONE);
            mModeTv.setText("现金");
            mAssociatorTv.setText(mApprovalData.getCustCardName());
            mBalanceTv.setText("¥" + payAmount);
            mWriteEt.setText(applyReason);
            mNameTv.setText(customerName);
            mBalanceEt.setText(mApprovalData.getPayAmount());
            // Enabled directly rather than through setSubmit, since the prefilled reason, amount
            // and customer would pass its checks anyway.
            isSubmit = true;
            mSubmit.setBackgroundResource(R.drawable.shape_btn_login2);
        }
    }

    private void initListener() {
        //选择会员卡
        mAssociatorLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accounts are loaded per customer, so the picker needs a customer first.
                if (customerUuid != null) {
                    onCmQyjPicker();
                } else {
                    ToastUtil.showShortToast(ApplyRetreatCarActivity.this, "请选择顾客");
                }
            }
        });

        //选择顾客
        mNameLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This static flag tells SelectCustomersActivity which event code to post back.
                // onMessageEvent matches the same constant.
                SelectCustomersActivity.flag = AppConstant.TUIKASHENQIXUANZHEGUKE;
                Intent intent = new Intent(ApplyRetreatCarActivity.this, SelectCustomersActivity.class);
                startActivity(intent);
            }
        });
        //申请理由
        mWriteEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the reason's current length, then rechecks whether submit is allowed.
                mWriteNumTv.setText(s.length() + "");
                setSubmit();
            }
        });

        //银行户名
        mBankUserNameTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setSubmit reads only the reason, the amount and the customer, so this watcher
                // (like the two bank watchers below) just refreshes the button state.
                setSubmit();
            }
        });
        //银行卡号
        mBankNumberTv.addTextChangedListener(new TextWatcher() {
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
        //开户行名称
        mBankNumberEt.addTextChangedListener(new TextWatcher() {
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
                // Debounce: the time is recorded only for a tap that gets through, so a burst of
                // rapid taps counts once.
                long time = System.currentTimeMillis();
                if ((time - lastClickTime) < FAST_CLICK_DELAY_TIME) {
                    //双击不起效
                    return;
                }
                lastClickTime = time;

                applyReason = mWriteEt.getText().toString();
                if (payType == 1){
                    bankName = mBankNumberEt.getText().toString();
                    bankCard = mBankNumberTv.getText().toString();
                    bankAccount = mBankUserNameTv.getText().toString();
                }
                // This check comes before isSubmit, so a customer with no cards gets this toast
                // even when the form is complete.
                if (mQyjList.size() <= 0) {
                    ToastUtil.showShortToast(ApplyRetreatCarActivity.this, "用户没有会员卡");
                } else {
                    if (isSubmit) {
                        // Exact string match on "0", the value set when the chosen card has no
                        // balance or no card was found.
                        if (payAmount.equals("0")) {
                            ToastUtil.showShortToast(ApplyRetreatCarActivity.this, "卡内暂无余额");
                        } else {
                            //不能超过可退金额
                            String s1 = mBalanceEt.getText().toString().trim();
                            BigDecimal bigDecimal = null;
                            // An empty amount leaves bigDecimal null. The branch below then
                            // refreshes the button and returns without sending.
                            if (s1 != null && !s1.equals("")) {
                                bigDecimal = new BigDecimal(s1);
                            }
                            BigDecimal bigDecimal2 = null;

                            if (payAmount != null && !payAmount.equals("")) {
                                bigDecimal2 = new BigDecimal(payAmount);
                            }

                            applyReason = mWriteEt.getText().toString();
                            if (bigDecimal == null) {
                                setSubmit();
                                return;
                            }
                            // compareTo returns 1 only when the entered amount is larger. For
                            // example, 150.5 against a balance of 100 shows the toast. 100.00
                            // against 100 compares as 0, because scale is ignored, so it submits.
                            if (bigDecimal.compareTo(bigDecimal2) == 1) {
                                ToastUtil.showLongStrToast(ApplyRetreatCarActivity.this, "退款金额不可大于可退金额");
                            } else {
                                // The button stays unclickable while the request is in flight.
                                // Both request callbacks make it clickable again.
                                mSubmit.setClickable(false);
                                Submit();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the approval with type "4". The amount is the trimmed field text, and the card balance
     * goes as refundableAmount. The progress dialog opened here is closed by either callback.
     */
    private void Submit() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "4");
        map.put("customerUuid", customerUuid);//客户id
        map.put("payType", payType + "");//付款方式
        map.put("payAmount", mBalanceEt.getText().toString().trim());//调整金额
        map.put("applyReason", applyReason);//申请理由
        map.put("custCardUuid", custCardUuid);//会员卡id
        map.put("refundableAmount", payAmount);//可退金额
        new EasyRequestUtil<ResponseNodata>().requestBodyData("http://server.example/timer/approval-server/approval/save", map, new OnSuccessCallback<ResponseNodata>() {
            @Override
            public void success(ResponseNodata data) {
                dismissProgressDialog();
                mSubmit.setClickable(true);
                // A code of 0 means the approval was saved. The result screen reads its static
                // flag (10 here) to choose what to show, and this screen finishes. Any other code
                // shows the server's message.
                if (data.getCode() == 0) {
                    //提交成功
                    ShoppingResultActivity.SHOPPINGRESULTFLAG = 10;
                    Intent intent = new Intent(ApplyRetreatCarActivity.this, ShoppingResultActivity.class);
                    startActivity(intent);
                    finish();
                } else {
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

    /**
     * 选择用户
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        //选择顾客
        if (event.getCode() == AppConstant.TUIKASHENQIXUANZHEGUKE) {
            // The event carries the customer's name, id and phone, in its name, id and message
            // fields.
            mNameTv.setText(event.getName());
            customerName = event.getName();//赋值用户名
            customerUuid = event.getId();
            customerPhone = event.getMessage();//客户电话
            // The progress dialog is dismissed by getCustAccount's success or error callback.
            showDialog();
            // The old card is cleared before the refetch, so a failed fetch cannot leave the
            // previous customer's card selected.
            custCardUuid = null;
            mQyjList.clear();
            mAssociatorTv.setText("");
            getCustAccount(false);
        }
        // Runs for every event code, not only customer selection.
        setSubmit();

    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    /**
     * Submit is allowed only when the reason and amount are non-empty and a customer is set. For
     * example, a reason "ok", an amount "50" and a chosen customer turn the button active.
     * Clearing the amount turns it grey again.
     */
    private void setSubmit() {
        //判定能否提交
        if (mWriteEt.getText().toString().length() > 0 &&
                mBalanceEt.getText().toString().length() > 0 &&
                customerUuid != null) {
            isSubmit = true;
            mSubmit.setBackgroundResource(R.drawable.shape_btn_login2);
        } else {
            isSubmit = false;
            mSubmit.setBackgroundResource(R.drawable.shape_btn_e1e1e1_20dp);
        }
    }

    /**
     * 获取用户权益金账号
     */
    private void getCustAccount(boolean isCheck) {
        // customerUuid is appended as the last path segment.
        String url = "http://server.example/timer/account-server/account/getCustAccountForApproval/" + customerUuid;
        new EasyRequestUtil<CustAccountVOModel>().requestGETData(url, new OnSuccessCallback<CustAccountVOModel>() {
            @Override
            public void success(CustAccountVOModel data) {
                dismissProgressDialog();
                if (data.getCode() == 0) {
                    mQyjList.clear();
                    mQyjList.addAll(data.getData());
                    // The first account is taken as the default card and balance. A null or empty
                    // balance is shown as ¥0.00.
                    if (mQyjList.size() > 0) {

                        if (mQyjList.get(0).getBalance() == null || mQyjList.get(0).getBalance().equals("")) {
                            payAmount = "0";
                            mBalanceTv.setText("¥0.00");

                        } else {
                            payAmount = mQyjList.get(0).getBalance();
                            mBalanceTv.setText("¥" + mQyjList.get(0).getBalance());

                        }
                        mAssociatorTv.setText(mQyjList.get(0).getCardName());
                        custCardUuid = mQyjList.get(0).getUuid();
                    } else {
                        payAmount = "0";
                        mBalanceTv.setText("¥0.00");
                        mAssociatorTv.setText("");
                        custCardUuid = null;
                    }
                } else {
                    ToastUtil.showShortToast(mContext, data.getMsg());
                }
                // Edit flow: this block runs even when the response code is non-zero. It restores
                // the approval's card and takes the balance from the account with the same uuid.
                // If no account matches, payAmount keeps the value set above.
                if (isCheck) {//修改流程操作
                    custCardUuid = mApprovalData.getCustCardUuid();
                    mAssociatorTv.setText(mApprovalData.getCustCardName());
                    for (CustAccountVOData card : mQyjList) {
                        if (card.getUuid() != null && card.getUuid().equals(custCardUuid)) {
                            if (card.getBalance() == null) {
                                payAmount = "0";
                                mBalanceTv.setText("¥0.00");
                            } else {
                                payAmount = card.getBalance();
                                mBalanceTv.setText("¥" + card.getBalance());
                            }
                        }
                    }
                    //最大值
                    Double maxValue = Double.parseDouble(mApprovalData.getPayAmount() + "");
                    InputFilter[] filters = {new EditInputFilter(maxValue)};
                    mBalanceEt.setFilters(filters);

                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(mContext);
            }
        });
    }

    /**
     * 选择会员卡
     */
    @SuppressLint("ResourceAsColor")
    public void onCmQyjPicker() {
        // Names are added in mQyjList order, so the picked index i maps back to the same account.
        if (mQyjList.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < mQyjList.size(); i++) {
                list.add(mQyjList.get(i).getCardName());
            }
            SinglePicker<String> picker = new SinglePicker<>(this, list);
            //不能循环滚动
            picker.setCanLoop(false);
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
            // 设置item宽度
            picker.setItemWidth(200);
            picker.setBackgroundColor(0xFFFFFFFF);
            picker.setSelectedIndex(7);
            picker.setOnItemPickListener(new OnItemPickListener<String>() {
                @Override
                public void onItemPicked(int i, String s) {
                    mAssociatorTv.setText(s);
                    // The picked card replaces the id, balance and amount cap set earlier. A card
                    // with no balance gets a fixed cap of 100000000. Otherwise the cap is the
                    // card's own balance.
                    custCardUuid = mQyjList.get(i).getUuid();
                    if (mQyjList.get(i).getBalance() == null) {
                        payAmount = "0";
                        mBalanceTv.setText("¥0.00");
                        Double maxValue = Double.parseDouble("100000000");
                        InputFilter[] filters = {new EditInputFilter(maxValue)};
                        mBalanceEt.setFilters(filters);
                    } else {
                        payAmount = mQyjList.get(i).getBalance();
                        mBalanceTv.setText("¥" + mQyjList.get(i).getBalance());
                        //最大值
                        Double maxValue = Double.parseDouble(mQyjList.get(i).getBalance() + "");
                        InputFilter[] filters = {new EditInputFilter(maxValue)};
                        mBalanceEt.setFilters(filters);
                    }

                }
            });
            picker.show();
        } else {
            // With no loaded accounts, a toast is shown instead of the picker.
            ToastUtil.showShortToast(ApplyRetreatCarActivity.this, "该用户没有权益金账户");
        }


    }
}
