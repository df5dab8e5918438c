/*
 * Lists a customer's planned nursing services with their suggested dates, and lets staff turn a
 * plan whose state is 1 into a prefilled appointment opened in EditAppointmentActivity. The
 * customer name and id arrive through the constructor and are shared by every row. Store and staff
 * details are read from SpUtil preferences when the tap happens, so changes to those preferences
 * take effect without rebinding.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.AppointmentListData;
import com.zalnomex.xmind.beans.OperationPlanVO;
import com.zalnomex.xmind.ui.activity.workbench.EditAppointmentActivity;
import com.zalnomex.xmind.utils.SpUtil;

import java.util.List;

public class NursingAdapter extends BaseQuickAdapter<OperationPlanVO, BaseViewHolder> {

    private Context mActivity;
    private List<OperationPlanVO> data;
    /**
     * Shared by every row and copied into each appointment built from a tap, together with the
     * customer uuid.
     */
    private String CustomerName;
    private String CustomerUuid;

    public NursingAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<OperationPlanVO> data, String CustomerName, String CustomerUuid) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.data = data;
        this.CustomerName = CustomerName;
        this.CustomerUuid = CustomerUuid;

    }

    @Override
    protected void convert(BaseViewHolder helper, final OperationPlanVO item) {
        View view = helper.getView(R.id.adapter_customer_archives_nursing_layout_view);
        TextView yuyueTv = helper.getView(R.id.adapter_customer_archives_nursing_layout_yuyue_tv);
        TextView timeTv = helper.getView(R.id.adapter_customer_archives_nursing_layout_time_tv);
        TextView nameTv = helper.getView(R.id.adapter_customer_archives_nursing_layout_name_tv);
        nameTv.setText(item.getServerName());
        timeTv.setText("建议护理时间 " + item.getPlanDate());
        // Only the first row shows the top divider view; the else resets recycled views that once
        // sat at position 0.
        if (helper.getLayoutPosition() == 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        // Only state 1 offers booking; any other value hides the button.
        if (item.getState() == 1) {
            yuyueTv.setVisibility(View.VISIBLE);
        } else {
            yuyueTv.setVisibility(View.GONE);
        }

        yuyueTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Missing preferences fall back to empty strings, so the appointment is still
                // built, just with blank store or staff fields.
                String stroeUuid = SpUtil.getInstance(mActivity).getSpString("storeuuid", "");
                String storeName = SpUtil.getInstance(mActivity).getSpString("storename", "");
                String ClientId = SpUtil.getInstance(mActivity).getSpString("ClientId", "");
                String UserName = SpUtil.getInstance(mActivity).getSpString("UserName", "");

                // This local data hides the field of the same name. The appointment gets type "1",
                // the plan's service as its related item, the plan date and a fixed 09:00 start.
                // For example, a plan for service A on day D yields an appointment for A on D at
                // 09:00.
                AppointmentListData data = new AppointmentListData();
                data.setBespeakType("1");
                data.setCustomerUuid(CustomerUuid);
                data.setStoreStaffName(UserName);
                data.setStoreUuid(stroeUuid);
                data.setStoreName(storeName);
                data.setStoreStaffUuid(ClientId);
                data.setRelationUuid(item.getServerUuid());
                data.setDate(item.getPlanDate());
                data.setTime("09:00");
                data.setCustomerName(CustomerName);
                data.setRelationName(item.getServerName());

                // The static flag must be set before startActivity. Because it is static, it stays
                // true for later launches until code elsewhere changes it.
                EditAppointmentActivity.isEdit = true;

                Bundle bundle = new Bundle();
                bundle.putSerializable("Appointment", data);
                Intent intent = new Intent(mActivity, EditAppointmentActivity.class);
                intent.putExtra("Appointment", bundle);
                mActivity.startActivity(intent);
            }
        });

    }
}
