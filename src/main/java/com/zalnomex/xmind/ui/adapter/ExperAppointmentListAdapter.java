/*
 * Lists expert visit sessions with their store name and visit time, and gives each row two
 * actions. One action opens ExpertSearchCustomerActivity to pick a customer for that session. The
 * other opens ExperAppointmentListDetailsActivity for the session. Both put the session's uuid
 * into the Intent under the "specialistVisitUuid" extra, while the search screen's mode is passed
 * through a static field.
 */
package com.zalnomex.xmind.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.beans.ExperAppointmentListVOData;
import com.zalnomex.xmind.beans.shopping.ShoppingData;
import com.zalnomex.xmind.ui.activity.workbench.ExperAppointmentListDetailsActivity;
import com.zalnomex.xmind.ui.activity.workbench.ExpertSearchCustomerActivity;

import java.util.List;

public class ExperAppointmentListAdapter extends BaseQuickAdapter<ExperAppointmentListVOData, BaseViewHolder> {
    private Activity mActivity;
    private List<ExperAppointmentListVOData> data;
    private ShoppingData shoppingData=null;
    public ExperAppointmentListAdapter(Activity mActivity, @LayoutRes int layoutResId, @Nullable List<ExperAppointmentListVOData> data) {
        super(layoutResId, data);
        this.mActivity=mActivity;
        this.data=data;
        shoppingData=new ShoppingData();
    }
    @Override
    protected void convert(BaseViewHolder viewHolder, ExperAppointmentListVOData item) {
       // Only the first row (position 0) shows the top view. Both branches set visibility, so a
       // recycled row reset from position 0 loses the view again.
       if(viewHolder.getLayoutPosition()==0){
           viewHolder.getView(R.id.adatper_expert_appointment_list_layout_view).setVisibility(View.VISIBLE);
       }else{
           viewHolder.getView(R.id.adatper_expert_appointment_list_layout_view).setVisibility(View.GONE);
       }
        viewHolder.setText(R.id.adatper_expert_appointment_list_layout_shop_name_tv,item.getStoreName());
         viewHolder.setText(R.id.adatper_expert_appointment_list_layout_time_tv,item.getSpecialistVisitTime());

        // Listeners are attached again on each bind and capture the current item, so a recycled
        // row opens the session it currently shows.
        viewHolder.getView(R.id.adatper_expert_appointment_list_layout_btn1_llayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode goes through ExpertSearchCustomerActivity's static field and is set
                // before startActivity; only the uuid travels inside the Intent.
                ExpertSearchCustomerActivity.flag= AppConstant.OZHUANJIAYUYUEGUKE;
                Intent intent=new Intent(mActivity, ExpertSearchCustomerActivity.class);
                intent.putExtra("specialistVisitUuid",item.getSpecialistVisitUuid());
                mActivity.startActivity(intent);
            }
        });
        viewHolder.getView(R.id.adatper_expert_appointment_list_layout_btn2_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mActivity, ExperAppointmentListDetailsActivity.class);
                // This uses the same extra key as the first action, so both screens receive the
                // session under one name.
                intent.putExtra("specialistVisitUuid",item.getSpecialistVisitUuid());
                mActivity.startActivity(intent);
            }
        });
    }

}
