/*
 * Shows a list of ChooseData choices, each with a title, an optional badge and an arrow, and turns
 * a tap on a clickable row into a selection result. The tap packs the item's fields, plus this
 * adapter's flag as the event code, into a MessageEvent posted on the default EventBus, and then
 * finishes the hosting activity. The screen therefore returns its choice by event rather than by
 * an activity result. The three constructors set different subsets of the clickable flag, the code
 * flag and the arrow flag; any setting a constructor skips keeps its field default.
 */
package com.zalnomex.xmind.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.ChooseData;
import com.zalnomex.xmind.beans.message.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseAdapter extends BaseQuickAdapter<ChooseData, BaseViewHolder> {
    private Activity mActivity;
    private boolean isonClick = true;//是否可点击
    private boolean isonShow = true;//是否展示箭头
    /**
     * Sent as the event code so the receiver can tell which chooser produced the selection; it
     * stays 0 with the first constructor.
     */
    private int flag;


    public ChooseAdapter(Activity mActivity, @LayoutRes int layoutResId, @Nullable List<ChooseData> data, boolean isonClick) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.isonClick = isonClick;
    }

    public ChooseAdapter(Activity mActivity, @LayoutRes int layoutResId, @Nullable List<ChooseData> data, int flag) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.flag = flag;
    }

    public ChooseAdapter(Activity mActivity, @LayoutRes int layoutResId, @Nullable List<ChooseData> data, int flag,boolean isonShow) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.flag = flag;
        this.isonShow = isonShow;
    }


    @Override
    protected void convert(BaseViewHolder helper, ChooseData item) {
        TextView nameTv = helper.getView(R.id.adapter_choose_layout_name_tv);
        TextView numTv = helper.getView(R.id.adapter_choose_layout_num_tv);
        nameTv.setText(item.getTitle());
        // Spec types 2 through 5 show the item's spec type string in the badge instead of a count.
        // For any other type the count is shown only when above zero: num 3 shows "3", and num 0
        // hides the badge.
        if (item.getSetSpecType() == 2 || item.getSetSpecType() == 3 || item.getSetSpecType() == 4 || item.getSetSpecType() == 5) {
            numTv.setVisibility(View.VISIBLE);
            // Concatenating with "" turns a null string into the text "null".
            numTv.setText("" + item.getSpecTypeString());
        } else {
            if (item.getNum() > 0) {
                numTv.setVisibility(View.VISIBLE);
                numTv.setText("" + item.getNum());
            } else {
                numTv.setVisibility(View.GONE);
            }
        }
        if (isonShow) {
            helper.getView(R.id.adapter_consultation_functionlist_layout_arrow_iv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.adapter_consultation_functionlist_layout_arrow_iv).setVisibility(View.GONE);
        }
        // This check runs after the isonShow check, so a non-clickable adapter hides the arrow
        // even when isonShow is true.
        if (isonClick) {
            numTv.setBackgroundResource(R.drawable.shape_oval_fd687d);
            nameTv.setTextColor(mActivity.getResources().getColor(R.color.text_4c5252));
        } else {
            helper.getView(R.id.adapter_consultation_functionlist_layout_arrow_iv).setVisibility(View.GONE);
            numTv.setBackgroundResource(R.drawable.shap_d8d8d8_12);
            nameTv.setTextColor(mActivity.getResources().getColor(R.color.color_aaa));
        }
        // The listener is set again on every bind, so a recycled row view always acts on the item
        // captured in this call.
        helper.getView(R.id.adapter_choose_layout_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows of a non-clickable adapter still receive taps but do nothing.
                if (isonClick) {
                    setMessage(item.getBespeakType(), item.getId(), item.getTitle(), item.getSetSpecType(), "" + item.getNum(), item.getTime(), item.getSpecTypeString());
                    // The event is posted before finish, so subscribers delivered on the posting
                    // thread get it while this screen still exists.
                    mActivity.finish();
                }
            }
        });

    }

    /**
     * Copies the selection into a new MessageEvent. The count arrives already turned into text and
     * is carried as the message, while the adapter's flag becomes the code.
     */
    private void setMessage(int bespeakType, String id, String title, int setSpecType, String text, String time, String specTypeString) {
        MessageEvent event = new MessageEvent();
        event.setBespeakType(bespeakType);
        event.setCode(flag);
        event.setName(title);
        event.setId(id);
        event.setMessage(text);
        event.setSpecType(setSpecType);
        event.setTime(time);
        event.setSpecTypeStr(specTypeString);
        EventBus.getDefault().post(event);
    }
}
