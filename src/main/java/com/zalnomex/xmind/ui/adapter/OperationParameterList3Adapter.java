/*
 * Binds each parent bean to a row that either nests a child list or shows one editable number.
 * When the item type is 2, the row hides its single-value part and hosts a child list driven by
 * OperationParameterList2Adapter over the item's param list, relaying each child edit with the
 * parent position added in front. Any other type shows one numeric field tied to the first entry
 * of the param list, changed by the add and minus buttons or by typing. As in the child adapter,
 * each bind removes the text watcher kept in the field's tag before filling the field and attaches
 * a new one at the end.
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

public class OperationParameterList3Adapter extends BaseQuickAdapter<ParamVOListBeanX, BaseViewHolder> {
    private List<ParamVOListBeanX> data;
    /**
     * Receives (parent position, child index, value); single-value rows always pass child index 0.
     */
    OnOperationParameterListAdapter mOnOperationParameterListAdapter;
    private Context mActivity;
    private boolean flag = false;
    public OperationParameterList3Adapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<ParamVOListBeanX> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.data = data;
    }
    public OperationParameterList3Adapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<ParamVOListBeanX> data, boolean flag) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.data = data;
        this.flag = flag;
    }

    /**
     * Runs on every bind of a holder, so the buttons and watcher are attached again for the
     * current item each time.
     */
    @Override
    protected void convert(BaseViewHolder viewHolder, ParamVOListBeanX item) {

        viewHolder.setText(R.id.adapter_operation_parameter_list_layout_name_tv, item.getItemName());
        EditText numEt = viewHolder.getView(R.id.adapter_operation_parameter_list_layout_num_et);
        // The watcher from the previous bind is removed before any text is set below, so the bind
        // itself fires no change.
        Object oldWatcher = numEt.getTag(R.id.adapter_operation_parameter_list_layout_num_et);
        if (oldWatcher instanceof TextWatcher) {
            numEt.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        RecyclerView mRecyclerView = viewHolder.getView(R.id.adapter_operation_parameter_list_layout_recyclerview);
        // view1 ends up hidden whichever branch runs, and the type-2 branch hides it again.
        if (viewHolder.getLayoutPosition() == 0) {
            viewHolder.getView(R.id.adapter_operation_parameter_list_layout_view1).setVisibility(View.GONE);
        } else {
            viewHolder.getView(R.id.adapter_operation_parameter_list_layout_view1).setVisibility(View.GONE);
        }

        // Type 2 turns the row into a nested list built from the item's param list.
        if (item.getItemType() == 2) {
            viewHolder.getView(R.id.adapter_operation_parameter_list_layout_view1).setVisibility(View.GONE);
            viewHolder.getView(R.id.adapter_operation_parameter_list_layout_rl).setVisibility(View.GONE);
            viewHolder.getView(R.id.adapter_operation_parameter_list_layout).setVisibility(View.VISIBLE);
            // A new layout manager and child adapter are created on every bind; the child adapter
            // calls setParamValue on the beans in item.getParamList(), so its edits land on this
            // item.
            ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(mActivity);
            mRecyclerView.setLayoutManager(layoutManager);
            OperationParameterList2Adapter mAdapter = new OperationParameterList2Adapter(mActivity, R.layout.adapter_operation_parameter_list_layout, item.getParamList());
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setmOnOperationParameterListAdapter(new OperationParameterList2Adapter.OnOperationParameterList2Adapter() {
                @Override
                public void change(int position, int num) {
                    // The child reports only its own index; the parent's layout position is read
                    // when the edit happens and passed first.
                    if (getmOnOperationParameterListAdapter() != null) {
                        getmOnOperationParameterListAdapter().change(viewHolder.getLayoutPosition(), position, num);
                    }
                }
            });
        } else {
            viewHolder.getView(R.id.adapter_operation_parameter_list_layout).setVisibility(View.GONE);
            viewHolder.getView(R.id.adapter_operation_parameter_list_layout_rl).setVisibility(View.VISIBLE);
            // With an empty param list the field keeps whatever text the recycled view already
            // had.
            if (item.getParamList().size() > 0) {
                viewHolder.setText(R.id.adapter_operation_parameter_list_layout_num_et, item.getParamList().get(0).getIntParamValue() + "");
            }
        }
        // The divider under a row is hidden only on the last row, e.g. position 4 of a 5-item
        // list.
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
                // Adds one to the first entry, e.g. 2 becomes 3; the text written here runs the
                // watcher, which stores the value again and calls change(position, 0, 3).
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
                // At zero only the toast shows. A step that would land on zero stores one instead,
                // with the same toast, so from 1 the value stays 1, while from 5 it becomes 4.
                if (item.getParamList().get(0).getParamValue().compareTo(BigDecimal.ZERO)==0) {
                    ToastUtil.showShortToast(mActivity, "不能再少啦~");
                } else {
                    BigDecimal intValue1Add = item.getParamList().get(0).getParamValue().subtract(intValue2);
                    if (intValue1Add.compareTo(BigDecimal.ZERO)==0) {
                        intValue1Add = new BigDecimal("1");
                        ToastUtil.showShortToast(mActivity, "不能再少啦~");
                    }
                    item.getParamList().get(0).setParamValue(intValue1Add);
                    // This writes the BigDecimal's own string rather than its int part, so 5.0
                    // minus one shows as "4.0" where the add button would show "4".
                    viewHolder.setText(R.id.adapter_operation_parameter_list_layout_num_et, intValue1Add + "");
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
                // Text that does not parse, such as "-" or ".", is skipped; a negative number is
                // replaced with "0", which runs the watcher again.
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
        // Stored in the tag so the next bind of this holder can detach it.
        editText.setTag(R.id.adapter_operation_parameter_list_layout_num_et, watcher);
    }

    /* 显示软件盘 */
    public void showSoftInputFromWindow(EditText editText) {
        // The field is made focusable by touch and given focus before the input method manager is
        // asked, so the keyboard opens for this field; the request uses no flags.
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
     * Listener type for removing the row at a given layout position, set through
     * setOnOperationParameterListDelAdapter.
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
