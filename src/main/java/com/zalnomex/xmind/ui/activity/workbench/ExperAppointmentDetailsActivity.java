/*
 * Shows one expert appointment's details and lets staff cancel it. initData reads the appointment
 * uuid from the launching Intent. getData then fetches the detail record and fills five text views
 * when the response code is 0. Tapping the cancel view shows the progress dialog and sends the
 * delete request. On success it posts a MessageEvent carrying DELYUYUE and the uuid on the default
 * EventBus, then finishes. Each request closes the dialog in both of its callbacks and shows a
 * server-error toast on failure.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.beans.SpecialistBespeakDetailVoModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ExperAppointmentDetailsActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.act_edit_appointment_name_tv)
    TextView mNameTv; //客户名称
    @BindView(R.id.act_edit_appointment_name_ll)
    LinearLayout mNameLl;
    @BindView(R.id.act_edit_appointment_project_name_tv)
    TextView mProjectNameTv; //专家项目名称
    @BindView(R.id.act_edit_appointment_project_store_tv)
    TextView mProjectStoreTv; //门店名称
    @BindView(R.id.act_edit_appointment_project_time_tv)
    TextView mProjectTimeTv; //让老师到场时间
    @BindView(R.id.act_edit_appointment_adviser_name_tv)
    TextView mAdviserNameTv; //顾问名称
    @BindView(R.id.act_edit_appointment_adviser_del_tv)
    TextView mAdviserDelTv; //取消预约
    /**
     * Set once in initData and used three ways: as the detail query value, as the path segment of
     * the delete URL, and as the id of the posted event.
     */
    private String specialistBespeakUuid; //专家预约的uuid

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_details_appointment;
    }

    @Override
    public void initData() {
        specialistBespeakUuid = getIntent().getStringExtra("specialistBespeakUuid");
        actTitle.setTitle("专家预约单");
        getData();
    }

    /**
     * 专家预约单的详情
     */
    private void getData() {
        // The matching dismissProgressDialog runs in both the success and error callbacks, so the
        // dialog closes whichever way the request ends.
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("specialistBespeakUuid", specialistBespeakUuid);
        new EasyRequestUtil().requestGetData("http://www.backend.example/timer/bespeak/specialistBespeak/findSpecialistBespeakDetailVo", map, new OnSuccessCallback<SpecialistBespeakDetailVoModel>() {
            @Override
            public void success(SpecialistBespeakDetailVoModel specialistBespeakDetailVoModel) {
                dismissProgressDialog();
                // On a non-zero code the views stay empty and no message is shown, unlike the
                // delete path, which toasts the server's msg.
                if (specialistBespeakDetailVoModel.getCode() == 0) {
                    mNameTv.setText(specialistBespeakDetailVoModel.getData().getCustName());
                    mProjectNameTv.setText(specialistBespeakDetailVoModel.getData().getSpecialistBespeak());
                    mProjectStoreTv.setText(specialistBespeakDetailVoModel.getData().getStoreName());
                    mProjectTimeTv.setText(specialistBespeakDetailVoModel.getData().getSpecialistVisitTime());
                    mAdviserNameTv.setText(specialistBespeakDetailVoModel.getData().getCreateName());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(ExperAppointmentDetailsActivity.this);
            }
        });
    }

    @Override
    public boolean haveEventBus() {
        // Returns false; this screen only posts to EventBus in getDel and declares no @Subscribe
        // method.
        return false;
    }


    @OnClick(R.id.act_edit_appointment_adviser_del_tv)
    public void onViewClicked() {
        // The dialog is opened here rather than in getDel, and getDel's callbacks are what close
        // it.
        showDialog();
        getDel();
    }

    /**
     * 删除预约
     */
    private void getDel() {
        HashMap<String, Object> map = new HashMap<>();
        // The uuid travels as a path segment, so the parameter map is sent empty.
        String url = "http://www.backend.example/timer/bespeak/specialistBespeak/deleteSpecialistBespeak/" + specialistBespeakUuid;
        new EasyRequestUtil().requestData(url, map, new OnSuccessCallback<ResponseNoModel>() {
            @Override
            public void success(ResponseNoModel responseNoModel) {
                dismissProgressDialog();
                if (responseNoModel.getCode() == 0) {
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setCode(AppConstant.DELYUYUE);
                    messageEvent.setId(specialistBespeakUuid);
                    // Posted before finish so the list screen, which subscribes on the main
                    // thread, can remove the entry whose uuid matches this id.
                    EventBus.getDefault().post(messageEvent);
                    ExperAppointmentDetailsActivity.this.finish();
                } else {
                    // On failure the screen stays open and the server's message is shown in a long
                    // toast.
                    ToastUtil.showLongStrToast(ExperAppointmentDetailsActivity.this, responseNoModel.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(ExperAppointmentDetailsActivity.this);
            }
        });
    }
}
