/*
 * Shows the child items of one consultation section. Each row is either a titled text block or a
 * selectable row with a name, an optional content line, an arrow and a divider. isVisibility turns
 * on the arrow and row clicks. When it is false, editable rows show their content as plain text
 * instead of the input box. isFlowlayout controls the divider and the content line. Row clicks and
 * text edits go to one listener set through setMonConsultationFunctionListAdapter, and each edit
 * reports the row position, item uuid and full text.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.ChildItemListBeanXData;

import java.util.ArrayList;
import java.util.List;

public class ConsultationFunctionListAdapter extends BaseQuickAdapter<ChildItemListBeanXData, BaseViewHolder> {
    private Context mActivity;
    /**
     * Same list reference handed to super; it is read to find the last row for the divider.
     */
    private List<ChildItemListBeanXData> data = new ArrayList<>();
    /**
     * Default false: no arrow, no row clicks, and editable rows are read-only text.
     */
    private boolean isVisibility = false;
    /**
     * Default true: dividers and the content line are managed in convert.
     */
    private boolean isFlowlayout = true;
    /**
     * Uses the defaults of both flags.
     */
    public ConsultationFunctionListAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<ChildItemListBeanXData> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.data = data;
    }

    public ConsultationFunctionListAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<ChildItemListBeanXData> data,boolean isVisibility) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.data = data;
        this.isVisibility = isVisibility;
    }

    public ConsultationFunctionListAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<ChildItemListBeanXData> data,boolean isVisibility,boolean isFlowlayout) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.data = data;
        this.isVisibility = isVisibility;
        this.isFlowlayout = isFlowlayout;
    }
    @Override
    protected void convert(BaseViewHolder holder, ChildItemListBeanXData item) {
        LinearLayout etll = holder.getView(R.id.adapter_consultation_layout_et_ll);
        TextView etAllTitleTv = holder.getView(R.id.adapter_consultation_layout_et_title_tv);
        EditText mWriteEt = holder.getView(R.id.layout_text_write_et);
        TextView mWriteNumTv = holder.getView(R.id.layout_text_write_num_tv);
        if(isFlowlayout){
            // Only the last row hides its divider. With 3 items, position 2 has no line and
            // positions 0 and 1 show one.
            if(holder.getLayoutPosition() == data.size()-1){
                holder.getView(R.id.adapter_consultation_functionlist_layout_line).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.adapter_consultation_functionlist_layout_line).setVisibility(View.VISIBLE);
            }
        }
        // Set both ways on every bind, because a recycled view may keep the state of its previous
        // item.
        if(isVisibility){
            holder.getView(R.id.adapter_consultation_functionlist_layout_arrow_iv).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.adapter_consultation_functionlist_layout_arrow_iv).setVisibility(View.GONE);
        }
        if(isFlowlayout){
            // Null and empty content both hide the content line and its companion view; anything
            // else shows them.
            if(item.getContent()!=null && !item.getContent().equals("")){
                holder.setText(R.id.adapter_consultation_functionlist_layout_flowlayout,item.getContent());
                holder.getView(R.id.adapter_consultation_functionlist_layout_flowlayout).setVisibility(View.VISIBLE);
                holder.getView(R.id.adapter_consultation_functionlist_layout_view).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.adapter_consultation_functionlist_layout_view).setVisibility(View.GONE);
                holder.getView(R.id.adapter_consultation_functionlist_layout_flowlayout).setVisibility(View.GONE);
            }
        }
        // Editable items show the title and text block and hide the selectable row; other items do
        // the opposite.
        TextView etAllTextTv = holder.getView(R.id.adapter_consultation_layout_et_con_tv);
        LinearLayout textWriteLl = holder.getView(R.id.layout_text_write_ll);
        // 多类型判断
        if(item.isEditable()){
            // 文本输入
            etll.setVisibility(View.VISIBLE);
            etAllTitleTv.setText(item.getItemName());
            // When isVisibility is false, the input box is hidden and the item's content is shown
            // as plain text.
            if(!isVisibility){
                textWriteLl.setVisibility(View.GONE);
                etAllTextTv.setVisibility(View.VISIBLE);
                etAllTextTv.setText(item.getContent());
            }
            holder.getView(R.id.adapter_consultation_functionlist_layout_ll).setVisibility(View.GONE);
        }else{
            etll.setVisibility(View.GONE);
            holder.getView(R.id.adapter_consultation_functionlist_layout_ll).setVisibility(View.VISIBLE);
            holder.setText(R.id.adapter_consultation_functionlist_layout_name_tv,item.getItemName());
        }
        // The listener is attached only when isVisibility is true. It reads the layout position at
        // tap time, so it stays correct after the list shifts.
        if(isVisibility){
            holder.getView(R.id.adapter_consultation_functionlist_layout_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getMonConsultationFunctionListAdapter()!=null){
                        getMonConsultationFunctionListAdapter().onClick(holder.getLayoutPosition());
                    }
                }
            });
        }
        // The watcher from a previous bind is removed before setText. Otherwise setText would fire
        // it and report the new text under the old item's uuid, and watchers would pile up on the
        // recycled box.
        Object oldWatcher = mWriteEt.getTag(R.id.layout_text_write_et);
        if(oldWatcher instanceof TextWatcher){
            mWriteEt.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The box starts from the item's name, not its content, and the counter shows that text's
        // length.
        mWriteEt.setText(item.getName());
        mWriteNumTv.setText(""+mWriteEt.getText().length());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                mWriteNumTv.setText(""+length);
                // Each change reports the row position, the item uuid and the whole current text,
                // not just the change.
                if(getMonConsultationFunctionListAdapter()!=null){getMonConsultationFunctionListAdapter().onEdit(holder.getLayoutPosition(),item.getUuid(),mWriteEt.getText().toString());}
            }
        };
        mWriteEt.addTextChangedListener(watcher);
        // Keeping the watcher in the view's tag lets the next bind find and remove it.
        mWriteEt.setTag(R.id.layout_text_write_et, watcher);
    }

    /**
     * A single listener for all rows; null means clicks and edits are ignored.
     */
    private onConsultationFunctionListAdapter monConsultationFunctionListAdapter;
    public interface onConsultationFunctionListAdapter{
        void onClick(int position);
        void onEdit(int position,String uuid,String content);
    }
    public onConsultationFunctionListAdapter getMonConsultationFunctionListAdapter() {
        return monConsultationFunctionListAdapter;
    }

    public void setMonConsultationFunctionListAdapter(onConsultationFunctionListAdapter monConsultationFunctionListAdapter) {
        this.monConsultationFunctionListAdapter = monConsultationFunctionListAdapter;
    }
}
