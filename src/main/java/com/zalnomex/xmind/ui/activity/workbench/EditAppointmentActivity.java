/*
 * Screen for creating or editing one appointment, held as a single AppointmentListData record that
 * mirrors what the screen shows. initData reads the static isEdit flag: edit mode loads the record
 * from the launching intent and fills the views, new mode starts an empty record with placeholder
 * date and time. Row clicks open picker activities, and the pickers report back through EventBus
 * MessageEvents that onMessageEvent writes into both the labels and the record. Save validates the
 * record and Submit posts it to an update or add endpoint, whose reply decides whether to open a
 * result screen or broadcast a list refresh.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.AppointmentListData;
import com.zalnomex.xmind.beans.AppointmentMode;
import com.zalnomex.xmind.beans.ResponseNumModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述: 编辑预约单
 */

public class EditAppointmentActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Filled by the generated view binder from the layout returned by getLayoutId; each id must
     * exist there or binding fails.
     */
    @BindView(R.id.act_title)
    MyTitleView mMyTitle;
    @BindView(R.id.act_edit_appointment_name_iv)
    ImageView mNameIv;
    @BindView(R.id.act_edit_appointment_adviser_iv)
    ImageView mAdviserIv;
    @BindView(R.id.act_edit_appointment_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_edit_appointment_project_name_tv)
    TextView mProjectNameTv;
    @BindView(R.id.act_edit_appointment_project_ll)
    LinearLayout mProjectLl;
    @BindView(R.id.act_edit_appointment_store_name_tv)
    TextView mStoreNameTv;
    @BindView(R.id.act_edit_appointment_store_ll)
    LinearLayout mStoreLl;
    @BindView(R.id.act_edit_appointment_adviser_ll)
    LinearLayout mAdviserLl;
    @BindView(R.id.act_edit_appointment_time_tv)
    TextView mTimeTv;
    @BindView(R.id.act_edit_appointment_time_ll)
    LinearLayout mTimeLl;
    @BindView(R.id.act_edit_appointment_adviser_tv)
    TextView mAdviserTv;
    @BindView(R.id.act_edit_appointment_name_ll)
    LinearLayout mNameLl;
    @BindView(R.id.act_edit_appointment_save)
    TextView mSave;
    @BindView(R.id.act_edit_appointment_jinggao_tv)
    TextView mJinggao;
    @BindView(R.id.act_edit_appointment_view)
    View mView;


    /**
     * Store name read from preferences key "storename", empty when absent; shown in both modes and
     * copied into the record.
     */
    private String mStrStore = ""; //门店名称
    /**
     * The record every picker event writes into and Submit reads from; whatever it holds at save
     * time is what gets sent.
     */
    private AppointmentListData mAppointmentCom; //界面数据集合
    /**
     * Public and static, so one value is shared by all instances and can be set before this screen
     * opens; initData, onClick and Submit all read it, so it picks the mode for the whole visit.
     */
    public static boolean isEdit = true;  //判断是否是修改  默认是

    @Override
    public int getLayoutId() {
        return R.layout.act_edit_appointment;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public void initData() {

        mMyTitle.setTitle("预约单");
        // The store label is filled before the mode branch, so both edit and new modes show it.
        mStrStore = SpUtil.getInstance(mContext).getSpString("storename", "");
        mStoreNameTv.setText(mStrStore);
        initLister();
        if (isEdit) {  //为修改预约

            //获得预约单信息
            mAppointmentCom = (AppointmentListData) getIntent().getBundleExtra("Appointment").getSerializable("Appointment");
            // The customer arrow is hidden; onClick also ignores the customer row in edit mode.
            mNameIv.setVisibility(View.INVISIBLE);
            // A record that already names an adviser hides the adviser arrow, and onClick later
            // treats that hidden arrow as meaning the adviser cannot be changed.
            if (!mAppointmentCom.getStoreStaffName().equals("")) {//顾问名字
                mAdviserIv.setVisibility(View.INVISIBLE);
                mAdviserTv.setText(mAppointmentCom.getStoreStaffName());
            }
            // With no date, the placeholder strings are stored in the record and the time label is
            // left untouched; otherwise the label reads date, a space, then time.
            if (mAppointmentCom.getDate().equals("")) { //设置时间
                mAppointmentCom.setTime("请选择时间");
                mAppointmentCom.setDate("请选择日期");
            } else {
                mTimeTv.setText(mAppointmentCom.getDate() + " " + mAppointmentCom.getTime());
            }
            //项目
            if (!mAppointmentCom.getRelationName().equals("")) {
                mProjectNameTv.setText(mAppointmentCom.getRelationName());
            }
            mNameTv.setText(mAppointmentCom.getCustomerName());//顾客名字
            mStoreNameTv.setText(mStrStore);//门店名字
            // The record's store name is always replaced by the preference value, whatever the
            // loaded record held.
            mAppointmentCom.setStoreName(mStrStore);//门店

            //门店uuid为空
            if (mAppointmentCom.getStoreUuid().equals("")) {
                mAppointmentCom.setStoreUuid(SpUtil.getInstance(mContext).getSpString("storeuuid", ""));
            }

            // Runs the warning check with the loaded record's project and customer uuids.
            getServerBespeakVoByCustUuidAndServerUuid();

        } else {   //为新增预约单 需要初始化界面数据
            // New mode starts from an empty record that carries only the placeholders and the
            // store from preferences.
            mAppointmentCom = new AppointmentListData();
            mAppointmentCom.setTime("请选择时间");
            mAppointmentCom.setDate("请选择日期");
            mAppointmentCom.setStoreName(mStrStore);
            mAppointmentCom.setStoreUuid(SpUtil.getInstance(mContext).getSpString("storeuuid", ""));

            // The visible arrow marks the customer row as selectable in this mode.
            mNameIv.setVisibility(View.VISIBLE);
        }

    }


    //初始化点击事件
    private void initLister() {
        // All six rows route to the onClick switch below.
        mSave.setOnClickListener(this);
        mNameLl.setOnClickListener(this);
        mTimeLl.setOnClickListener(this);
        mStoreLl.setOnClickListener(this);
        mProjectLl.setOnClickListener(this);
        mAdviserLl.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_edit_appointment_name_ll: //选择客户
                // Customer selection only works in new mode; the flag tells the picker to answer
                // with an EDITSELECTCUSTOMERS event, handled in onMessageEvent.
                if (!isEdit) {
                    SelectCustomersActivity.flag = AppConstant.EDITSELECTCUSTOMERS;
                    Intent intent = new Intent(this, SelectCustomersActivity.class);
                    startActivity(intent);

                }
                break;
            case R.id.act_edit_appointment_time_ll: //时间选择

                // The guard fires only for a non-null empty name; a null name passes through to
                // the picker.
                if (mAppointmentCom.getCustomerName() != null &&
                        mAppointmentCom.getCustomerName().equals("")) {
                    ToastUtil.showShortToast(EditAppointmentActivity.this, "请选择顾客");
                    return;
                }

                Bundle mBundle = new Bundle();
                // The whole record goes to the time picker under key "AppointmentCom", inside a
                // bundle that is itself stored under "AppointmentCom".
                mBundle.putSerializable("AppointmentCom", mAppointmentCom);
                Intent intent1 = new Intent(this, ChooseAppointmentTimeActivity.class);
                intent1.putExtra("AppointmentCom", mBundle);
                startActivity(intent1);


                break;
            case R.id.act_edit_appointment_project_ll: //项目

                if (mAppointmentCom.getCustomerName() != null &&
                        mAppointmentCom.getCustomerName().equals("")) {
                    ToastUtil.showShortToast(EditAppointmentActivity.this, "请选择顾客");
                    return;
                }

                Intent intent2 = new Intent(this, ChooseAppointmentProjectActivity.class);
                // The project picker gets only the customer uuid.
                intent2.putExtra("CustomerUuid", mAppointmentCom.getCustomerUuid());
                startActivity(intent2);

                break;

            case R.id.act_edit_appointment_adviser_ll: //选择顾问
                if (mAppointmentCom.getCustomerName() != null &&
                        mAppointmentCom.getCustomerName().equals("")) {
                    ToastUtil.showShortToast(EditAppointmentActivity.this, "请选择顾客");
                    return;
                }

                // New mode always opens the adviser picker; edit mode opens it only while the
                // arrow is still visible, that is, when the loaded record had no adviser name.
                if (!isEdit) {
                    startActivity(new Intent(this, ChooseAdviserActivity.class));
                } else {
                    if (mAdviserIv.getVisibility() != View.INVISIBLE) {
                        startActivity(new Intent(this, ChooseAdviserActivity.class));
                    }
                }


                break;
            case R.id.act_edit_appointment_save: //保存


                // Checks run in order customer, project, adviser, date, time; the first empty
                // value shows its toast and stops the save. Null values pass these checks.
                if (mAppointmentCom.getCustomerName() != null &&
                        mAppointmentCom.getCustomerName().equals("")) {
                    ToastUtil.showShortToast(EditAppointmentActivity.this, "请选择顾客");
                    return;
                }
                if (mAppointmentCom.getRelationName() != null &&
                        mAppointmentCom.getRelationName().equals("")) {
                    ToastUtil.showShortToast(EditAppointmentActivity.this, "请选择项目");
                    return;
                }
                if (mAppointmentCom.getStoreStaffName() != null &&
                        mAppointmentCom.getStoreStaffName().equals("")) {
                    ToastUtil.showShortToast(EditAppointmentActivity.this, "请选择顾问");
                    return;
                }
                if (mAppointmentCom.getDate() != null &&
                        mAppointmentCom.getDate().equals("")) {
                    ToastUtil.showShortToast(EditAppointmentActivity.this, "请选择时间");
                    return;
                }
                if (mAppointmentCom.getTime() != null &&
                        mAppointmentCom.getTime().equals("")) {
                    ToastUtil.showShortToast(EditAppointmentActivity.this, "请选择时间");
                    return;
                }

                Submit();

                break;


        }
    }

    //提交预约单
    private void Submit() {

        // Request body built from the record; the keys are the server's field names.
        Map<String, Object> map = new HashMap();
        map.put("bespeakType", mAppointmentCom.getBespeakType());
        map.put("customerUuid", mAppointmentCom.getCustomerUuid());
        map.put("date", mAppointmentCom.getDate());
        map.put("time", mAppointmentCom.getTime());
        // uuid is sent only in edit mode when the record has one, which is also what selects the
        // update endpoint below.
        if (isEdit) {
            if (!mAppointmentCom.getUuid().equals("")) {
                map.put("uuid", mAppointmentCom.getUuid());
            }
        }
        map.put("storeName", mAppointmentCom.getStoreName());
        map.put("storeUuid", mAppointmentCom.getStoreUuid());
        map.put("storeStaffName", mAppointmentCom.getStoreStaffName());
        map.put("storeStaffUuid", mAppointmentCom.getStoreStaffUuid());
        map.put("relationName", mAppointmentCom.getRelationName());
        // relationUuid is left out when bespakeType is null or "3"; for example type "3" sends
        // relationName but no relationUuid.
        if (mAppointmentCom.getBespeakType() != null && !mAppointmentCom.getBespeakType().equals("3")) {
            map.put("relationUuid", mAppointmentCom.getRelationUuid());
        }

        // Three cases: edit with a uuid goes to update, while edit without a uuid and new mode
        // both go to add.
        String url ;
        if (isEdit){
            if (!mAppointmentCom.getUuid().equals("")) {
                //为修改预约单的时候
                 url =  "https://www.backend.example/timer/bespeak/updateBespeak";
            } else {
                //为同台预约开单时候
                 url =  "https://www.backend.example/timer/bespeak/addBespeak";
            }
        }else {
            //为 预约单和推荐记录的 正常开单时候
             url = "https://www.backend.example/timer/bespeak/addBespeak";
        }

        final EasyRequestUtil<AppointmentMode> util = new EasyRequestUtil<>();
        util.requestBodyData(url, map, new OnSuccessCallback<AppointmentMode>() {
            @Override
            public void success(AppointmentMode appointmentMode) {
                dismissProgressDialog();
                // Code 0 is success; any other code shows the server's message and keeps the
                // screen open.
                if (appointmentMode.getCode() == 0) {

                    ToastUtil.showLongStrToast(EditAppointmentActivity.this, "保存成功");

                    // After success the route repeats the endpoint choice: edit without a uuid
                    // opens the result screen with flag 12, edit with a uuid posts an
                    // APPOINTMENTLISTWEIDAODIAN event and closes, new mode opens the result screen
                    // with flag 5.
                    if (isEdit) {
                        if (mAppointmentCom.getUuid().equals("")) {  //同台开单
                            // The static flag is set before startActivity so the result screen
                            // sees the right value.
                            ShoppingResultActivity.SHOPPINGRESULTFLAG = 12;
                            Intent intent = new Intent(EditAppointmentActivity.this, ShoppingResultActivity.class);
                            startActivity(intent);
                            finish();
                        } else {//为修改预约单的时候
                            MessageEvent event = new MessageEvent();
                            event.setCode(AppConstant.APPOINTMENTLISTWEIDAODIAN);
                            EventBus.getDefault().post(event);
                            finish();
                        }
                    } else {   //预约单
                        ShoppingResultActivity.SHOPPINGRESULTFLAG = 5;
                        Intent intent = new Intent(EditAppointmentActivity.this, ShoppingResultActivity.class);
                        startActivity(intent);
                        finish();

                    }
                } else {
                    ToastUtil.showShortToast(mContext, appointmentMode.getMsg());
                }


            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // A transport failure only shows the generic server toast; the record and screen
                // stay as they were.
                dismissProgressDialog();
                ToastUtil.showShortServerToast(mContext);
            }
        });

    }


    //收到消息后进行相关操作
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        // Branches on the event code; each branch updates the label and the record together so
        // Submit sends what the user sees.
        if (event.getCode() == AppConstant.EDITSELECTCUSTOMERS) { //选择顾客
            mNameTv.setText(event.getName());
            mAppointmentCom.setCustomerName(event.getName());
            mAppointmentCom.setCustomerUuid(event.getId());
            // A project chosen earlier needs the warning checked again for the new customer.
            if (!"".equals(mAppointmentCom.getRelationUuid())) {
                getServerBespeakVoByCustUuidAndServerUuid();
            }

        } else if (event.getCode() == AppConstant.EDITSELECTPROJECT) {  //选择项目
            mProjectNameTv.setText(event.getName());
            mAppointmentCom.setRelationName(event.getName());
            mAppointmentCom.setRelationUuid(event.getId());
            // The numeric type is turned into a string, which Submit later compares with "3".
            mAppointmentCom.setBespeakType(event.getBespeakType() + "");

            // Picking a project always runs the warning check again for the current customer.
            getServerBespeakVoByCustUuidAndServerUuid();
        } else if (event.getCode() == AppConstant.EDITSELECTTIME) {  //选择时间
            // getData carries the date; the label shows date, a space, then time, the same format
            // initData uses.
            mTimeTv.setText(event.getData() + " " + event.getTime());
            mAppointmentCom.setTime(event.getTime());
            mAppointmentCom.setDate(event.getData());


        } else if (event.getCode() == AppConstant.EDITSELEADVISEr) { //选择顾问
            mAdviserTv.setText(event.getName());
            mAppointmentCom.setStoreStaffName(event.getName());
            mAppointmentCom.setStoreStaffUuid(event.getId());

        }


    }

    // 按顾客和项目查询，决定是否显示警告
    private void getServerBespeakVoByCustUuidAndServerUuid() {


        Map<String, Object> map = new HashMap();

        // The query pairs the record's project uuid (as serverUuid) with its customer uuid.
        map.put("serverUuid", mAppointmentCom.getRelationUuid());
        map.put("custUuid", mAppointmentCom.getCustomerUuid());

        EasyRequestUtil<ResponseNumModel> util = new EasyRequestUtil<>();
        util.requestGetData("https://www.backend.example/timer/bespeak/getServerBespeakVoByCustUuidAndServerUuid", map, new OnSuccessCallback<ResponseNumModel>() {
            @Override
            public void success(ResponseNumModel responseNumModel) {
                dismissProgressDialog();


                if (responseNumModel.getCode() == 0) {

                    // The flag swaps two views: true shows mJinggao and hides mView, false does
                    // the reverse, so exactly one of them is visible after a successful reply.
                    if (responseNumModel.getData().isFlage()) {
                        mJinggao.setVisibility(View.VISIBLE);
                        mView.setVisibility(View.GONE);
                    } else {
                        mJinggao.setVisibility(View.GONE);
                        mView.setVisibility(View.VISIBLE);
                    }

                } else {
                    // On a non-zero code the server message is shown and both views keep their
                    // previous visibility.
                    ToastUtil.showShortToast(EditAppointmentActivity.this.mContext, responseNumModel.getMsg());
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
}
