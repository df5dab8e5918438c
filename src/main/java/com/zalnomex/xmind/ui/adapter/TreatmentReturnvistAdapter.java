/*
 * Lists a customer's treatment operation sheets. Each row shows the service names, the counselor
 * and operator, the treatment time and an optional collaborator. Depending on the sheet's state,
 * the row then shows either a status label or action buttons. The customer name, phone and see
 * path given at construction are the same for every row and are only forwarded to the archive
 * screen opened by one button. The other button opens the operation details screen with the
 * sheet's uuid.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.OperationSheetPageVO;
import com.zalnomex.xmind.ui.activity.workbench.NewCustomerArchivesTreatmentActivity;
import com.zalnomex.xmind.ui.activity.workbench.TreatmentOperationDetailsActivity;

import java.util.List;

public class TreatmentReturnvistAdapter extends BaseQuickAdapter<OperationSheetPageVO, BaseViewHolder> {
    private Context mActivity;
    private List<OperationSheetPageVO> data;
    /**
     * These three customer-level values reach NewCustomerArchivesTreatmentActivity unchanged for
     * every row.
     */
    private String CustomerName;
    private String phone;
    private String seePath;

    public TreatmentReturnvistAdapter(Context activity, @LayoutRes int layoutResId, @Nullable List<OperationSheetPageVO> data, String CustomerName, String phone, String seePath) {
        super(layoutResId, data);
        this.mActivity = activity;
        this.data = data;
        this.CustomerName = CustomerName;
        this.phone = phone;
        this.seePath = seePath;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, OperationSheetPageVO operationSheetPageVO) {
        TextView name_tv = viewHolder.getView(R.id.adtaper_customer_archives_treatment_list_layout_name_tv);
        TextView com1_tv = viewHolder.getView(R.id.adtaper_customer_archives_treatment_list_layout_com1_tv);
        TextView com2_tv = viewHolder.getView(R.id.adtaper_customer_archives_treatment_list_layout_com2_tv);
        TextView com3_tv = viewHolder.getView(R.id.adtaper_customer_archives_treatment_list_layout_com3_tv);
        TextView time_tv = viewHolder.getView(R.id.adtaper_customer_archives_treatment_list_layout_time_tv);
        TextView btnn_tv = viewHolder.getView(R.id.adtaper_customer_archives_treatment_list_layout_btnn_tv);
        TextView btn1_tv = viewHolder.getView(R.id.adtaper_customer_archives_treatment_list_layout_btn1_tv);
        TextView btn2_tv = viewHolder.getView(R.id.adtaper_customer_archives_treatment_list_layout_btn2_tv);
        TextView btn3_tv = viewHolder.getView(R.id.adtaper_customer_archives_treatment_list_layout_btn3_tv);
        LinearLayout btn_ll = viewHolder.getView(R.id.adtaper_customer_archives_treatment_list_layout_btn_ll);
        LinearLayout btnn_ll = viewHolder.getView(R.id.adtaper_customer_archives_treatment_list_layout_btnn_ll);
        // States 1, 2 and 6 show a read-only status of pending, in progress or cancelled instead
        // of buttons; every other state hides the status label and shows the button row.
        if (operationSheetPageVO.getState() == 1 ||
                operationSheetPageVO.getState() == 2 ||
                operationSheetPageVO.getState() == 6) {
            if (operationSheetPageVO.getState() == 1) {
                btnn_tv.setText("待操作");
            } else if (operationSheetPageVO.getState() == 2) {
                btnn_tv.setText("操作中");
            } else {
                btnn_tv.setText("操作取消");
            }
            // Both containers are set in each branch, so a recycled row never shows the status and
            // the buttons together.
            btnn_ll.setVisibility(View.VISIBLE);
            btn_ll.setVisibility(View.GONE);
        } else {
            btnn_ll.setVisibility(View.GONE);
            btn_ll.setVisibility(View.VISIBLE);
        }
        // btn1 is hidden for every row regardless of state.
        btn1_tv.setVisibility(View.GONE);
        name_tv.setText(operationSheetPageVO.getServerNameShow());
        // com1 already carries both the assigner and the operator, so com2 stays hidden even
        // though its text is set.
        com1_tv.setText("指派人 " + operationSheetPageVO.getCounselorName() + "    操作 " + operationSheetPageVO.getOperator());
        com2_tv.setText("操作 " + operationSheetPageVO.getOperator());
        com2_tv.setVisibility(View.GONE);
        time_tv.setText("治疗时间 " + operationSheetPageVO.getCreateTime());
        // The collaborator line is hidden by default and shown only for a non-null, non-empty
        // value, so a recycled row does not keep an earlier name.
        com3_tv.setVisibility(View.GONE);
        if (operationSheetPageVO.getCooperationer() != null && !operationSheetPageVO.getCooperationer().equals("")) {
            com3_tv.setVisibility(View.VISIBLE);
            com3_tv.setText("协作人 " + operationSheetPageVO.getCooperationer());
        }
        // Opens the operation details screen, passing the sheet uuid under "id".
        btn2_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is the context held by the base adapter, while the screen is started
                // through the Context given to this constructor.
                Intent intent = new Intent(mContext, TreatmentOperationDetailsActivity.class);
                intent.putExtra("id", operationSheetPageVO.getUuid());
                mActivity.startActivity(intent);
            }
        });
        btn3_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the archive treatment screen with the sheet uuid and service names, plus
                // the customer name, see path and phone from the constructor, each under the key
                // shown.
                Intent intent = new Intent(mContext, NewCustomerArchivesTreatmentActivity.class);
                intent.putExtra("id", operationSheetPageVO.getUuid());
                intent.putExtra("name", CustomerName);
                intent.putExtra("seePath", seePath);
                intent.putExtra("ServerNameShow", operationSheetPageVO.getServerNameShow());
                intent.putExtra("phone", phone);
                mActivity.startActivity(intent);
            }
        });
    }
}
