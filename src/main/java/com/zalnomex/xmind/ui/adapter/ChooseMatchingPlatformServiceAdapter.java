/*
 * Shows selectable service rows, each optionally with a minus/count/plus stepper, and passes every
 * change to a listener as a position plus a proposed value. The adapter does not change items
 * itself; the listener must update the item and refresh the adapter. The adapter enforces one
 * rule: an unselected row can be chosen only while the sum of counts of selected items in the data
 * field is below allNum. That field must therefore hold the same items the listener updates. When
 * the adapter is disabled, rows are greyed and get no selection listener.
 */
package com.zalnomex.xmind.ui.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.CommunicationMatterData;

import java.util.ArrayList;
import java.util.List;

public class ChooseMatchingPlatformServiceAdapter extends BaseQuickAdapter<CommunicationMatterData, BaseViewHolder> {
    private Activity mActivity;
    boolean isonClick = true;
    boolean isMoreNum = false;   //是否需要次数
    /**
     * The list summed by getCurrentNum. The constructor stores the same reference it hands to the
     * base adapter, while setData replaces only this reference and not the rows displayed.
     */
    private List<CommunicationMatterData> data = new ArrayList<>();
    /**
     * Receives every selection and count change; null makes taps do nothing.
     */
    public onChooseMatchingPlatformServiceAdapterListener onChooseMatchingPlatformServiceAdapterListener;
    /**
     * Cap on the total count of selected items, checked only when an unselected row is tapped.
     */
    private int allNum = 0;

    /**
     * Pass the same list the listener later changes, since the selection cap is computed from it.
     */
    public ChooseMatchingPlatformServiceAdapter(Activity mActivity, @LayoutRes int layoutResId, @Nullable List<CommunicationMatterData> data, boolean isonClick, int allNum, boolean isMoreNum) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.isonClick = isonClick;
        this.data = data;
        this.allNum = allNum;
        this.isMoreNum = isMoreNum;
    }

    /**
     * Changes only the list used for the cap; call notifyDataSetChanged or setNewData separately
     * to change what is shown.
     */
    public void setData(List<CommunicationMatterData> data) {
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CommunicationMatterData item) {

        TextView nameTv = viewHolder.getView(R.id.adapter_choose_function_layout_name_tv);
        LinearLayout count_ll = viewHolder.getView(R.id.adapter_choose_function_layout_count_ll);
        LinearLayout count_reduce_ll = viewHolder.getView(R.id.adapter_choose_function_layout_count_reduce_ll);
        LinearLayout count_add_ll = viewHolder.getView(R.id.adapter_choose_function_layout_count_add_ll);
        EditText count_num_et = viewHolder.getView(R.id.adapter_choose_function_layout_count_num_et);
        nameTv.setText(item.getName());//服务名称
        count_num_et.setText("" + item.getNum());
        // A selected row gets highlight styling, and it shows the stepper only if the item itself
        // asks for counts.
        if (item.isSelect()) {
            nameTv.setTextColor(mActivity.getResources().getColor(R.color.color_b894d7));
            viewHolder.getView(R.id.adapter_choose_function_layout_iv).setBackgroundResource(R.mipmap.xuanzhong);
            viewHolder.getView(R.id.adapter_choose_function_layout_ll).setBackgroundResource(R.drawable.shap_b894d7_fdfbff_2);
            if (item.isMoreNum()) {
                count_ll.setVisibility(View.VISIBLE);
            } else {
                count_ll.setVisibility(View.GONE);
            }
        } else {
            count_ll.setVisibility(View.GONE);
            nameTv.setTextColor(mActivity.getResources().getColor(R.color.color_666));
            viewHolder.getView(R.id.adapter_choose_function_layout_ll).setBackgroundResource(R.drawable.shap_efefef_fff_2);
            viewHolder.getView(R.id.adapter_choose_function_layout_iv).setBackgroundResource(R.mipmap.weixuanzhong);
        }
        // Parses the field's current text rather than the item's num, so a typed value is what
        // gets decremented. Empty or unparsable text returns silently. The adapter applies no
        // lower bound: "3" sends changeReduce(pos, 2), and "0" sends -1.
        count_reduce_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isSelect()) {
                    int a;
                    try {
                        a = Integer.parseInt(count_num_et.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    a--;
                    if (onChooseMatchingPlatformServiceAdapterListener != null) {
                        onChooseMatchingPlatformServiceAdapterListener.changeReduce(viewHolder.getLayoutPosition(), a);
                    }
                }
            }
        });
        // Same parsing as the minus button: "3" sends changeAdd(pos, 4). allNum is not consulted
        // on this path.
        count_add_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (item.isSelect()) {
                    int a;
                    try {
                        a = Integer.parseInt(count_num_et.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    a++;

                    if (onChooseMatchingPlatformServiceAdapterListener != null) {
                        onChooseMatchingPlatformServiceAdapterListener.changeAdd(viewHolder.getLayoutPosition(), a);
                    }
                }
            }
        });
        // Accepts only digits, which blocks signs and separators, so parsing fails only on empty
        // text or a value too large for an int.
        count_num_et.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        // Typed digits are not copied to the item here. They reach the listener only when a plus
        // or minus tap next parses the field.
        count_num_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Disabled styling runs after the selection styling and overrides it, hiding the stepper
        // and greying the row whatever the item's select flag.
        if (!isonClick) {
            count_ll.setVisibility(View.GONE);
            nameTv.setTextColor(mActivity.getResources().getColor(R.color.color_999999));
            viewHolder.getView(R.id.adapter_choose_function_layout_ll).setBackgroundResource(R.drawable.shap_efefef_f3f5f5_2);
            viewHolder.getView(R.id.adapter_choose_function_layout_iv).setBackgroundResource(R.mipmap.weixuanzhong);
        } else {
            viewHolder.getView(R.id.adapter_choose_function_layout_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An unselected row is offered only while the current total is under the cap.
                    // With allNum 3 and selected counts 2 and 1, the total is 3 and the tap is
                    // ignored; with only the 2 selected, changeNum(pos, 1) is sent. A selected row
                    // always forwards the same call, so the listener tells select from deselect by
                    // the item's current state.
                    if (!item.isSelect()) {
                        if (getCurrentNum() < allNum) {
                            if (onChooseMatchingPlatformServiceAdapterListener != null) {
                                onChooseMatchingPlatformServiceAdapterListener.changeNum(viewHolder.getLayoutPosition(), 1);
                            }
                        }
                    } else {
                        if (onChooseMatchingPlatformServiceAdapterListener != null) {
                            onChooseMatchingPlatformServiceAdapterListener.changeNum(viewHolder.getLayoutPosition(), 1);
                        }
                    }
                }
            });
        }
    }

    /**
     * Sums num over selected items only; an unselected item adds nothing, whatever its num. The
     * local allNum shadows the cap field of the same name.
     */
    private int getCurrentNum() {
        int allNum = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                allNum = allNum + data.get(i).getNum();
            }
        }
        return allNum;
    }

    /**
     * All positions are layout positions from the tapped row's view holder.
     */
    public interface onChooseMatchingPlatformServiceAdapterListener {
        void changeNum(int pos, int num);

        void change(int pos, int num);

        void changeReduce(int pos, int num);

        void changeAdd(int pos, int num);
    }

    public onChooseMatchingPlatformServiceAdapterListener getOnChooseMatchingPlatformServiceAdapterListener() {
        return onChooseMatchingPlatformServiceAdapterListener;
    }

    /**
     * Can be replaced at any time, since each handler reads the field when tapped.
     */
    public void setOnChooseMatchingPlatformServiceAdapterListener(ChooseMatchingPlatformServiceAdapter.onChooseMatchingPlatformServiceAdapterListener onChooseMatchingPlatformServiceAdapterListener) {
        this.onChooseMatchingPlatformServiceAdapterListener = onChooseMatchingPlatformServiceAdapterListener;
    }
}
