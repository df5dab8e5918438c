/*
 * Renders each step's parameters as a nested list drawn by OperationParameterListAdapter, with the
 * inner adapter rebuilt on every bind. Changes reported by an inner list go to the optional
 * OnOperationParameterAdapter with the outer row's position added in front. This lets the listener
 * locate both the step and the inner entry.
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

public class OperationParameterAdapter extends BaseQuickAdapter<UnitListBean, BaseViewHolder> {

    private Context mActivity;
    private OnOperationParameterAdapter mOperationParameterAdapter;

    public OperationParameterAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<UnitListBean> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, UnitListBean unitListBean) {
        // A fresh layout manager and adapter on each bind stop a recycled row from showing another
        // step's parameters.
        RecyclerView recyclerView = viewHolder.getView(R.id.adapter_operation_parameter_layout_recyclerview);
        recyclerView.setLayoutManager(new ScrollLinearLayoutManager(mActivity));
        OperationParameterListAdapter adapter = new OperationParameterListAdapter(mActivity, R.layout.adapter_operation_parameter_list_layout, unitListBean.getParamVOList());
        recyclerView.setAdapter(adapter);

        // The outer row position is read when the change happens and placed before the three inner
        // values. For example, row 2 reporting (0, 1, 3) reaches the listener as (2, 0, 1, 3).
        // Without a listener the change is dropped.
        adapter.setmOnOperationParameterListAdapter(new OperationParameterListAdapter.OnOperationParameterListAdapter() {
            @Override
            public void change(int position, int position1, int position2) {
                if (getmOperationParameterAdapter() != null) {
                    getmOperationParameterAdapter().change(viewHolder.getLayoutPosition(), position, position1, position2);
                }
            }
        });
    }

    /**
     * The first argument is the outer row position; the other three are passed through unchanged
     * from OperationParameterListAdapter.
     */
    public interface OnOperationParameterAdapter {
        void change(int position, int position1, int position2, int position3);
    }

    public OnOperationParameterAdapter getmOperationParameterAdapter() {
        return mOperationParameterAdapter;
    }

    public void setmOperationParameterAdapter(OnOperationParameterAdapter mOperationParameterAdapter) {
        this.mOperationParameterAdapter = mOperationParameterAdapter;
    }
}
