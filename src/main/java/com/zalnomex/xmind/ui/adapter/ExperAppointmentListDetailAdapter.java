/*
 * Shows a customer's expert appointments with avatar, booking text, name and time, and lets each
 * row be opened, called or deleted. Deletion uses a panel that is revealed first and then
 * confirmed. At bind time the item's isSelect flag decides whether the mdel panel is visible. The
 * del button reports onChange and shows the panel at once, a tap on the panel reports onChange2
 * and hides it, and the mdels button sends onDel with the item. Opening the details screen and
 * dialing are handled in this adapter without the listener.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.ExpertAppointmentData;
import com.zalnomex.xmind.ui.activity.workbench.ExperAppointmentDetailsActivity;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import java.util.List;

public class ExperAppointmentListDetailAdapter extends BaseItemDraggableAdapter<ExpertAppointmentData, BaseViewHolder> {
    private Context mActivity;
    /**
     * Optional listener. While it is null, the delete-related taps do nothing, not even toggle the
     * panel, because each visibility change sits inside the null check.
     */
    private OnExperAppointmentListDetailAdapterListener mOnExperAppointmentListDetailAdapterListener;
    public ExperAppointmentListDetailAdapter(Context mActivity,@LayoutRes int layoutResId, @Nullable List<ExpertAppointmentData> data) {
        super(layoutResId, data);
        this.mActivity=mActivity;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ExpertAppointmentData item) {
        ImageView adapter_appointment_list_layout_img_head = viewHolder.getView(R.id.adapter_appointment_list_layout_img_head);
        ImageUrlUtil.intoImage(mActivity,adapter_appointment_list_layout_img_head,item.getSeePath());
        viewHolder.setText(R.id.adapter_appointment_list_layout_con_tv,item.getSpecialistBespeak());
        viewHolder.setText(R.id.adapter_appointment_list_layout_name_tv,item.getCustName());
        viewHolder.setText(R.id.adapter_appointment_list_layout_time_tv,item.getSpecialistVisitTime());
        // The panel state is rebuilt from isSelect on every bind, so the listener's onChange and
        // onChange2 must update that flag. Otherwise, scrolling or a refresh undoes the direct
        // visibility changes made in the click handlers.
        if(item.isSelect()){
            viewHolder.getView(R.id.adapter_appointment_list_layout_mdel_ll).setVisibility(View.VISIBLE);
        }else{
            viewHolder.getView(R.id.adapter_appointment_list_layout_mdel_ll).setVisibility(View.GONE);
        }
        viewHolder.getView(R.id.adapter_appointment_list_layout_sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mActivity,ExperAppointmentDetailsActivity.class);
                // Opens the details screen for this booking, passing its uuid under the
                // "specialistBespeakUuid" extra.
                intent.putExtra("specialistBespeakUuid",item.getSpecialistBespeakUuid());
                mActivity.startActivity(intent);
            }
        });
        viewHolder.getView(R.id.adapter_appointment_list_layout_del_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getmOnExperAppointmentListDetailAdapterListener()!=null){
                    getmOnExperAppointmentListDetailAdapterListener().onChange(viewHolder.getLayoutPosition());
                   // The listener is told first and the panel is shown afterwards, so the row
                   // reacts without waiting for a rebind.
                   viewHolder.getView(R.id.adapter_appointment_list_layout_mdel_ll).setVisibility(View.VISIBLE);
                }
            }
        });
        viewHolder.getView(R.id.adapter_appointment_list_layout_mdel_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getmOnExperAppointmentListDetailAdapterListener()!=null){
                    getmOnExperAppointmentListDetailAdapterListener().onChange2(viewHolder.getLayoutPosition());
                    viewHolder.getView(R.id.adapter_appointment_list_layout_mdel_ll).setVisibility(View.GONE);
                }
            }
        });

        viewHolder.getView(R.id.adapter_appointment_list_layout_mdels_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getmOnExperAppointmentListDetailAdapterListener()!=null){
                    // Both the item and its tap-time layout position are passed, so the listener
                    // can remove the entry by either.
                    getmOnExperAppointmentListDetailAdapterListener().onDel(item,viewHolder.getLayoutPosition());
                }
            }
        });

        viewHolder.getView(R.id.adapter_appointment_list_layout_call_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                diallPhone(item.getCustPhoneNumber());
            }
        });
    }
    /**
     * Builds a "tel:" URI by plain concatenation, so "12345" becomes "tel:12345". ACTION_DIAL only
     * opens the dialer with the number filled in, and the user still places the call.
     */
    public void diallPhone( String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        mActivity.startActivity(intent);
    }

    /**
     * All three callbacks receive the layout position read at tap time; onDel also receives the
     * tapped item.
     */
    public interface OnExperAppointmentListDetailAdapterListener{
         void onChange(int postion);
         void onChange2(int postion);
         void onDel(ExpertAppointmentData item,int postion);
    }

    public OnExperAppointmentListDetailAdapterListener getmOnExperAppointmentListDetailAdapterListener() {
        return mOnExperAppointmentListDetailAdapterListener;
    }

    public void setmOnExperAppointmentListDetailAdapterListener(OnExperAppointmentListDetailAdapterListener mOnExperAppointmentListDetailAdapterListener) {
        this.mOnExperAppointmentListDetailAdapterListener = mOnExperAppointmentListDetailAdapterListener;
    }
}
