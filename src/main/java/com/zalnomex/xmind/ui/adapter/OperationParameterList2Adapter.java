/*
 * Binds each parameter bean to a row with a name label and a numeric field between add and minus
 * buttons, and writes each change back into the bean through setParamValue. On every bind it
 * detaches the text watcher left on the recycled row, fills the field, wires the buttons, then
 * attaches a fresh watcher and keeps it in the field's tag for the next bind. Button clicks
 * rewrite the field's text, so they reach the listener through that same watcher, which reports
 * the row position and the whole-number value.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.ParamVOListBean;
import com.zalnomex.xmind.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.List;

public class OperationParameterList2Adapter extends BaseQuickAdapter<ParamVOListBean, BaseViewHolder> {
    private List<ParamVOListBean> data;
    /**
     * Receives (layout position, int value) after each accepted edit; while it is null, edits
     * still update the bean but nothing is reported.
     */
    OnOperationParameterList2Adapter mOnOperationParameterListAdapter;
    /**
     * Context used to show the toasts from the minus button.
     */
    private Context mActivity;

    public OperationParameterList2Adapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<ParamVOListBean> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.data = data;
    }

    /**
     * Runs on every bind, including rebinds of recycled holders, so all listeners are attached
     * again for the current item.
     */
    @Override
    protected void convert(BaseViewHolder viewHolder, ParamVOListBean item) {

        viewHolder.setText(R.id.adapter_operation_parameter_list_layout_name_tv, item.getParamName());

        // The row layout has both a nested-list container and a single-value row; each row of this
        // adapter holds one value, so only the single-value row is shown.
        viewHolder.getView(R.id.adapter_operation_parameter_list_layout).setVisibility(View.GONE);
        viewHolder.getView(R.id.adapter_operation_parameter_list_layout_rl).setVisibility(View.VISIBLE);
        EditText numEditText = viewHolder.getView(R.id.adapter_operation_parameter_list_layout_num_et);
        // The tag is keyed by the field's own id and holds the watcher attached by this holder's
        // previous bind; removing it first keeps an old watcher from writing into another item's
        // bean.
        Object oldWatcher = numEditText.getTag(R.id.adapter_operation_parameter_list_layout_num_et);
        if (oldWatcher instanceof TextWatcher) {
            numEditText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Set while no watcher is attached, so filling the field on bind neither rewrites the bean
        // nor fires change.
        viewHolder.setText(R.id.adapter_operation_parameter_list_layout_num_et, item.getIntParamValue() + "");

        viewHolder.getView(R.id.adapter_operation_parameter_list_layout_view).setVisibility(View.GONE);//隐藏
        viewHolder.getView(R.id.adapter_operation_parameter_list_layout_car_add_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigDecimal intValue2 = new BigDecimal("1");
                // Adds one and shows the int part, e.g. 3 becomes 4; the new text passes through
                // the watcher, which stores the value again and reports change.
                BigDecimal intValue1Add = item.getParamValue().add(intValue2);
                item.setParamValue(intValue1Add);
                viewHolder.setText(R.id.adapter_operation_parameter_list_layout_num_et, intValue1Add.intValue() + "");
            }
        });
        viewHolder.getView(R.id.adapter_operation_parameter_list_layout_car_minuse_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigDecimal intValue2 = new BigDecimal("1");
                // At zero the value is left as it is and only a toast shows; from 1 the step gives
                // 0, which is stored with the same toast, so this button does not take the value
                // below zero.
                if (item.getParamValue().compareTo(BigDecimal.ZERO) == 0) {
                    ToastUtil.showShortToast(mActivity, "不能再少啦~");
                } else {
                    BigDecimal intValue1Add = item.getParamValue().subtract(intValue2);
                    if (intValue1Add.compareTo(BigDecimal.ZERO) == 0) {
                        intValue1Add = new BigDecimal("0");
                        ToastUtil.showShortToast(mActivity, "不能再少啦~");
                    }
                    item.setParamValue(intValue1Add);
                    viewHolder.setText(R.id.adapter_operation_parameter_list_layout_num_et, intValue1Add.intValue() + "");
                }
            }
        });

        EditText editText = viewHolder.getView(R.id.adapter_operation_parameter_list_layout_num_et);
        TextWatcher numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that does not parse as a number, such as a lone "-", is ignored; a negative
                // number such as "-3" is replaced with "0", which runs this watcher again.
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
                // Blank text leaves the bean untouched. The bean gets the full decimal while the
                // listener gets its truncated int, so "2.7" stores 2.7 and reports 2.
                if (!editText.getText().toString().trim().equals("")) {
                    BigDecimal bigDecimal;
                    try {
                        bigDecimal = new BigDecimal(editText.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    int intValue = bigDecimal.intValue();
                    if (intValue >= 0) {
                        item.setParamValue(bigDecimal);
                        if (getmOnOperationParameterListAdapter() != null) {
                            // The layout position is read when the edit happens, so it matches the
                            // row's current place in the list.
                            getmOnOperationParameterListAdapter().change(viewHolder.getLayoutPosition(), intValue);
                        }
                    }
                }
            }

        };
        editText.addTextChangedListener(numWatcher);
        editText.setTag(R.id.adapter_operation_parameter_list_layout_num_et, numWatcher);
    }

    /**
     * Callback for edits; position is the row's layout position and num the int part of the new
     * value.
     */
    public interface OnOperationParameterList2Adapter {
        void change(int position, int num);

    }

    public OnOperationParameterList2Adapter getmOnOperationParameterListAdapter() {
        return mOnOperationParameterListAdapter;
    }

    public void setmOnOperationParameterListAdapter(OnOperationParameterList2Adapter mOnOperationParameterListAdapter) {
        this.mOnOperationParameterListAdapter = mOnOperationParameterListAdapter;
    }
}
