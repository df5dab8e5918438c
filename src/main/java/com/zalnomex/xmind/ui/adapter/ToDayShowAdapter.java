/*
 * Renders customer rows with a masked phone number, up to three service labels and one action
 * button. The button's text and callback depend on the flag passed in. A tap on the button goes to
 * the listener registered through the setter, which receives the row position and that flag. With
 * no listener set, the tap does nothing.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.ReturnVisitAndBespeakVO;

import java.util.List;

public class ToDayShowAdapter extends BaseItemDraggableAdapter<ReturnVisitAndBespeakVO, BaseViewHolder> {
    private Context mActivity;
    /**
     * 0 makes the button read 去回访, and any other value makes it read 去预约; the value is passed back
     * unchanged with every click.
     */
    private int flag = 0;

    public ToDayShowAdapter(Context activity, @LayoutRes int layoutResId, @Nullable List<ReturnVisitAndBespeakVO> data, int flag) {
        super(layoutResId, data);
        this.mActivity = activity;
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ReturnVisitAndBespeakVO returnVisitAndBespeakVO) {
        //先得到字符串
        String PhoneStr = returnVisitAndBespeakVO.getPhone();
        //正则对号码进行处理 注意 正则处理括号序号要对上
        PhoneStr = PhoneStr.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        // For example, "12345678901" becomes "123****8901", so the name text reads
        // "name/123****8901"; a phone with no run of eleven digits is shown unchanged.
        viewHolder.setText(R.id.layout_to_day_show_frag_list_name_tv, returnVisitAndBespeakVO.getCustomerName() + "/" + PhoneStr);
        TextView com1_tv = viewHolder.getView(R.id.layout_to_day_show_frag_list_com1_tv);
        TextView com2_tv = viewHolder.getView(R.id.layout_to_day_show_frag_list_com2_tv);
        TextView com3_tv = viewHolder.getView(R.id.layout_to_day_show_frag_list_com3_tv);
        // All three labels are hidden first so a recycled row starts clean, and with an empty
        // service list they stay hidden.
        com1_tv.setVisibility(View.GONE);
        com2_tv.setVisibility(View.GONE);
        com3_tv.setVisibility(View.GONE);
        // With three or more services, the first three contents fill the three labels.
        if (returnVisitAndBespeakVO.getServerNameShowList().size() >= 3) {
            com1_tv.setVisibility(View.VISIBLE);
            com2_tv.setVisibility(View.VISIBLE);
            com3_tv.setVisibility(View.VISIBLE);
            com1_tv.setText(returnVisitAndBespeakVO.getServerNameShowList().get(0).getContent());
            com2_tv.setText(returnVisitAndBespeakVO.getServerNameShowList().get(1).getContent());
            com3_tv.setText(returnVisitAndBespeakVO.getServerNameShowList().get(2).getContent());
            if (returnVisitAndBespeakVO.getServerNameShowList().size() > 3) {
                // Beyond three, the third label is replaced by a total count, so five services
                // show the first two contents and "等5个项目".
                com3_tv.setText("等" + returnVisitAndBespeakVO.getServerNameShowList().size() + "个项目");
            }
        } else if (returnVisitAndBespeakVO.getServerNameShowList().size() == 2) {
            com1_tv.setVisibility(View.VISIBLE);
            com2_tv.setVisibility(View.VISIBLE);
            com3_tv.setVisibility(View.GONE);
            com1_tv.setText(returnVisitAndBespeakVO.getServerNameShowList().get(0).getContent());
            com2_tv.setText(returnVisitAndBespeakVO.getServerNameShowList().get(1).getContent());
        } else if (returnVisitAndBespeakVO.getServerNameShowList().size() == 1) {
            com1_tv.setVisibility(View.VISIBLE);
            com2_tv.setVisibility(View.GONE);
            com3_tv.setVisibility(View.GONE);
            com1_tv.setText(returnVisitAndBespeakVO.getServerNameShowList().get(0).getContent());
        }
        // The button text is set on each bind from the adapter-wide flag, so every row shows the
        // same action.
        if (flag == 0) {
            viewHolder.setText(R.id.layout_to_day_show_frag_list_btn, "去回访");
        } else {
            viewHolder.setText(R.id.layout_to_day_show_frag_list_btn, "去预约");
        }
        viewHolder.getView(R.id.layout_to_day_show_frag_list_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at tap time, so one set after binding still receives
                // clicks, and the position is read at that moment too.
                if (getOnToDayShowAdapterOnClickListener() != null) {
                    getOnToDayShowAdapterOnClickListener().onClick(viewHolder.getLayoutPosition(), flag);
                }
            }
        });
    }

    /**
     * 去回访或预约的点击事件
     */
    public interface OnToDayShowAdapterOnClickListener {
        /**
         * Receives the tapped row's layout position and the adapter's flag.
         */
        void onClick(int position, int flag);
    }

    /**
     * 去回访或预约的点击事件
     */
    private OnToDayShowAdapterOnClickListener onToDayShowAdapterOnClickListener;

    public OnToDayShowAdapterOnClickListener getOnToDayShowAdapterOnClickListener() {
        return onToDayShowAdapterOnClickListener;
    }

    public void setOnToDayShowAdapterOnClickListener(OnToDayShowAdapterOnClickListener onToDayShowAdapterOnClickListener) {
        this.onToDayShowAdapterOnClickListener = onToDayShowAdapterOnClickListener;
    }
}
