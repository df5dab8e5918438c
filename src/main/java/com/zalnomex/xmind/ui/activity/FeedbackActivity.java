/*
 * Collects a written question from the user and posts it, with device and account details, to the
 * feedback endpoint. initData titles the screen and shows the app version. The submit click checks
 * that the text box is not empty, and subimt builds the request body and closes the screen once
 * the server answers with code 0.
 */
package com.zalnomex.xmind.ui.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ResponseBooleanModel;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.activity_feedback_version_tv)
    TextView mVersionTv;
    @BindView(R.id.activity_feedback_com_et)
    EditText mComEt;
    @BindView(R.id.activity_feedback_subimt_tv)
    TextView mSubimtTv;
    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }


    @Override
    public void initData() {
        actTitle.setTitle("疑问反馈");
        // Shows "V2.3.1" for version name 2.3.1; subimt later sends this label text with the
        // prefix included.
        mVersionTv.setText("V"+getLocalVersionName(this));
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    /**
     * Reads versionName for this app's own package from the PackageManager; if the package lookup
     * fails, it logs the error and returns an empty string.
     */
    public static String getLocalVersionName(Context ctx) {
        String versionName = "";
        try {
            versionName = ctx.getApplicationContext().getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @OnClick(R.id.activity_feedback_subimt_tv)
    public void onViewClicked() {
        // Only a zero-length box is refused; text made only of spaces passes and is sent.
        if(mComEt.getText().toString().length()==0){
            ToastUtil.showLongStrToast(this,"请输入您的问题");
        }else{
            subimt();
        }
    }

    private void subimt() {
        Map<String, Object> params = new HashMap<>();
        params.put("remarks", mComEt.getText().toString());
        // port is always 1 here, and the staff, store and supplier ids come from BaseActivity
        // getters.
        params.put("port", 1);
        params.put("staffUuid", getStaffUuid());
        params.put("storeUuid", getStoreInfoUuid());
        params.put("supplierCode", getSupplierCode());
        params.put("systemVersion", Build.VERSION.RELEASE);
        params.put("version",mVersionTv.getText().toString());
        // Joins the two with a hyphen: BRAND "abc" and MODEL "X1" give "abc-X1".
        params.put("phoneModel",Build.BRAND+"-"+Build.MODEL);
        EasyRequestUtil<ResponseBooleanModel> easyRequestUtil = new EasyRequestUtil<>();
        easyRequestUtil.requestBodyData("https://www.server.example/timer/message-notify/question/save", params, new OnSuccessCallback<ResponseBooleanModel>() {
            @Override
            public void success(ResponseBooleanModel model) {
                // Code 0 means saved, so the success message shows and the screen closes; any
                // other code keeps the screen open and shows the server's message.
                if(model.getCode()==0){
                    ToastUtil.showLongStrToast(FeedbackActivity.this,"提交成功");
                    finish();
                }else{
                    dismissProgressDialog();
                    ToastUtil.showLongStrToast(FeedbackActivity.this,model.getMsg());
                }
            }

        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(FeedbackActivity.this);
            }
        });
    }
}
