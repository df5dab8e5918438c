/*
 * Screen for filing a postponement request. The user picks a customer, then one of that customer's
 * projects, then a new date, and types a reason. Customer and project picks come back through
 * onMessageEvent on the event bus, while the date comes from a popup picker. Each change calls
 * setSubmit, which recomputes isSubmit from the four required values and restyles the button.
 * Submit posts the collected fields and, on a zero response code, opens the result screen and
 * closes this one. An ApprovalData extra in the launching intent pre-fills the whole form.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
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
import com.zalnomex.xmind.customview.ChangeDate2Popwindow;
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
 * 申请延期
 */
public class ApplyPostponeActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView mTitle;

    @BindView(R.id.act_apply_postpone_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_apply_postpone_name_ll)
    LinearLayout mNameLl;
    @BindView(R.id.act_apply_postpone_project_tv)
    TextView mProjectTv;
    @BindView(R.id.act_apply_postpone_project_ll)
    LinearLayout mProjectLl;
    @BindView(R.id.act_apply_postpone_time_tv)
    TextView mTimeTv;
    @BindView(R.id.act_apply_postpone_time_ll)
    LinearLayout mTimeLl;
    @BindView(R.id.layout_text_write_et)
    EditText mWriteEt;
    @BindView(R.id.layout_text_write_num_tv)
    TextView mWriteNumTv;
    @BindView(R.id.layout_text_write_ll)
    LinearLayout mWriteLl;
    @BindView(R.id.act_apply_postpone_submit)
    TextView mSubmit;
    @BindView(R.id.act_apply_postpone_type_tv)
    TextView mTypeTv;
    @BindView(R.id.act_apply_postpone_effective_time_tv)
    TextView mEffectiveTimeTv;

    //申请人
    private String applyName = "";
    //申请人id
    private String applyUuid = "";
    //申请原因
    private String applyReason;
    //延迟到
    private String delayDate = null;

    // 顾客uuid
    private String customerUuid = null;
    // 顾客名称
    private String customerName = null;
    // 顾客电话
    private String customerPhone;

    //项目uuid
    private String serverUuid = null;
    //项目名称
    private String serverName;
    //项目次数
    private String serverNum;
    //项目类型
    private String specTypStr = "";
    //延期前时间
    private String delayDateBefore = "";

    /**
     * Gate checked by the submit click handler; setSubmit keeps it in step with the form, except
     * for the pre-filled path in initData.
     */
    private boolean isSubmit = false;

    /**
     * Non-null only when the screen was opened with an existing approval to pre-fill.
     */
    private ApprovalData mApprovalData;
    private String custServerItemUuid;

    @Override
    public int getLayoutId() {
        return R.layout.act_apply_postpone;
    }

    @Override
    public void initData() {
        mTitle.setTitle("延期申请");
        initListener();

        // When the extra is absent, the form starts empty and the button keeps whatever state the
        // layout gives it until setSubmit first runs.
        mApprovalData = (ApprovalData) getIntent().getSerializableExtra("mApprovalData");
        if (mApprovalData != null) {
            customerUuid = mApprovalData.getCustomerUuid();
            customerName = mApprovalData.getCustomerName();
            applyReason = mApprovalData.getApplyReason();
            customerPhone = mApprovalData.getCustomerPhone();
            serverName = mApprovalData.getServerName();
            serverNum = mApprovalData.getServerNum();
            serverUuid = mApprovalData.getServerUuid();
            delayDate = mApprovalData.getDelayDateAfter();
            specTypStr = mApprovalData.getSpecTypeName();
            delayDateBefore = mApprovalData.getDelayDateBefore();
            custServerItemUuid = mApprovalData.getCustServerItemUuid();
            mTimeTv.setText(delayDate + "");
            mProjectTv.setText(serverName);
            // Setting the reason text fires the TextWatcher, so setSubmit runs here with the
            // customer, project and date fields assigned just above.
            mWriteEt.setText(applyReason);
            mNameTv.setText(customerName);
            mTypeTv.setText(specTypStr);
            mEffectiveTimeTv.setText(delayDateBefore);
            // Forces the submittable state and styling regardless of what setSubmit just computed.
            isSubmit = true;
            mSubmit.setBackgroundResource(R.drawable.shape_btn_login2);
        }
    }


    private void initListener() {
        mProjectLl.setOnClickListener(new View.OnClickListener() {//项目
            @Override
            public void onClick(View v) {
                // A project can only be picked for a chosen customer, because the customer uuid is
                // passed to the project list.
                if (customerUuid != null) {
                    // The static flag carries the same code that onMessageEvent matches for a
                    // project pick.
                    ChooseAppProjectActivity.flag = AppConstant.YANQISHNEGQIXUANZHEXIANGMU;
                    Intent intent = new Intent(ApplyPostponeActivity.this, ChooseDelayProjectActivity.class);
                    intent.putExtra("customerUuid", customerUuid);
                    startActivity(intent);
                } else {
                    ToastUtil.showShortToast(ApplyPostponeActivity.this, "请选择顾客");
                }
            }
        });
        mTimeLl.setOnClickListener(new View.OnClickListener() {//延期时间
            @Override
            public void onClick(View v) {
                selectDate();
            }
        });

        mNameLl.setOnClickListener(new View.OnClickListener() {//顾客
            @Override
            public void onClick(View v) {
                // onMessageEvent matches this code to treat the returned event as a customer
                // choice.
                SelectCustomersActivity.flag = AppConstant.YANQISHNEGQIXUANZHEGUKE;
                Intent intent = new Intent(ApplyPostponeActivity.this, SelectCustomersActivity.class);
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
                // Shows the current reason length: typing "abc" shows 3, clearing the field shows
                // 0 and also disables submit through setSubmit.
                mWriteNumTv.setText("" + s.length());
                setSubmit();
            }
        });

        mSubmit.setOnClickListener(new View.OnClickListener() {//提交数据
            @Override
            public void onClick(View v) {
                // The reason is read again at click time, so Submit sends exactly the text on
                // screen.
                applyReason = mWriteEt.getText().toString();
                if (isSubmit) {
                    // The button is made unclickable before the request so repeated taps cannot
                    // send duplicates; both request callbacks re-enable it.
                    mSubmit.setClickable(false);
                    Submit();
                }
            }
        });
    }

    /**
     * 选择时间
     */
    private void selectDate() {
        // A final array lets the listener below write results into a variable captured from this
        // method; only the first two slots are used.
        final String[] str = new String[10];

        ChangeDate2Popwindow mChangeBirthDialog = new ChangeDate2Popwindow(this);
        mChangeBirthDialog.showAtLocation(mTimeTv, Gravity.BOTTOM, 0, 0);
        mChangeBirthDialog.setBirthdayListener(new ChangeDate2Popwindow.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day) {
                // Each picker part has its last character dropped, so str[1] is a plain
                // year-month-day string with hyphens, while str[0] keeps the untrimmed parts and
                // is never read.
                String year1 = year.substring(0, year.length() - 1);
                String month1 = month.substring(0, month.length() - 1);
                String day2 = day.substring(0, day.length() - 1);
                str[0] = year + "-" + month + "-" + day;
                str[1] = year1 + "-" + month1 + "-" + day2;
                mTimeTv.setText(str[1]);
                // Only the trimmed form is stored and sent as delayDateAfter.
                delayDate = str[1];
                setSubmit();
            }
        });

        mChangeBirthDialog.setOutsideTouchable(true);
        mChangeBirthDialog.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside a non-focusable popup dismisses it, and the event is consumed.
                // Any other touch passes through unchanged.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !mChangeBirthDialog.isFocusable()) {
                    mChangeBirthDialog.dismiss();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 提交
     */
    private void Submit() {
        // Field values go into the map as they stand, so nulls for an unpicked customer or project
        // are sent as nulls; setSubmit normally prevents reaching here in that state.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");
        map.put("customerUuid", customerUuid);// 顾客uuid
        map.put("delayDateBefore", delayDateBefore);// 延期前时间
        map.put("delayDateAfter", delayDate);// 延期后时间
        map.put("serverUuid", serverUuid);// 项目uuid
        map.put("custServerItemUuid", custServerItemUuid);// 顾客项目项次uuid
        map.put("specTypeName", specTypStr);// 所属套餐
        map.put("applyReason", applyReason);// 原因

        EasyRequestUtil requestUtil = new EasyRequestUtil();
        requestUtil.requestBodyData("http://api.example/timer/approval-server/approval/save", map, new OnSuccessCallback<ResponseNodata>() {
            @Override
            public void success(ResponseNodata o) {
                dismissProgressDialog();
                mSubmit.setClickable(true);
                // A code of 0 means the save succeeded. Any other code shows the server's message
                // and leaves the form open for another try.
                if (o.getCode() == 0) {
                    // The static flag tells the result screen which outcome to display before it
                    // starts; finish removes this form from the back stack.
                    ShoppingResultActivity.SHOPPINGRESULTFLAG = 10;
                    Intent intent = new Intent(ApplyPostponeActivity.this, ShoppingResultActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showShortToast(mContext, o.getMsg());
                }

            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // Transport failures re-enable the button so the user can retry without reopening
                // the screen.
                mSubmit.setClickable(true);
                dismissProgressDialog();
                ToastUtil.showShortServerToast(mContext);
            }
        });
    }

    @Override
    public boolean haveEventBus() {
        // Returning true marks this screen as using the event bus, which is how onMessageEvent
        // receives results from the customer and project pickers.
        return true;
    }

    /**
     * Delivered on the main thread, so views are updated directly. Events with any other code
     * still fall through to setSubmit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == AppConstant.YANQISHNEGQIXUANZHEGUKE) {
            mNameTv.setText(event.getName());
            customerName = event.getName();
            customerUuid = event.getId();
            customerPhone = event.getMessage();

            // A new customer invalidates the earlier project and date, so every project field and
            // the date are cleared. serverNum becomes "0" and the null uuid disables submit until
            // a new project is picked.
            mProjectTv.setText("");
            serverName = null;
            serverUuid = null;
            serverNum = "0";
            specTypStr = "";
            delayDateBefore = "";
            custServerItemUuid = null;
            mTypeTv.setText(specTypStr);
            mEffectiveTimeTv.setText(delayDateBefore);
            mTimeTv.setText("");
            delayDate = null;

        } else if (event.getCode() == AppConstant.YANQISHNEGQIXUANZHEXIANGMU) {
            // A project pick fills in its package name and current effective date but keeps any
            // postponement date already chosen.
            mProjectTv.setText(event.getName());
            serverName = event.getName();
            serverUuid = event.getId();
            serverNum = event.getMessage();
            specTypStr = event.getSpecTypeStr();
            delayDateBefore = event.getTime();
            custServerItemUuid = event.getCustServerItemUuid();
            mTypeTv.setText(specTypStr);
            mEffectiveTimeTv.setText(delayDateBefore);
        }
        setSubmit();
    }


    private void setSubmit() {
        // All four conditions must hold. For example, with a reason typed and a customer and
        // project chosen but no date yet, isSubmit is false and the button shows the grey
        // background.
        if (mWriteEt.getText().toString().length() > 0 && customerUuid != null && serverUuid != null && delayDate != null) {
            isSubmit = true;
            mSubmit.setBackgroundResource(R.drawable.shape_btn_login2);
        } else {
            isSubmit = false;
            mSubmit.setBackgroundResource(R.drawable.shape_btn_e1e1e1_20dp);
        }
    }
}
