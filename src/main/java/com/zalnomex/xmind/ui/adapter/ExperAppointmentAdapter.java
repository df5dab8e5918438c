/*
 * Lists expert visit days for one customer, showing two half-day slot counts per day, and books a
 * slot on the server when a slot button is tapped. convert decides for each half day whether its
 * button is visible. Each button passes the day's sub-visit uuid to submit, with time quantum 1
 * for the button tied to the Am counts and 2 for the one tied to the Pm counts. submit shows a
 * progress dialog and posts the customer uuid given at construction together with the slot. On the
 * reply it dismisses the dialog and then either opens ShoppingResultActivity or shows the server's
 * message.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ExperAppointmentListModel;
import com.zalnomex.xmind.beans.ExperAppointmentListVOData;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingResultActivity;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExperAppointmentAdapter extends BaseQuickAdapter<ExperAppointmentListVOData, BaseViewHolder> {
    private BaseActivity mActivity;
    /**
     * This is the same list handed to the base adapter; it is kept so convert can compare a row's
     * position with the last index.
     */
    private List<ExperAppointmentListVOData> data;
    /**
     * Fixed at construction and sent with every booking this adapter makes.
     */
    private String custUuid;
    public ExperAppointmentAdapter(BaseActivity mActivity, @LayoutRes int layoutResId, @Nullable List<ExperAppointmentListVOData> data,String custUuid) {
        super(layoutResId, data);
        this.mActivity=mActivity;
        this.data=data;
        this.custUuid=custUuid;
    }
    @Override
    protected void convert(BaseViewHolder viewHolder, ExperAppointmentListVOData item) {
        // Only the last row shows the two extra views; with 3 items, only position 2 shows them.
        // Both branches set visibility, so recycled rows reset correctly.
        if(viewHolder.getLayoutPosition()==data.size()-1){
            viewHolder.getView(R.id.adatper_expert_appointment_layout_view1).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.adatper_expert_appointment_layout_view2).setVisibility(View.VISIBLE);
        }else{
            viewHolder.getView(R.id.adatper_expert_appointment_layout_view1).setVisibility(View.GONE);
            viewHolder.getView(R.id.adatper_expert_appointment_layout_view2).setVisibility(View.GONE);
        }
        viewHolder.setText(R.id.adatper_expert_appointment_layout_time_tv,item.getSpecialistVisitTime());
        // A half day whose total is 0 or less shows "（暂无安排）" and hides its button, so it cannot be
        // booked. When the total is positive, the button stays visible whatever the remaining
        // count is.
        if(item.getSumAm()>0){
            viewHolder.getView(R.id.adatper_expert_appointment_layout_btn1_tv).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.adatper_expert_appointment_layout_num1_tv,"(剩余"+item.getBalanceAm()+")");
        }else{
            viewHolder.setText(R.id.adatper_expert_appointment_layout_num1_tv,"（暂无安排）");
            viewHolder.getView(R.id.adatper_expert_appointment_layout_btn1_tv).setVisibility(View.GONE);
        }

        if(item.getSumPm()>0){
            viewHolder.setText(R.id.adatper_expert_appointment_layout_num2_tv,"(剩余"+item.getBalancePm()+")");
            viewHolder.getView(R.id.adatper_expert_appointment_layout_btn2_tv).setVisibility(View.VISIBLE);
        }else{
            viewHolder.setText(R.id.adatper_expert_appointment_layout_num2_tv,"（暂无安排）");
            viewHolder.getView(R.id.adatper_expert_appointment_layout_btn2_tv).setVisibility(View.GONE);
        }
        // Listeners are attached again on every bind and capture the current item, so a recycled
        // view books the day it currently shows.
        viewHolder.getView(R.id.adatper_expert_appointment_layout_btn2_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit(item.getSpecialistVisitSonUuid(),2);
            }
        });
        viewHolder.getView(R.id.adatper_expert_appointment_layout_btn1_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit(item.getSpecialistVisitSonUuid(),1);
            }
        });
    }

    /**
     * Sends one booking request whose body holds custUuid, specialistVisitSonUuid and timeQuantum.
     * The result is handled asynchronously in the two callbacks below.
     */
    public void submit(String specialistVisitSonUuid,int timeQuantum){
         // The dialog is shown before the request and dismissed in both the success and the error
         // callback, so it never stays open after a reply.
         if(mActivity!=null){
            mActivity.showDialog();
         }
        Map<String,Object> map=new HashMap<>();
        map.put("custUuid",custUuid);
        map.put("specialistVisitSonUuid",specialistVisitSonUuid);
        map.put("timeQuantum",timeQuantum);
        EasyRequestUtil<ExperAppointmentListModel> easyRequestUtil = new EasyRequestUtil<>();
        easyRequestUtil.requestBodyData("http://api.example/timer/bespeak/specialistBespeak/saveSpecialistBespeak", map, new OnSuccessCallback<ExperAppointmentListModel>() {
            @Override
            public void success(ExperAppointmentListModel data) {
                 if(mActivity!=null){
                     mActivity.dismissProgressDialog();
                 }
                 // Code 0 counts as success. The static result flag is set before startActivity
                 // because the Intent itself carries no extras.
                 if(data.getCode()==0){
                    ShoppingResultActivity.SHOPPINGRESULTFLAG=11;
                     Intent intent=new Intent(mActivity, ShoppingResultActivity.class);
                     mActivity.startActivity(intent);
                 }else{
                     // Any other code shows the server's own message as a long toast and stays on
                     // this screen.
                     ToastUtil.showLongStrToast(mActivity,data.getMsg());
                 }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {

                if(mActivity!=null){
                    mActivity.dismissProgressDialog();
                }
                // A failed request shows a generic server toast; the exception itself is not
                // displayed.
                ToastUtil.showShortServerToast(mActivity);
            }
        });
    }
}
