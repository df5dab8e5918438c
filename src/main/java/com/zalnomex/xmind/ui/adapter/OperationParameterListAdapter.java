/*
 * Binds consumable beans to rows the same way as OperationParameterList3Adapter, but takes the
 * label and type from the consumable fields. Type 2 shows a nested child list run by
 * OperationParameterList2Adapter, and any other type shows a single editable count on the first
 * entry of the param list. Each bind swaps the watcher held in the field's tag, so a recycled
 * row's old watcher is detached before the new item's listeners are attached. Edits go out through
 * the change listener as (parent position, child index, value). The flag given to the
 * four-argument constructor decides what a minus press that reaches zero does: with it set, the
 * row's position goes to the delete listener; without it, the count stays at zero with a toast.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.ParamVOListBean;
import com.zalnomex.xmind.beans.ParamVOListBeanX;
import com.zalnomex.xmind.manager.ScrollLinearLayoutManager;
import com.zalnomex.xmind.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.List;

public class OperationParameterListAdapter extends BaseQuickAdapter<ParamVOListBeanX, BaseViewHolder> {
    private List<ParamVOListBeanX> data;
    OnOperationParameterListAdapter mOnOperationParameterListAdapter;
    private Context mActivity;
    /**
     * Chooses the minus button's behaviour at zero; it is false unless passed to the four-argument
     * constructor.
     */
    private boolean flag = false;
    public OperationParameterListAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<ParamVOListBeanX> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.data = data;
    }
    public OperationParameterListAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<ParamVOListBeanX> data,boolean flag) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.data = data;
        this.flag = flag;
    }

    /**
     * Runs on every bind, including rebinds of recycled holders, so all listeners are attached
     * again for the current item.
     */
    @Override
    protected void convert(BaseViewHolder viewHolder, ParamVOListBeanX item) {

        EditText numEt = viewHolder.getView(R.id.adapter_operation_parameter_list_layout_num_et);
        // The watcher is removed before any text is set below, so the bind does not pass through
        // it and fire change.
        Object oldWatcher = numEt.getTag(R.id.adapter_operation_parameter_list_layout_num_et);
        if (oldWatcher instanceof TextWatcher) {
            numEt.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        viewHolder.setText(R.id.adapter_operation_parameter_list_layout_name_tv, item.getConsumableName());
        RecyclerView mRecyclerView = viewHolder.getView(R.id.adapter_operation_parameter_list_layout_recyclerview);
        // view1 is hidden on every row.
        viewHolder.getView(R.id.adapter_operation_parameter_list_layout_view1).setVisibility(View.GONE);

        if (item.getConsumableType() == 2) {
            viewHolder.getView(R.id.adapter_operation_parameter_list_layout_view1).setVisibility(View.GONE);
            viewHolder.getView(R.id.adapter_operation_parameter_list_layout_rl).setVisibility(View.GONE);
            viewHolder.getView(R.id.adapter_operation_parameter_list_layout).setVisibility(View.VISIBLE);
            // The child adapter is rebuilt on each bind and works on the same beans as
            // item.getParamList(), so nested edits land on this item.
            ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(mActivity);
            mRecyclerView.setLayoutManager(layoutManager);
            OperationParameterList2Adapter mAdapter = new OperationParameterList2Adapter(mActivity, R.layout.adapter_operation_parameter_list_layout, item.getParamList());
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setmOnOperationParameterListAdapter(new OperationParameterList2Adapter.OnOperationParameterList2Adapter() {
                @Override
                public void change(int position, int num) {
                    if (getmOnOperationParameterListAdapter() != null) {
                        // The parent's layout position is read when the edit happens; the child's
                        // own index is passed through unchanged.
                        getmOnOperationParameterListAdapter().change(viewHolder.getLayoutPosition(), position, num);
                    }
                }
            });
        } else {
            viewHolder.getView(R.id.adapter_operation_parameter_list_layout).setVisibility(View.GONE);
            viewHolder.getView(R.id.adapter_operation_parameter_list_layout_rl).setVisibility(View.VISIBLE);
            // For an empty param list the text stays as the recycled view had it, and the buttons
            // and watcher below then do nothing.
            if (item.getParamList().size() > 0) {
                viewHolder.setText(R.id.adapter_operation_parameter_list_layout_num_et, item.getParamList().get(0).getIntParamValue() + "");
            }
        }
        // The bottom divider is hidden only on the last row.
        if (viewHolder.getLayoutPosition() == data.size() - 1) {
            viewHolder.getView(R.id.adapter_operation_parameter_list_layout_view).setVisibility(View.GONE);
        } else {
            viewHolder.getView(R.id.adapter_operation_parameter_list_layout_view).setVisibility(View.VISIBLE);

        }
        // The buttons and the text field always work on get(0), and do nothing on an empty param
        // list.
        viewHolder.getView(R.id.adapter_operation_parameter_list_layout_car_add_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getParamList().isEmpty()) {
                    return;
                }
                BigDecimal intValue2 = new BigDecimal("1");
                // For example 2 becomes 3; the text written here runs the watcher, which calls
                // change(position, 0, 3).
                BigDecimal intValue1Add = item.getParamList().get(0).getParamValue().add(intValue2);
                item.getParamList().get(0).setParamValue(intValue1Add);
                viewHolder.setText(R.id.adapter_operation_parameter_list_layout_num_et, intValue1Add.intValue() + "");
            }
        });
        viewHolder.getView(R.id.adapter_operation_parameter_list_layout_car_minuse_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getParamList().isEmpty()) {
                    return;
                }
                BigDecimal intValue2 = new BigDecimal("1");
                if (item.getParamList().get(0).getParamValue().compareTo(BigDecimal.ZERO)==0) {
                    ToastUtil.showShortToast(mActivity, "不能再少啦~");
                } else {
                    BigDecimal intValue1Add = item.getParamList().get(0).getParamValue().subtract(intValue2);
                    // Trace from 1 with flag set: the step gives 0, del receives the row position,
                    // and 0 is still stored and written to the field. With flag clear the value is
                    // also 0, plus a toast. Starting from 0, only the toast in the first branch
                    // shows.
                    if (intValue1Add.compareTo(BigDecimal.ZERO)==0) {                    //删除逻辑
                        if (flag){
                            // When no delete listener is set, nothing is removed and the row
                            // simply shows 0.
                            if (getOnOperationParameterListDelAdapter()!=null){
                                getOnOperationParameterListDelAdapter().del(viewHolder.getLayoutPosition());
                            }
                        }else{
                            intValue1Add = new BigDecimal("0");
                            ToastUtil.showShortToast(mActivity, "不能再少啦~");
                        }
                    }

                    // This runs after del, so the bean and field are updated even after the delete
                    // listener has been called for this row.
                    item.getParamList().get(0).setParamValue(intValue1Add);
                    viewHolder.setText(R.id.adapter_operation_parameter_list_layout_num_et, intValue1Add.intValue() + "");
                }
            }
        });

        EditText editText = viewHolder.getView(R.id.adapter_operation_parameter_list_layout_num_et);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that does not parse, such as a lone "-", is skipped; a negative number is
                // replaced with "0", which runs this watcher again.
                if (s.length() > 0) {
                    Double aDouble = Double.parseDouble("0");
                    double value;
                    try {
                        value = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (Double.valueOf(value) < aDouble) {
                        editText.setText("0");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing is stored for an empty param list or blank text. The first entry gets
                // the full decimal and the listener its int part, so "3.9" stores 3.9 and calls
                // change(position, 0, 3).
                if (!item.getParamList().isEmpty() && !editText.getText().toString().trim().equals("")) {
                    BigDecimal bigDecimal;
                    try {
                        bigDecimal = new BigDecimal(editText.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    int intValue = bigDecimal.intValue();
                    if (intValue >= 0) {
                        item.getParamList().get(0).setParamValue(bigDecimal);
                        if (getmOnOperationParameterListAdapter() != null) {
                            getmOnOperationParameterListAdapter().change(viewHolder.getLayoutPosition(), 0, intValue);
                        }
                    }
                }
            }
        };
        editText.addTextChangedListener(watcher);
        // Kept in the tag so the next bind of this holder can remove it first.
        editText.setTag(R.id.adapter_operation_parameter_list_layout_num_et, watcher);
    }

    /* 显示软件盘 */
    public void showSoftInputFromWindow(EditText editText) {
        // Focus is requested before the input method manager is asked, so the keyboard opens for
        // this field; the request uses no flags.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * Callback for edits; positionChild is the index inside the nested list, or 0 for a
     * single-value row.
     */
    public interface OnOperationParameterListAdapter {
        void change(int position, int positionChild, int num);

    }

    public OnOperationParameterListAdapter getmOnOperationParameterListAdapter() {
        return mOnOperationParameterListAdapter;
    }

    public void setmOnOperationParameterListAdapter(OnOperationParameterListAdapter mOnOperationParameterListAdapter) {
        this.mOnOperationParameterListAdapter = mOnOperationParameterListAdapter;
    }

    /**
     * Called from the minus button with the row's layout position when flag is set and a count
     * drops to zero.
     */
    public interface OnOperationParameterListDelAdapter {
        void del(int position);

    }

    public OnOperationParameterListDelAdapter onOperationParameterListDelAdapter;

    public OnOperationParameterListDelAdapter getOnOperationParameterListDelAdapter() {
        return onOperationParameterListDelAdapter;
    }

    public void setOnOperationParameterListDelAdapter(OnOperationParameterListDelAdapter onOperationParameterListDelAdapter) {
        this.onOperationParameterListDelAdapter = onOperationParameterListDelAdapter;
    }
}
