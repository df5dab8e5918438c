/*
 * Binds each unit as a row that holds its own nested list of parameter items, and relays changes
 * made inside that nested list to one outer listener. Every bind builds a fresh layout manager and
 * OperationParameterListAdapter over the unit's parameter list, so the nested list always reflects
 * the item just bound. When the relayed callback fires, it puts the outer row position in front of
 * the three values the nested adapter reports.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.UnitListBean;
import com.zalnomex.xmind.manager.ScrollLinearLayoutManager;

import java.util.List;

public class NewOperationParameterAdapter extends BaseQuickAdapter<UnitListBean, BaseViewHolder> {

    private Context mActivity;
    private OnOperationParameterAdapter mOperationParameterAdapter;

    public NewOperationParameterAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<UnitListBean> data) {
        super(layoutResId, data);
        mActivity = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, UnitListBean item) {

        RecyclerView recyclerView=viewHolder.getView(R.id.adapter_operation_parameter_layout_recyclerview);
        recyclerView.setLayoutManager(new ScrollLinearLayoutManager(mActivity));
        OperationParameterListAdapter adapter=new OperationParameterListAdapter(mActivity,R.layout.adapter_new_operation_parameter_list_layout,item.getParamVOList());
        recyclerView.setAdapter(adapter);

        // The outer position is read when the nested change happens. Nothing is forwarded when no
        // outer listener is set.
        adapter.setmOnOperationParameterListAdapter(new OperationParameterListAdapter.OnOperationParameterListAdapter() {
            @Override
            public void change(int position,int position2, int position3) {

                if (getmOperationParameterAdapter()!=null){

                    getmOperationParameterAdapter().change(viewHolder.getLayoutPosition(),position,position2,position3);
                }
            }
        });

    }

    /**
     * Arguments in order: the outer row position, then the nested adapter's three values
     * unchanged.
     */
    public interface OnOperationParameterAdapter {
        void change(int position,int position2,int position3,int p);
    }

    public OnOperationParameterAdapter getmOperationParameterAdapter() {
        return mOperationParameterAdapter;
    }

    public void setmOperationParameterAdapter(OnOperationParameterAdapter operationParameterAdapter) {
        mOperationParameterAdapter = operationParameterAdapter;
    }
}
