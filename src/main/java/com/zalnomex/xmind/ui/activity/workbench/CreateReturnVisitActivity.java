/*
 * Screen where staff fill in a customer return-visit record and send it to the server. initData
 * reads the store id and login info from SpUtil and wires the listeners. Tapping the customer row
 * opens SelectCustomersActivity, and the pick comes back through onMessageEvent, which sets
 * customerUuid. Tapping the date row opens a picker that sets nextVisitDate. Saving checks the
 * three text boxes in order, copies their trimmed text into fields and calls submit, which posts
 * all six values and, when the server accepts them, opens a result screen and closes this one. The
 * view fields are set by CreateReturnVisitActivity$$ViewBinder.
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
import com.zalnomex.xmind.beans.LoginModelBean;
import com.zalnomex.xmind.beans.ReturnVisitRecordModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.ChangeDate2Popwindow;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建回访
 */
public class CreateReturnVisitActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.act_title)
    MyTitleView mMyTitleView;

    @BindView(R.id.act_create_return_visit_user_data_nodata_tv)
    TextView mUserDataNodataTv;
    @BindView(R.id.act_create_return_visit_user_data_img_head)
    CircleImageView mUserDataImgHead;
    @BindView(R.id.act_create_return_visit_user_data_name_tv)
    TextView mUserDataNameTv;
    @BindView(R.id.act_create_return_visit_user_data_phone_tv)
    TextView mUserDataPhoneTv;
    @BindView(R.id.act_create_return_visit_user_data_customer_name_tv)
    TextView mUserDataCustomerNameTv;
    @BindView(R.id.act_create_return_visit_user_data_data_ll)
    LinearLayout mUserDataDataLl;
    @BindView(R.id.act_create_return_visit_user_data_ll)
    LinearLayout mUserDataLl;
    @BindView(R.id.act_create_return_visit_write_et1)
    EditText mWriteEt1;
    @BindView(R.id.act_create_return_visit_write_num_tv1)
    TextView mWriteNumTv1;
    @BindView(R.id.act_create_return_visit_write_et2)
    EditText mWriteEt2;
    @BindView(R.id.act_create_return_visit_write_num_tv2)
    TextView mWriteNumTv2;
    @BindView(R.id.act_create_return_visit_write_et3)
    EditText mWriteEt3;
    @BindView(R.id.act_create_return_visit_write_num_tv3)
    TextView mWriteNumTv3;
    @BindView(R.id.act_create_return_visit_time_tv)
    TextView mTimeTv;
    @BindView(R.id.act_create_return_visit_time_ll)
    LinearLayout mTimeLl;
    @BindView(R.id.act_create_return_visit_save_tv)
    TextView mSaveTv;
    //下次回访日期
    private String nextVisitDate = null;
    //专柜uuid
    private String storeUuid;

    //参数
    private String customerUuid;//客户ID（回访的客户ID）
    /**
     * These three are set only by the save branch of onClick, from the trimmed text of boxes 1, 2
     * and 3 after each passes its check, and submit reads them from there.
     */
    private String returnReason;//回访原因
    private String communicationMatter;//沟通事项
    private String customerFeedback;//客户反馈

    @Override
    public int getLayoutId() {
        return R.layout.act_create_return_visit;
    }

    @Override
    public void initData() {
        mMyTitleView.setTitle("回访单");
        mMyTitleView.setLineViewHide(true);
        //获取storeuuid
        storeUuid = SpUtil.getInstance(mContext).getSpString("storeuuid", "");
        // storeUuid above falls back to an empty string when nothing is stored and is sent as it
        // is. mUserDataCustomerNameTv shows the name from the stored login info, not the selected
        // customer, and onMessageEvent never changes it.
        LoginModelBean userInfo = SpUtil.getInstance(mContext).getUserInfo();
        mUserDataCustomerNameTv.setText(userInfo.getName());
        // Runs once from initData, so every listener is attached a single time.
        initListener();
    }

    private void initListener() {
        mSaveTv.setOnClickListener(this);
        mUserDataLl.setOnClickListener(this);
        mTimeLl.setOnClickListener(this);
        //输入框改变字数统计
        mWriteEt1.addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged does any work in each watcher; the other two callbacks exist
            // because TextWatcher requires them.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length, so leading and trailing spaces are not
                // counted. For example, "  ab " shows 2.
                int len = mWriteEt1.getText().toString().trim().length();
                mWriteNumTv1.setText(len + "");
            }
        });
        mWriteEt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same trimmed count as the first box, shown in mWriteNumTv2.
                int len = mWriteEt2.getText().toString().trim().length();
                mWriteNumTv2.setText(len + "");
            }
        });
        mWriteEt3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same trimmed count again, for the third box and mWriteNumTv3.
                int len = mWriteEt3.getText().toString().trim().length();
                mWriteNumTv3.setText(len + "");
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view match no case and do nothing.
        switch (view.getId()) {
            case R.id.act_create_return_visit_user_data_ll:
                //选择顾客
                SelectCustomersActivity.flag = AppConstant.RETURNVISITCUSTOMERS;
                Intent selectCustomers = new Intent(CreateReturnVisitActivity.this, SelectCustomersActivity.class);
                // Started without a result request, so the answer arrives as an EventBus message
                // rather than through onActivityResult.
                startActivity(selectCustomers);
                break;
            case R.id.act_create_return_visit_time_ll:
                //下次回访日期
                selectDate();
                break;
            case R.id.act_create_return_visit_save_tv:
                //保存
                if (mWriteEt1.getText().toString().trim().length() <= 0) {
                    ToastUtil.showShortToast(this, "请填写回访原因");
                    return;
                }
                returnReason = mWriteEt1.getText().toString().trim();

                if (mWriteEt2.getText().toString().trim().length() <= 0) {
                    ToastUtil.showShortToast(this, "请填写沟通事项");
                    return;
                }
                communicationMatter = mWriteEt2.getText().toString().trim();

                if (mWriteEt3.getText().toString().trim().length() <= 0) {
                    ToastUtil.showShortToast(this, "请填写客户反馈");
                    return;
                }
                customerFeedback = mWriteEt3.getText().toString().trim();
                // The customer and the next visit date are not checked here. If none was picked,
                // customerUuid and nextVisitDate are still null when submit runs.
                submit();
                break;
        }

    }

    /**
     * 传递过来值
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events with other codes are ignored. A match swaps the empty placeholder for the data
        // block and keeps the customer id for submit, and the phone text view gets the event's
        // message value.
        if (event.getCode() == AppConstant.RETURNVISITCUSTOMERS) {
            mUserDataDataLl.setVisibility(View.VISIBLE);
            mUserDataNodataTv.setVisibility(View.GONE);
            customerUuid = event.getId();
            mUserDataNameTv.setText(event.getName());
            mUserDataPhoneTv.setText(event.getMessage());
            ImageUrlUtil.intoImage(mContext, mUserDataImgHead, event.getSeePath());
        }
    }

    //下次回访时间
    private void selectDate() {
        String[] dateParts = new String[10];
        // A new popup is built on every tap of the date row and shown at the bottom of the window,
        // anchored on mTimeTv.
        ChangeDate2Popwindow mChangeBirthDialog = new ChangeDate2Popwindow(CreateReturnVisitActivity.this);
        mChangeBirthDialog.showAtLocation(mTimeTv, Gravity.BOTTOM, 0, 0);
        mChangeBirthDialog.getWvDay().setCurrentItem(0);
        // 设置日期选择监听，去掉年月日的单位后拼成日期
        mChangeBirthDialog.setBirthdayListener(new ChangeDate2Popwindow.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day) {
                // Each picked value loses its last character, the unit mark the comment above
                // refers to, and the parts are joined with dashes. For example, "12", "3" and "7",
                // each with a trailing unit mark, become "12-3-7", with no zero padding.
                year = year.substring(0, year.length() - 1);
                month = month.substring(0, month.length() - 1);
                day = day.substring(0, day.length() - 1);
                dateParts[1] = year + "-" + month + "-" + day;
                mTimeTv.setText(dateParts[1]);
                // Both the visible text and the value submit sends are updated, and a later pick
                // overwrites both.
                nextVisitDate = dateParts[1];
            }
        });


        mChangeBirthDialog.setOutsideTouchable(true);
        // Because outside touches are enabled, a touch outside the popup reaches this interceptor
        // as ACTION_OUTSIDE. It dismisses the popup and consumes the touch only while the popup is
        // not focusable. Every other touch returns false and is handled normally.
        mChangeBirthDialog.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!mChangeBirthDialog.isFocusable()) {
                        mChangeBirthDialog.dismiss();
                        return true;
                    }
                }
                return false;
            }

        });
    }

    private void submit() {
        // All six keys are always put into the map, so a customer or date that was never picked is
        // sent as a null value.
        Map<String, Object> map = new HashMap<>();
        map.put("communicationMatter", communicationMatter);
        map.put("customerFeedback", customerFeedback);
        map.put("customerUuid", customerUuid);
        map.put("nextVisitDate", nextVisitDate);
        map.put("returnReason", returnReason);
        map.put("storeUuid", storeUuid);
        new EasyRequestUtil<ReturnVisitRecordModel>()
                .requestBodyData("http://server.example/timer/operation-server/returnVisit/saveReturnVisitRecord", map, new OnSuccessCallback<ReturnVisitRecordModel>() {
                    @Override
                    public void success(ReturnVisitRecordModel model) {
                        // Code 0 counts as success. Any other code shows the server's message and
                        // leaves the screen open with its input kept, so the user can save again.
                        if (model.getCode() == 0) {
                            // The static value is set before the result screen starts, and then
                            // this screen finishes, so going back does not return to the saved
                            // form.
                            ShoppingResultActivity.SHOPPINGRESULTFLAG = 7;
                            Intent intent = new Intent(CreateReturnVisitActivity.this, ShoppingResultActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.showLongStrToast(CreateReturnVisitActivity.this, model.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        // A failed request shows a generic server toast, and the filled form stays
                        // as it is.
                        ToastUtil.showShortServerToast(CreateReturnVisitActivity.this);
                    }
                });
    }

    @Override
    public boolean haveEventBus() {
        // Reports true to the base class; the @Subscribe handler above only receives customer
        // picks while this screen is registered with EventBus.
        return true;
    }
}
