/*
 * Screen where staff type a reason for aborting an operation sheet and send it. initData wires a
 * live character counter, a back button and a submit button. Submit runs only when the trimmed
 * text is non-empty. It posts the reason, the staff uuid and the sheet uuid taken from
 * NewOperationStartActivity's static customerBasicInfoData. A zero response code calls
 * AppManager.finishotherActivity with MainActivity.mainActivity and this activity, opens
 * OperationChooseCustomerActivity and finishes; any other code toasts the server message.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.manager.AppManager;
import com.zalnomex.xmind.ui.activity.MainActivity;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 终止手术单的原因
 */
public class OperationReasonActivity extends BaseActivity {

    @BindView(R.id.act_operation_reason_back_iv)
    ImageView mBackIv;
    @BindView(R.id.act_operation_reason_finish_tv)
    TextView mFinishTv;
    @BindView(R.id.layout_text_write_et) // 输入框
            EditText mWriteEt;
    @BindView(R.id.layout_text_write_num_tv)// 已输入的字数
            TextView mWriteNumTv;
    @BindView(R.id.layout_text_write_ll)
    LinearLayout mWriteLl;

    @Override
    public int getLayoutId() {
        return R.layout.act_operation_reason;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public void initData() {
        // initListener dereferences the bound views, so it relies on them being bound before
        // initData runs.
        initListener();
    }

    private void initListener() {
        mWriteEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the untrimmed text, so spaces count; for example "  ab" shows 4.
                mWriteNumTv.setText(mWriteEt.getText().toString().length() + "");
            }
        });

        // 返回
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 提交
        mFinishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trim only blocks empty or whitespace-only input; Submit still sends the
                // untrimmed text.
                if (mWriteEt.getText().toString().trim().length() > 0) {
                    Submit();
                } else {
                    ToastUtil.showLongStrToast(OperationReasonActivity.this, "请填写终止原因");
                }
            }
        });
    }

    /**
     * 提交请求
     */
    private void Submit() {


        // The dialog is dismissed in both the success and the error callback, so every reply
        // closes it.
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("abortReason", mWriteEt.getText().toString());
        map.put("staffUuid", getStaffUuid());
        // Reads a static field set by an earlier screen; if it is null, this line throws a
        // NullPointerException.
        map.put("uuid", NewOperationStartActivity.customerBasicInfoData.getUuid());

        new EasyRequestUtil<ResponseNoModel>()
                .requestBodyData("http://www.api-host.example/timer/operation-server/operation/abortOperationSheet", map, new OnSuccessCallback<ResponseNoModel>() {
                    @Override
                    public void success(ResponseNoModel responseNoModel) {
                        dismissProgressDialog();
                        // Code 0 means success; any other code shows msg and leaves the screen
                        // open so the user can retry.
                        if (responseNoModel.getCode() == 0) {
                            AppManager.getAppManager().finishotherActivity(MainActivity.mainActivity, OperationReasonActivity.this);
                            Intent intent = new Intent(OperationReasonActivity.this, OperationChooseCustomerActivity.class);
                            startActivity(intent);
                            finish();
                        } else {

                            ToastUtil.showShortToast(mContext, responseNoModel.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        dismissProgressDialog();
                        // Network or parsing failures show a generic server toast and keep the
                        // typed reason.
                        ToastUtil.showShortServerToast(mContext);
                    }
                });
    }
}
