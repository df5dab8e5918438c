/*
 * Shows a list of ChooseData entries whose validity has a time limit, each with a title, a spec
 * type name badge and a "valid until" line. Every row is clickable. A tap posts a MessageEvent
 * carrying the item's id, title, spec type name, time and custServerItemUuid, with this adapter's
 * flag as the code, then finishes the hosting activity. Unlike ChooseAdapter, it carries no count
 * or bespeak type.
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

public class ChooseDelayAdapter extends BaseQuickAdapter<ChooseData, BaseViewHolder> {
    private Activity mActivity;
    private int flag;


    public ChooseDelayAdapter(Activity mActivity, @LayoutRes int layoutResId, @Nullable List<ChooseData> data, int flag) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.flag = flag;
    }


    @Override
    protected void convert(BaseViewHolder helper, ChooseData item) {
        TextView nameTv = helper.getView(R.id.adapter_choose_layout_name_tv);
        TextView timeTv = helper.getView(R.id.adapter_choose_layout_time_tv);
        TextView numTv = helper.getView(R.id.adapter_choose_layout_num_tv);
        nameTv.setText(item.getTitle());
        // The badge is always visible here, even when the name is empty or null; null shows as
        // "null".
        numTv.setVisibility(View.VISIBLE);
        numTv.setText("" + item.getSpecTypeName());
        // Prefixes the expiry time with a fixed label meaning "valid until"; a null time renders
        // as "null".
        timeTv.setText("有效期至 "+item.getTime());

        helper.getView(R.id.adapter_consultation_functionlist_layout_arrow_iv).setVisibility(View.VISIBLE);
        numTv.setBackgroundResource(R.drawable.shape_oval_fd687d);
        nameTv.setTextColor(mActivity.getResources().getColor(R.color.text_4c5252));
        // The listener is rebound per bind so a recycled row posts the item it currently shows.
        helper.getView(R.id.adapter_choose_layout_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMessage(item.getId(), item.getTitle(), item.getSpecTypeName(), item.getTime(),item.getCustServerItemUuid());
                mActivity.finish();
            }
        });

    }

    /**
     * The spec type name is stored through setSpecTypeStr, the same event field ChooseAdapter
     * fills with its spec type string, so one subscriber can read either.
     */
    private void setMessage(String id, String title, String name, String time,String custServerItemUuid) {
        MessageEvent event = new MessageEvent();
        event.setCustServerItemUuid(custServerItemUuid);
        event.setCode(flag);
        event.setName(title);
        event.setId(id);
        event.setTime(time);
        event.setSpecTypeStr(name);
        EventBus.getDefault().post(event);
    }
}
