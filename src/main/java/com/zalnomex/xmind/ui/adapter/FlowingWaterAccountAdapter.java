/*
 * Renders account flow rows in one of five modes, chosen by flag at construction. Modes 1 and 2
 * show a signed trade amount, with mode 2 adding the 点 suffix, and are dated by flow date. Modes
 * 3, 4 and 5 share one layout that shows a signed count with the 次 suffix, dated by create date.
 * Every mode fills the same four text views, store name first. A flag outside 1 to 5 only resets
 * the amount colour and sets no text.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.AccountFlowVoData;

import java.util.List;

/**
 * 流水
 */
public class FlowingWaterAccountAdapter extends BaseQuickAdapter<AccountFlowVoData, BaseViewHolder> {

    private Context mActivity;
    /**
     * Fixed for the adapter's lifetime; there is no setter, so switching mode needs a new adapter.
     */
    private int flag = 0;

    //flag==1-现金流水;2-积分流水;3-项目总金额;4-卡次（年度会员）;5-次卡消耗
    public FlowingWaterAccountAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<AccountFlowVoData> data, int flag) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.flag = flag;

    }


    @Override
    protected void convert(BaseViewHolder helper, AccountFlowVoData item) {
        TextView nameTv = helper.getView(R.id.adapter_customer_archives_flowing_list_layout_name_tv);
        TextView typeTv = helper.getView(R.id.adapter_customer_archives_flowing_list_layout_type_tv);
        TextView comTv = helper.getView(R.id.adapter_customer_archives_flowing_list_layout_com_tv);
        TextView timeTv = helper.getView(R.id.adapter_customer_archives_flowing_list_layout_time_tv);
        // The amount colour is reset first because only incoming rows set the highlight colour,
        // and a recycled view would otherwise keep it on an outgoing row.
        typeTv.setTextColor(mActivity.getResources().getColor(R.color.color_4f4f4f));
        //flag==1-现金流水;2-积分流水;3-项目总金额;4-卡次（年度会员);5-次卡消耗
        if (flag == 1) {//现金流水
            nameTv.setText(item.getStoreName());
            comTv.setText(item.getDesc());
            // Direction 1 counts as incoming and is shown highlighted with a plus sign; any other
            // value gets a minus sign in the default colour, e.g. amount 50 with direction 2 gives
            // "-50".
            if (item.getTradeDirection() == 1) {
                typeTv.setTextColor(mActivity.getResources().getColor(R.color.color_ff5a7a));
                typeTv.setText("+" + item.getTradeAmount());
            } else {
                typeTv.setText("-" + item.getTradeAmount());
            }
            // Appending an empty string hands setText a String whatever type the getter returns.
            timeTv.setText(item.getFlowDate() + "");

        } else if (flag == 2) {//积分流水
            nameTv.setText(item.getStoreName());
            comTv.setText(item.getDesc());
            if (item.getTradeDirection() == 1) {
                typeTv.setTextColor(mActivity.getResources().getColor(R.color.color_ff5a7a));
                typeTv.setText("+" + item.getTradeAmount() + "点");
            } else {
                typeTv.setText("-" + item.getTradeAmount() + "点");
            }
            timeTv.setText(item.getFlowDate() + "");

        } else if (flag == 3) {//项目总额
            nameTv.setText(item.getStoreName());
            comTv.setText(item.getRecordTypeStr());
            // Record type 1 adds uses, e.g. sum 3 gives "+3次" in the highlight colour; any other
            // type subtracts, except a zero sum, which shows "0次" with no sign.
            if (item.getRecordType() == 1) {
                typeTv.setTextColor(mActivity.getResources().getColor(R.color.color_ff5a7a));
                typeTv.setText("+" + item.getSingleSum() + "次");
            } else {
                if (item.getSingleSum() == 0)
                    typeTv.setText(item.getSingleSum() + "次");
                else
                    typeTv.setText("-" + item.getSingleSum() + "次");
            }
            timeTv.setText(item.getCreateDate() + "");

        } else if (flag == 4) {//年度会员
            nameTv.setText(item.getStoreName());
            comTv.setText(item.getRecordTypeStr());
            if (item.getRecordType() == 1) {
                typeTv.setTextColor(mActivity.getResources().getColor(R.color.color_ff5a7a));
                typeTv.setText("+" + item.getSingleSum() + "次");
            } else {
                if (item.getSingleSum() == 0)
                    typeTv.setText(item.getSingleSum() + "次");
                else
                    typeTv.setText("-" + item.getSingleSum() + "次");
            }
            timeTv.setText(item.getCreateDate() + "");

        } else if (flag == 5) {//次卡消耗
            nameTv.setText(item.getStoreName());
            comTv.setText(item.getRecordTypeStr());
            if (item.getRecordType() == 1) {
                typeTv.setTextColor(mActivity.getResources().getColor(R.color.color_ff5a7a));
                typeTv.setText("+" + item.getSingleSum() + "次");
            } else {
                if (item.getSingleSum() == 0)
                    typeTv.setText(item.getSingleSum() + "次");
                else
                    typeTv.setText("-" + item.getSingleSum() + "次");
            }
            timeTv.setText(item.getCreateDate() + "");
        }
    }
}
