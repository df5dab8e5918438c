/*
 * Binds each BespeakChoiceListVoData to a row that shows its server name and residual count.
 * Tapping a row posts a MessageEvent on the default EventBus and then finishes the host Activity.
 * The flag and bespeakType given to the constructor are copied into every posted event, so a
 * subscriber can tell which choice screen and which booking type the selection came from.
 */
package com.zalnomex.xmind.ui.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.BespeakChoiceListVoData;
import com.zalnomex.xmind.beans.message.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppointmentChooseAdapter extends BaseQuickAdapter<BespeakChoiceListVoData, BaseViewHolder> {

    /**
     * The Activity that is finished once a choice has been posted.
     */
    private Activity mActivity;
    private int flag = 0;
    private int bespeakType = 0;
    public AppointmentChooseAdapter(Activity activity, @LayoutRes int layoutResId, @Nullable List<BespeakChoiceListVoData> data, int flag, int bespeakType) {
        super(layoutResId, data);
        mActivity = activity;
        this.flag = flag;
        this.bespeakType = bespeakType;
    }

    @Override
    protected void convert(BaseViewHolder holder, BespeakChoiceListVoData item) {
        holder.setText(R.id.adapter_choose_layout_name_tv,item.getServerName());
        holder.getView(R.id.adapter_choose_layout_num_tv).setVisibility(View.VISIBLE);
        holder.setText(R.id.adapter_choose_layout_num_tv,item.getResidualSum()+"");
        holder.getView(R.id.adapter_choose_layout_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted before finish(), so the selection is sent while this screen
                // is still open.
                setMessage(bespeakType,item.getServerUuid(),item.getServerName());
                mActivity.finish();
            }
        });

        holder.getView(R.id.adapter_choose_layout_view2).setVisibility(View.GONE);
        // The upper divider is hidden only at layout position 0, so every row but the first shows
        // it.
        if (holder.getLayoutPosition() == 0){
            holder.getView(R.id.adapter_choose_layout_view).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.adapter_choose_layout_view).setVisibility(View.VISIBLE);
        }

    }


    /*
     * 发送值
     */
    private void setMessage(int bespeakType,String id, String name) {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setBespeakType(bespeakType);
        messageEvent.setCode(flag);
        messageEvent.setName(name);
        messageEvent.setId(id);
        EventBus.getDefault().post(messageEvent);
    }
}
