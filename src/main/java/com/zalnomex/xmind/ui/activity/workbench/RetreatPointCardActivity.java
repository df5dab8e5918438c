/*
 * Screen for filing one customer's return of imported point cards with an approval service. The
 * customer comes either from an ApprovalData extra that prefills the form, or from a MessageEvent
 * that arrives after the name row opens SelectCustomersActivity. Both paths call
 * getPointCardVoByCustuuid, which loads the returnable points and amount, and getCustAccount,
 * which loads the customer's card accounts. The text watchers, the payment picker and the
 * account-loading callback call setSubmit, which keeps isSubmit and the button background matched
 * to the inputs. A submit tap checks the entered amount against the returnable amount, and only
 * then calls Submit.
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
import com.zalnomex.xmind.beans.PointCardVoModel;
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

//退导入点卡申请
public class RetreatPointCardActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView mTitle;
    /**
     * Approval record from the intent. When it is non-null, the screen reopens an existing
     * application and prefills the form from it.
     */
    private ApprovalData mApprovalData;
    @BindView(R.id.act_apply_indemnify_name_tv)
    TextView  mNameTv;
    @BindView(R.id.act_apply_indemnify_name_ll)
    LinearLayout mNameLl;
    @BindView(R.id.act_apply_indemnify_surplus_point_tv)
    TextView mSurplusPointTv;
    @BindView(R.id.act_apply_indemnify_retire_money_tv)
    TextView  mRetireMoneydTv;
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
     * Null until a customer is known. setSubmit requires it to be non-null, and both loaders put
     * it into their requests.
     */
    private String customerUuid=null;
    private  String customerName=null;
    /**
     * Entered refund amount as text. It is reread from mPriceEt at submit time, so the prefilled
     * value matters only for display.
     */
    private String payAmount="0.00";
    /**
     * Returnable amount from the point card response. It stays "0.00" until a successful response
     * arrives, so submitting any amount above zero before then is rejected.
     */
    private String maxpayAmount="0.00";
    private String serverNum;
    /**
     * 0 for the first payment option and 2 for the second. Only 2 makes setSubmit require a card
     * and makes Submit send the card fields.
     */
    private int payType=0;
    /**
     * Set from the first loaded account, from the account picker or from the approval record. It
     * is null when the customer has no accounts.
     */
    private String custCardUuid=null;//权益金账户id
    /**
     * Accounts loaded by getCustAccount. The account picker lists their card names in this same
     * order, so a picked index maps straight back to an entry here.
     */
    private List<CustAccountVOData> mQyjList=new ArrayList<>();
    private String applyReason;
    /**
     * Gates the submit tap. The button background is switched together with it, so the button
     * looks enabled exactly when this is true.
     */
    private boolean isSubmit=false;
    /**
     * Sent unchanged with the application. It is null until a point card response succeeds.
     */
    private String returnablePoint;
    @Override
    public int getLayoutId() {
        return R.layout.activity_retreat_point_card;
    }

    @Override
    public void initData() {
        mTitle.setTitle("退导入点卡申请");
        // Listeners are attached before the prefill below, so the setText calls on both edit texts
        // fire their watchers and run setSubmit against the prefilled values.
        initListener();
        mApprovalData = (ApprovalData) getIntent().getSerializableExtra("mApprovalData");
        //输入框
        Double maxNum = Double.parseDouble("999999999999999.99");
        InputFilter[] filters = new InputFilter[]{new EditInputFilter(maxNum)};
        mPriceEt.setFilters(filters);
        if(mApprovalData!=null){
            customerUuid =  mApprovalData.getCustomerUuid();
            custCardUuid =  mApprovalData.getCustCardUuid();
            customerName = mApprovalData.getCustomerName();
            applyReason =   mApprovalData.getApplyReason();
            serverNum =  mApprovalData.getServerNum();
            // Appending an empty string turns the record's amount into text for the edit text.
            payAmount =  mApprovalData.getPayAmount()+"";
            mWriteEt.setText(applyReason);
            mNameTv.setText(customerName);
            // Both values are blanked here and filled in when the getPointCardVoByCustuuid
            // response arrives.
            mSurplusPointTv.setText("");
            mRetireMoneydTv.setText("");
            mPriceEt.setText(payAmount);
            //支付方式
            payType=mApprovalData.getPayType();
            getPointCardVoByCustuuid();
            // Any non-zero pay type from the record shows the second option and the account row.
            // getCustAccount(true) then replaces the default first account with the record's own
            // card.
            if (mApprovalData.getPayType()==0){
                mMethodTv.setText("现金");
                mQyjRootLl.setVisibility(View.GONE);
                getCustAccount(false);
            }else {
                mMethodTv.setText("权益金");
                mQyjRootLl.setVisibility(View.VISIBLE);
                getCustAccount(true);
            }
            // The prefilled application is treated as complete, so the button is enabled directly
            // here instead of through setSubmit.
            isSubmit=true;
            mSubmit.setBackgroundResource(R.drawable.shape_btn_login2);
        }

    }
    /**
     * Shows a wheel of the loaded account names. Picking one displays its name and stores the uuid
     * of the account at the same index. When no accounts are loaded, it only shows a toast.
     */
    @SuppressLint("ResourceAsColor")
    public void onCmQyjPicker() {
        if(mQyjList.size()>0){
            List<String> list = new ArrayList<>();
            for (int i = 0; i < mQyjList.size(); i++) {
                list.add(mQyjList.get(i).getCardName());
            }
            SinglePicker<String> picker = new SinglePicker<>(this,list);
            picker.setCanLoop(false);
            picker.setTopBackgroundColor(0xFFFFFFFF);
            picker.setTopHeight(32);
            picker.setTopLineColor(0xFFeeeeee);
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
                    // The index maps straight into mQyjList because the name list was built from
                    // it in order.
                    custCardUuid = mQyjList.get(index).getUuid();

                }
            });
            picker.show();
        }else {
            ToastUtil.showShortToast(this,"该用户没有权益金账户");
        }

    }
    /**
     * Lets the user switch between the two payment options. Index 0 hides the account row and
     * stores payType 0; index 1 shows the row and stores payType 2.
     */
    @SuppressLint("ResourceAsColor")
    public void onConstellationPicker() {

        SinglePicker<String> picker = new SinglePicker<>(this,new String[] {
                "现金","权益金"
        });
        picker.setCanLoop(false);
        picker.setTopBackgroundColor(0xFFFFFFFF);
        picker.setTopHeight(32);
        picker.setTopLineColor(0xFFeeeeee);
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
                // The raw index is overwritten by the branch below, so this listener leaves
                // payType as either 0 or 2.
                payType=index;
                if(index==0){
                    payType=0;
                    mQyjRootLl.setVisibility(View.GONE);

                }else {
                    payType=2;
                    mQyjRootLl.setVisibility(View.VISIBLE);
                }
                // Re-evaluated because switching to payType 2 adds the requirement that a card id
                // be set.
                setSubmit();
            }
        });
        picker.show();
    }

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
                // The static flag is set before the selection screen opens. onMessageEvent acts
                // only on events whose code equals this same constant.
                SelectCustomersActivity.flag= AppConstant.RETREATPOINTCARD;
                Intent intent = new Intent(RetreatPointCardActivity.this,SelectCustomersActivity.class);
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
                // The counter shows the current length of the reason. For example, it shows "3"
                // after three characters are typed.
                mWriteNumTv.setText(s.length()+"");
                setSubmit();
            }
        });
        mPriceEt.addTextChangedListener(new TextWatcher() {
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
            public void onClick(View view) {
                 // Taps are ignored while isSubmit is false.
                 if(isSubmit){
                     payAmount=mPriceEt.getText().toString();
                     BigDecimal bmaxpayAmount=null;
                     BigDecimal bPayAmount=null;
                     // Empty strings are skipped because new BigDecimal("") throws.
                     if(maxpayAmount!=null&&!maxpayAmount.equals("")){
                         bmaxpayAmount=new BigDecimal(maxpayAmount);
                     }
                     if(payAmount!=null&&!payAmount.equals("")){
                         bPayAmount=new BigDecimal(payAmount);
                     }
                     applyReason=mWriteEt.getText().toString();
                     // compareTo ignores scale. "100" against "100.00" gives 0 and goes on to
                     // submit, while "150.00" against "100.00" gives 1 and shows a toast instead.
                     if(bPayAmount.compareTo(bmaxpayAmount)==1){
                         ToastUtil.showLongStrToast(RetreatPointCardActivity.this,"退款金额不可大于可退金额");
                     }else {
                         // Clicks are turned off before the request so repeated taps cannot send
                         // it twice. Both Submit callbacks turn them back on.
                         mSubmit.setClickable(false);
                         Submit();
                     }


                 }
            }
        });
    }

    /**
     * Loads the customer's returnable points and returnable amount. On code 0 it shows both and
     * keeps them in returnablePoint and maxpayAmount, which the submit check and Submit read. Any
     * other code shows the server message and leaves the earlier values in place.
     */
    private void getPointCardVoByCustuuid() {
        Map<String, Object> param = new HashMap<>();
        param.put("custUuid", customerUuid);
        EasyRequestUtil<PointCardVoModel> requestUtil = new EasyRequestUtil<>();
        requestUtil.requestGetData("http://www.server.example/timer/account-server/prepaidaccount/getPointCardVoByCustuuid", param, new OnSuccessCallback<PointCardVoModel>() {
            @Override
            public void success(PointCardVoModel targetModel) {
                // Closed in both outcomes so that a dialog opened by the caller does not stay up.
                dismissProgressDialog();
                if (targetModel.getCode() == 0) {
                    mSurplusPointTv.setText(targetModel.getData().getReturnablePoint());
                    mRetireMoneydTv.setText(targetModel.getData().getReturnableAccount());
                    maxpayAmount=targetModel.getData().getReturnableAccount();
                    returnablePoint=targetModel.getData().getReturnablePoint();
                } else {
                    ToastUtil.showShortToast(mContext, targetModel.getMsg());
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
     * Loads the customer's accounts into mQyjList and selects the first one by default, or clears
     * the selection when there are none. With flag true, the approval record's card id and name
     * override that default after the response, even when the code is non-zero. It ends with
     * setSubmit because custCardUuid may have changed.
     */
    private void getCustAccount(boolean flag) {
        String url="http://www.server.example/timer/account-server/account/getCustAccount/"+customerUuid;
        EasyRequestUtil<CustAccountVOModel> requestUtil = new EasyRequestUtil<>();
        requestUtil.requestGETData(url,new OnSuccessCallback<CustAccountVOModel>() {
            @Override
            public void success(CustAccountVOModel targetModel) {
                dismissProgressDialog();
                if (targetModel.getCode() == 0) {
                    // Clearing first stops accounts from a previously chosen customer from mixing
                    // into the list.
                    mQyjList.clear();
                    mQyjList.addAll(targetModel.getData());
                    if(mQyjList.size()>0){
                        mQyjTv.setText(mQyjList.get(0).getCardName());
                        custCardUuid=mQyjList.get(0).getUuid();
                    }else {
                        mQyjTv.setText("");
                        custCardUuid=null;
                    }
                } else {
                    ToastUtil.showShortToast(mContext, targetModel.getMsg());
                }
                if(flag){
                    custCardUuid = mApprovalData.getCustCardUuid();
                    mQyjTv.setText(mApprovalData.getCustCardName());
                }
                setSubmit();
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
     * Sends the collected fields to the approval save service, adding the card id and card name
     * only when payType is 2. On code 0 it sets the result screen's static flag to 10, opens that
     * screen and closes this one. Otherwise it shows the server message.
     */
    private void Submit() {
        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("type", "8");
        params.put("customerUuid",customerUuid);
        if(payType==2){
            params.put("custCardUuid", custCardUuid);
            params.put("cardName",mQyjTv.getText().toString());
        }
        // The returnable amount and points are sent as they were kept from the last point card
        // response.
        params.put("refundableAmount",maxpayAmount);
        params.put("returnablePoint",returnablePoint);
        params.put("payType",payType);
        params.put("payAmount",payAmount);
        params.put("applyReason",applyReason);
        EasyRequestUtil<ResponseNodata> easyRequestUtil = new EasyRequestUtil<>();
        easyRequestUtil.requestBodyData("http://www.server.example/timer/approval-server/approval/save", params, new OnSuccessCallback<ResponseNodata>() {
            @Override
            public void success(ResponseNodata targetModel) {
                dismissProgressDialog();
                // Re-enabled here and in the error callback, undoing the disable done by the
                // submit click.
                mSubmit.setClickable(true);
                if (targetModel.getCode() == 0) {
                    ShoppingResultActivity.SHOPPINGRESULTFLAG = 10;
                    Intent intent = new Intent(RetreatPointCardActivity.this, ShoppingResultActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showShortToast(mContext,targetModel.getMsg());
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
    public boolean haveEventBus() {
        return true;
    }
    /**
     * Runs on the main thread, so it may update views. Only customer-selection events replace the
     * customer and reload the account data and the point card data, but setSubmit runs for every
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if(event.getCode()==AppConstant.RETREATPOINTCARD){//我选择的客户
            mNameTv.setText(event.getName());
            customerName=event.getName();
            customerUuid=event.getId();
            // This dialog is closed by the loaders' callbacks.
            showDialog();
            //查询该用户下的权益金账户
            getCustAccount(false);
            //查询该用户下的剩余导入点卡和可退的金额
            getPointCardVoByCustuuid();
        }
        setSubmit();
    }
    //根据输入设置提交按钮是否可用
    private void setSubmit(){
        // Both modes need a non-empty amount, a non-empty reason and a chosen customer, and
        // payType 2 also needs a card id. For example, with payType 2, an amount and a reason
        // entered but a customer with no accounts, custCardUuid is null and the button stays
        // disabled.
        if(payType==2){
            if((mPriceEt.getText().toString().length()>0)&&(mWriteEt.getText().toString().length()>0)&&(customerUuid!=null)&&(custCardUuid!=null)){
                isSubmit=true;
                mSubmit.setBackgroundResource(R.drawable.shape_btn_login2);
            }else {
                isSubmit=false;
                mSubmit.setBackgroundResource(R.drawable.shape_btn_e1e1e1_20dp);
            }
        }else {
            if((mPriceEt.getText().toString().length()>0)&&(mWriteEt.getText().toString().length()>0)&&(customerUuid!=null)){
                isSubmit=true;
                mSubmit.setBackgroundResource(R.drawable.shape_btn_login2);
            }else {
                isSubmit=false;
                mSubmit.setBackgroundResource(R.drawable.shape_btn_e1e1e1_20dp);
            }
        }

    }
}
