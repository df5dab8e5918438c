/*
 * Shows one appointment passed in the launching intent and lets the user cancel it. initData reads
 * the serialized AppointmentListData from the "Appointment" bundle extra, fills the text views and
 * shows the cancel button only when isIsdel is true. Confirming the dialog calls getDel, which
 * requests deletion by the appointment's uuid. On a success code it closes the screen and posts
 * two EventBus messages carrying list codes; haveEventBus returns false, so this screen only posts
 * and never listens.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.AppointmentCountMode;
import com.zalnomex.xmind.beans.AppointmentListData;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.customview.dialog.TipsCommomDialog;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：预约详情页面
 */
public class AppointmentDetailsActivity extends BaseActivity {
    @BindView(R.id.act_title)
    MyTitleView mMyTitle;
    @BindView(R.id.act_edit_appointment_name_iv)
    ImageView mNameIv;
    @BindView(R.id.act_edit_appointment_adviser_iv)
    ImageView mAdviserIv;
    @BindView(R.id.act_edit_appointment_name_tv)
    TextView mNameTv;//客户姓名
    @BindView(R.id.act_edit_appointment_project_name_tv)
    TextView mProjectNameTv;//项目名称
    @BindView(R.id.act_edit_appointment_project_ll)
    LinearLayout mProjectLl;
    @BindView(R.id.act_edit_appointment_store_name_tv)
    TextView mStoreNameTv;
    @BindView(R.id.act_edit_appointment_store_ll)
    LinearLayout mStoreLl;
    @BindView(R.id.act_edit_appointment_adviser_ll)
    LinearLayout mAdviserLl;//顾问
    @BindView(R.id.act_edit_appointment_time_tv)
    TextView mTimeTv;//时间
    @BindView(R.id.act_edit_appointment_time_ll)
    LinearLayout mTimeLl;
    @BindView(R.id.act_edit_appointment_adviser_tv)
    TextView mAdviserTv;
    @BindView(R.id.act_edit_appointment_name_ll)
    LinearLayout mNameLl;
    @BindView(R.id.act_edit_appointment_save)
    TextView mSave;

    private AppointmentListData mAppointmentCom;
    public static boolean isEdit = true;

    private String mStrStore = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment_details;
    }

    @Override
    public boolean haveEventBus() {
        // Returns false because this screen only posts events through EventBus.getDefault() and
        // does not need to receive any.
        return false;
    }

    @Override
    public void initData() {

        mMyTitle.setTitle("预约单");

        Intent intent = getIntent();
        // The intent must carry a bundle named "Appointment" holding a Serializable under the same
        // key.
        mAppointmentCom = (AppointmentListData) intent.getBundleExtra("Appointment").getSerializable("Appointment");

        mAdviserTv.setText(mAppointmentCom.getStoreStaffName());
        // Date and time are joined with a single space into one line.
        mTimeTv.setText(mAppointmentCom.getDate() + " " + mAppointmentCom.getTime());
        mNameTv.setText(mAppointmentCom.getCustomerName());
        mProjectNameTv.setText(mAppointmentCom.getRelationName());
        mStoreNameTv.setText(mAppointmentCom.getStoreName());
        // The cancel button is visible only when the appointment's isIsdel flag is true; otherwise
        // it is hidden and takes no space.
        if (mAppointmentCom.isIsdel()) {
            mSave.setVisibility(View.VISIBLE);
        } else {
            mSave.setVisibility(View.GONE);
        }
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming runs getDel with the appointment's uuid; cancelling just closes the
                // dialog without a request.
                new TipsCommomDialog(AppointmentDetailsActivity.this, "是否取消当前预约单", "确认", "取消").setTipsCommomDialogListener(
                        new TipsCommomDialog.TipsCommomDialogListener() {
                            @Override
                            public void submit() {
                                getDel(mAppointmentCom.getUuid());
                            }

                            @Override
                            public void cancel() {
                            }
                        }
                );
            }
        });
    }

    private void getDel(String uuid) {
        // The uuid is appended as the last path segment of the delete URL.
        String url = "http://www.app-host.example/timer/bespeak/deleteBespeak/" + uuid;
        new EasyRequestUtil<AppointmentCountMode>().requestGETData(url, new OnSuccessCallback<AppointmentCountMode>() {
            @Override
            public void success(AppointmentCountMode model) {
                // Code 0 means the deletion succeeded; any other code keeps the screen open and
                // shows the server's message.
                if (model.getCode() == 0) {
                    // The two events are still posted after finish, because finish does not stop
                    // the rest of this callback from running.
                    finish();
                    MessageEvent event = new MessageEvent();
                    // Each event carries a different list code, so screens listening for either
                    // code are told about the deletion.
                    event.setCode(AppConstant.APPOINTMENTLISTWEIDAODIAN);
                    EventBus.getDefault().post(event);
                    MessageEvent event2 = new MessageEvent();
                    event2.setCode(AppConstant.APPOINTMENTLISTWEIDAODIAN2);
                    EventBus.getDefault().post(event2);
                } else {
                    ToastUtil.showLongStrToast(AppointmentDetailsActivity.this, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // On a request error the screen stays open and shows a generic server toast; no
                // progress dialog is used on this path.
                ToastUtil.showShortServerToast(AppointmentDetailsActivity.this);
            }
        });
    }
}
