/*
 * Shows the top-level list of consultation items. Editable items get a title and a text box. Other
 * items get a title and a nested list, built on each bind as a new ConsultationFunctionListAdapter
 * over the item's children, with flag passed as its isVisibility. Clicks and edits from the nested
 * list are passed up with the outer row position and the child position. Edits in the outer text
 * box report a child position of -1 so the listener can tell the two apart.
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
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.ChildItemListBeanXData;
import com.zalnomex.xmind.beans.CommunicationMatterData;
import com.zalnomex.xmind.manager.ScrollLinearLayoutManager;

import java.util.List;

public class ConsultationListAdapter extends BaseQuickAdapter<ChildItemListBeanXData, BaseViewHolder> {
    private Context mActivity;
    /**
     * When false, editable items show read-only content text, and the nested lists have no arrows,
     * row clicks or input boxes.
     */
    private boolean flag=false;
    public ConsultationListAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<ChildItemListBeanXData> data,boolean flag) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.flag = flag;
    }
    @Override
    protected void convert(BaseViewHolder holder, ChildItemListBeanXData item) {
        LinearLayout listll = holder.getView(R.id.adapter_consultation_layout_ll);
        LinearLayout listTitleLl = holder.getView(R.id.adapter_consultation_layout_title_ll);
        LinearLayout etll = holder.getView(R.id.adapter_consultation_layout_et_ll);
        TextView etAllTitleTv = holder.getView(R.id.adapter_consultation_layout_et_title_tv);
        EditText mWriteEt = holder.getView(R.id.layout_text_write_et);
        TextView mWriteNumTv = holder.getView(R.id.layout_text_write_num_tv);
        TextView listTitleTv = holder.getView(R.id.adapter_consultation_layout_title_tv);
        RecyclerView listInfoRecyclerView = holder.getView(R.id.act_create_consultion_user_data_recycler);
        TextView etAllTextTv = holder.getView(R.id.adapter_consultation_layout_et_con_tv);
        LinearLayout textWriteLl = holder.getView(R.id.layout_text_write_ll);
        // The old watcher is removed before either branch, because the editable branch's setText
        // would otherwise fire it for the wrong item.
        Object oldWatcher = mWriteEt.getTag(R.id.layout_text_write_et);
        if(oldWatcher instanceof TextWatcher){
            mWriteEt.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // 多类型判断
        if(item.isEditable()){
            // 文本输入
            etll.setVisibility(View.VISIBLE);
            listll.setVisibility(View.GONE);
            etAllTitleTv.setText(item.getItemName());
            mWriteEt.setText(item.getName());
            mWriteNumTv.setText(""+mWriteEt.getText().length());
            // Read-only mode swaps the input box for plain content text.
            if(!flag){
                textWriteLl.setVisibility(View.GONE);
                etAllTextTv.setVisibility(View.VISIBLE);
                etAllTextTv.setText(item.getContent());
            }
        }else{
            // 选择输入
            etll.setVisibility(View.GONE);
            listll.setVisibility(View.VISIBLE);
            // 列表
            listTitleTv.setText(item.getItemName());
            // A new layout manager and child adapter are created on every bind. The child adapter
            // uses the default isFlowlayout of true.
            listInfoRecyclerView.setLayoutManager(new ScrollLinearLayoutManager(mActivity));
            ConsultationFunctionListAdapter consultationFunctionListAdapter = new ConsultationFunctionListAdapter(mActivity,R.layout.adapter_consultation_functionlist_layout,item.getChildItemList(),flag);
            listInfoRecyclerView.setAdapter(consultationFunctionListAdapter);
            listInfoRecyclerView.setFocusableInTouchMode(false);
            listInfoRecyclerView.requestFocus();
            // canShow decides only whether the section title row is visible; the nested list shows
            // either way.
            if(item.isCanShow()){
                listTitleLl.setVisibility(View.VISIBLE);
            }else{
                listTitleLl.setVisibility(View.GONE);
            }
            consultationFunctionListAdapter.setMonConsultationFunctionListAdapter(new ConsultationFunctionListAdapter.onConsultationFunctionListAdapter() {
                @Override
                public void onClick(int position) {
                    if(getmOnConsultationListAdapterListeren()!=null){
                        // The child's name and function lists are looked up at tap time from the
                        // item bound here, by the child position the nested adapter reported.
                        getmOnConsultationListAdapterListeren().onClick(holder.getLayoutPosition(),position,item.getChildItemList().get(position).getItemName(),item.getChildItemList().get(position).getmCurrentFunctionLists());
                    }
                }
                @Override
                public void onEdit(int position, String uuid, String content) {
                    if(getmOnConsultationListAdapterListeren()!=null){
                        // Nested edits carry the child position reported by the nested adapter
                        // alongside this row's position.
                        getmOnConsultationListAdapterListeren().onEdit(holder.getLayoutPosition(),position,uuid,content);
                    }
                }
            });
        }
        // The watcher is attached for every item, including ones whose text block is hidden. Outer
        // edits report -1 as the child position.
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
                if(getmOnConsultationListAdapterListeren()!=null){getmOnConsultationListAdapterListeren().onEdit(holder.getLayoutPosition(),-1,item.getUuid(),mWriteEt.getText().toString());}
            }
        };
        mWriteEt.addTextChangedListener(watcher);
        mWriteEt.setTag(R.id.layout_text_write_et, watcher);
    }

    /**
     * Public, but also set through setmOnConsultationListAdapterListeren; null silences clicks and
     * edits.
     */
    public onConsultationListAdapterListeren mOnConsultationListAdapterListeren;
    public interface onConsultationListAdapterListeren{
        void onClick(int position,int childPosition,String childName,List<CommunicationMatterData> childData);
        void onEdit(int position,int childPosition,String uuid,String content);
    }
    public onConsultationListAdapterListeren getmOnConsultationListAdapterListeren() {
        return mOnConsultationListAdapterListeren;
    }

    public void setmOnConsultationListAdapterListeren(onConsultationListAdapterListeren mOnConsultationListAdapterListeren) {
        this.mOnConsultationListAdapterListeren = mOnConsultationListAdapterListeren;
    }
}
