/*
 * Lists return-visit records with an avatar, a content line, the customer name and the visit date.
 * The constructor's flag sets the mode. With 0, the call controls are shown and the edit button
 * reads "填写回访单"; with any other value, the call controls are hidden and it reads "查看回访单". Tapping
 * edit sets EditReturnVisitActivity's static title and opens that screen with the record's uuid.
 * Tapping call hands the phone number to the dialer.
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
import com.zalnomex.xmind.beans.ReturnVisitRecordData;
import com.zalnomex.xmind.ui.activity.workbench.EditReturnVisitActivity;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import java.util.List;

public class ReturnVisitListAdapter extends BaseItemDraggableAdapter<ReturnVisitRecordData, BaseViewHolder> {

    private Context mActivity;
    private int flag = 0;

    public ReturnVisitListAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<ReturnVisitRecordData> data, int flag) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnVisitRecordData item) {
        ImageView headImg = helper.getView(R.id.adapter_return_visit_list_layout_img_head);
        ImageUrlUtil.intoImage(mActivity, headImg, item.getSeePath());

        // A null or empty serverNameShow falls back to the fixed label "手工回访单".
        if (item.getServerNameShow() != null && !item.getServerNameShow().equals("")) {
            helper.setText(R.id.adapter_return_visit_list_layout_con_tv, item.getServerNameShow());
        } else {
            helper.setText(R.id.adapter_return_visit_list_layout_con_tv, "手工回访单");
        }

        helper.setText(R.id.adapter_return_visit_list_layout_name_tv, item.getCustomerName());
        helper.setText(R.id.adapter_return_visit_list_layout_time_tv, item.getReturnVisitDate());

        // Both visibility states are set on every bind, because holders are reused across rows.
        if (flag == 0) {
            helper.getView(R.id.adapter_return_visit_list_layout_call_ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.adapter_return_visit_list_layout_call_line_view).setVisibility(View.VISIBLE);
            helper.setText(R.id.adapter_return_visit_list_layout_edit_tv, "填写回访单");
        } else {
            helper.getView(R.id.adapter_return_visit_list_layout_call_line_view).setVisibility(View.GONE);
            helper.getView(R.id.adapter_return_visit_list_layout_call_ll).setVisibility(View.GONE);
            helper.setText(R.id.adapter_return_visit_list_layout_edit_tv, "查看回访单");
        }


        // A GONE view receives no taps, so when flag is not 0 this listener is attached but cannot
        // fire.
        helper.getView(R.id.adapter_return_visit_list_layout_call_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diallPhone(item.getPhone());
            }
        });
        helper.getView(R.id.adapter_return_visit_list_layout_edit_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(flag==0){
                    // titleStr is a static field, set just before startActivity so the value is
                    // already in place when the screen opens.
                    EditReturnVisitActivity.titleStr ="填写回访单";
                }else {
                    EditReturnVisitActivity.titleStr ="回访单";
                }

                Intent intent = new Intent(mActivity, EditReturnVisitActivity.class);
                // Only the record's uuid is passed; the screen gets nothing else from this row.
                intent.putExtra("returnVisitRecordUuid", item.getUuid());
                mActivity.startActivity(intent);
            }
        });

    }

    /**
     * ACTION_DIAL opens the dialer with "tel:" plus the number filled in and does not place the
     * call itself, so the app needs no call permission for this.
     */
    public void diallPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        mActivity.startActivity(intent);
    }


}
