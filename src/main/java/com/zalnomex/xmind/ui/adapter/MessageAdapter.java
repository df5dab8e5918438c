/*
 * Renders staff messages in a draggable list, each row with a title, time, content, a delete
 * button and an action label whose text and target depend on the message type string. Row taps
 * route by type to a workbench screen, while deletion is handed to an OnMessageCarListAdapter
 * callback that the owner registers with the setter. Type 0 acts only when the message's store
 * uuid matches the storeuuid value saved in SpUtil. Type 1 also writes a static customer id on
 * CurrentCustomerActivity before starting its screen.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.CustomerBasicInfoData;
import com.zalnomex.xmind.beans.StaffMessageVoListData;
import com.zalnomex.xmind.ui.activity.workbench.CheckActivity;
import com.zalnomex.xmind.ui.activity.workbench.CurrentCustomerActivity;
import com.zalnomex.xmind.ui.activity.workbench.DistributionCureActivity;
import com.zalnomex.xmind.ui.activity.workbench.NewAppointmentListDetailsActivity;
import com.zalnomex.xmind.ui.activity.workbench.OperationChooseCustomerActivity;
import com.zalnomex.xmind.utils.SpUtil;

import java.util.List;

/**
 * 消息
 */
public class MessageAdapter extends BaseItemDraggableAdapter<StaffMessageVoListData, BaseViewHolder> {

    private Context mActivity;
    /**
     * Optional; while it is null, the delete button does nothing.
     */
    private OnMessageCarListAdapter mOnMessageCarListAdapter;

    public OnMessageCarListAdapter getmOnMessageCarListAdapter() {
        return mOnMessageCarListAdapter;
    }

    public void setmOnMessageCarListAdapter(OnMessageCarListAdapter mOnMessageCarListAdapter) {
        this.mOnMessageCarListAdapter = mOnMessageCarListAdapter;
    }

    public MessageAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<StaffMessageVoListData> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;

    }

    @Override
    protected void convert(BaseViewHolder helper, StaffMessageVoListData item) {
        helper.getView(R.id.adapter_message_list_layout_name_iv).setVisibility(View.GONE);
        helper.setText(R.id.adapter_message_list_layout_name_tv, "" + item.getTitle());//标题
        helper.setText(R.id.adapter_message_list_layout_time_tv, "" + item.getDate());//时间
        helper.setText(R.id.adapter_message_list_layout_con_tv, "" + item.getContent());//内容
        // The icon is hidden and the action shown on every bind, before the switch, because cases
        // 0, 2 and 3 hide the action and a recycled row would otherwise stay hidden for other
        // types.
        helper.getView(R.id.adapter_message_list_layout_action_tv).setVisibility(View.VISIBLE);
        helper.getView(R.id.adapter_message_list_layout_action_tv).setVisibility(View.VISIBLE);
        // A type not listed matches no case, so the action stays visible and its text is not set
        // in this pass.
        switch (item.getType()) {
            case "0"://预约提醒
                // The button shows only for reminders from the store saved under storeuuid; a
                // missing bizParams, a null store uuid or a different store hides it.
                if (item.getBizParams() != null && item.getBizParams().getStoreUuid() != null && item.getBizParams().getStoreUuid().equals(SpUtil.getInstance(mActivity).getSpString("storeuuid", ""))) {
                    helper.setText(R.id.adapter_message_list_layout_action_tv, "立即接待");
                    helper.getView(R.id.adapter_message_list_layout_name_iv).setVisibility(View.GONE);
                    helper.getView(R.id.adapter_message_list_layout_action_tv).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.adapter_message_list_layout_name_iv).setVisibility(View.GONE);
                    helper.getView(R.id.adapter_message_list_layout_action_tv).setVisibility(View.GONE);
                }
                break;
            case "1"://分配治疗
                helper.setText(R.id.adapter_message_list_layout_action_tv, "分配治疗");
                break;
            case "2":
            case "3":
                helper.getView(R.id.adapter_message_list_layout_action_tv).setVisibility(View.GONE);
                break;
            case "4"://核对
                helper.setText(R.id.adapter_message_list_layout_action_tv, "前往核对");
                break;
            case "5"://操作
                helper.setText(R.id.adapter_message_list_layout_action_tv, "立即操作");
                break;
            case "6"://确认
                helper.setText(R.id.adapter_message_list_layout_action_tv, "立即确认");
                break;
            case "7"://B端消息
            case "8"://B端消息
                helper.setText(R.id.adapter_message_list_layout_action_tv, "立即查看");
                break;
        }
        // The adapter does not remove the row itself; the registered callback receives the item
        // and must update the list.
        helper.getView(R.id.adapter_message_list_layout_del_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getmOnMessageCarListAdapter() != null) {
                    mOnMessageCarListAdapter.doDel(item);
                }
            }
        });
        helper.getView(R.id.adapter_message_list_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getType()) {
                    case "0"://预约提醒
                        // This repeats the store check from binding, so a tap on a reminder from
                        // another store does nothing.
                        if (item.getBizParams() != null && item.getBizParams().getStoreUuid() != null && item.getBizParams().getStoreUuid().equals(SpUtil.getInstance(mActivity).getSpString("storeuuid", ""))) {
                            Intent intent = new Intent(mActivity, CurrentCustomerActivity.class);
                            mActivity.startActivity(intent);
                        }
                        break;
                    case "1"://分配治疗
                        CustomerBasicInfoData vo = new CustomerBasicInfoData();
                        // Unlike type 0, this case reads bizParams without a null check, so type 1
                        // messages must carry it.
                        vo.setUuid(item.getBizParams().getCustomerUuid());
                        vo.setName(item.getBizParams().getCustomerName());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("CustomerBasicInfoData", vo);

                        // The static id is set before the screen starts, and the customer data
                        // Bundle is nested inside the intent under the key CustomerBasicInfoData.
                        CurrentCustomerActivity.CurrentCustomerId = item.getBizParams().getCustomerUuid();
                        Intent intent = new Intent(mActivity, DistributionCureActivity.class);
                        intent.putExtra("CustomerBasicInfoData", bundle);
                        mActivity.startActivity(intent);

                        break;
                    case "2":
                    case "3":
                        break;
                    case "4"://核对
                        Intent addCustomerActivity = new Intent(mActivity, CheckActivity.class);
                        // The check screen receives the message's business date under the time
                        // extra.
                        addCustomerActivity.putExtra("time", item.getBizParams().getDate());
                        mActivity.startActivity(addCustomerActivity);
                        break;
                    case "5"://操作
                        // Type 5 starts the operation screen with no extras.
                        Intent intent1 = new Intent(mActivity, OperationChooseCustomerActivity.class);
                        mActivity.startActivity(intent1);
                        break;
                    case "6"://服务单 待确认
                        Bundle bundle1 = new Bundle();
                        // Types 6, 7 and 8 open the same appointment list with type 2 and the
                        // searchDate as time; type 6 selects tab 1, and types 7 and 8 select tab
                        // 0.
                        bundle1.putInt("type", 2);
                        bundle1.putInt("tab", 1);
                        bundle1.putString("time", item.getSearchDate());
                        Intent intent2 = new Intent(mActivity, NewAppointmentListDetailsActivity.class);
                        intent2.putExtra("appointment", bundle1);
                        mActivity.startActivity(intent2);
                        break;
                    case "7"://B端消息
                    case "8"://B端消息
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("type", 2);
                        bundle2.putInt("tab", 0);
                        bundle2.putString("time", item.getSearchDate());
                        Intent intent21 = new Intent(mActivity, NewAppointmentListDetailsActivity.class);
                        intent21.putExtra("appointment", bundle2);
                        mActivity.startActivity(intent21);
                        break;
                }
            }
        });
    }

    public interface OnMessageCarListAdapter {
        /**
         * Called with the item whose delete button was tapped.
         */
        void doDel(StaffMessageVoListData s);
    }
}
