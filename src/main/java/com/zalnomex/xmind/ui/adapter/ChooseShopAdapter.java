/*
 * Shows a list of stores by name, and a tap on a row logs the user into that store. The tap saves
 * the store's uuid, name and supplier code through SpUtil, then calls login. login sends a
 * password-grant token request with the phone, code and store uuid, and on success saves the token
 * and calls getUserData. getUserData fetches the user's profile, and setUserDate copies it into
 * userBean, persists it and replaces the host activity with MainActivity. The progress HUD is
 * shown once, before the token request, and each failure or error callback in the chain dismisses
 * it.
 */
package com.zalnomex.xmind.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.AccessTokenModel;
import com.zalnomex.xmind.beans.LoginModelBean;
import com.zalnomex.xmind.beans.StoreInfolistBean;
import com.zalnomex.xmind.beans.shopping.LoginModel;
import com.zalnomex.xmind.ui.activity.MainActivity;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseShopAdapter extends BaseQuickAdapter<StoreInfolistBean, BaseViewHolder> {
    private Activity mActivity;
    private String phone;
    /**
     * The only constructor always overwrites this initializer, so login sends the caller's code,
     * or whatever setCode stored last.
     */
    private String code = "123456";
    /**
     * Filled in place by setUserDate and then persisted, so the caller's object sees the fetched
     * profile.
     */
    public LoginModelBean userBean;
    /**
     * 消耗UI进度条
     */
    protected KProgressHUD progressDialog;
    /**
     * The activity is kept for the HUD, the SpUtil calls, toasts and the final navigation; phone
     * and code are kept for the token request.
     */
    public ChooseShopAdapter(Activity mActivity,@LayoutRes int layoutResId, @Nullable List<StoreInfolistBean> data,String phone,String code,LoginModelBean userBean) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.phone = phone;
        this.code = code;
        this.userBean = userBean;
        initProgressDialog();
    }

    /**
     * setCancellable(true) lets the user close the spinner, but nothing here ties that to the
     * request, so its callbacks still run.
     */
    private void initProgressDialog() {
        progressDialog = KProgressHUD.create(mActivity).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.5F);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
    /**
     * 请求服务器时的进度条的关闭
     */
    public void dismissProgressDialog() {
        // Both null and hidden states are skipped, so calling this from several callbacks in a row
        // does no harm.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 请求服务器时的进度条的打开
     */
    public void showDialog() {
        // Showing only when hidden keeps repeated taps from stacking spinner calls.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
    @Override
    protected void convert(BaseViewHolder holder, StoreInfolistBean item) {
        holder.setText(R.id.adapter_choose_shop_layout_name_tv,item.getName());
        holder.getView(R.id.adapter_choose_shop_layout_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These store values are written before login starts, so they stay saved even if
                // the login then fails.
                SpUtil.getInstance(mActivity).saveSpString("storeuuid", item.getUuid());
                SpUtil.getInstance(mActivity).saveSpString("storename", item.getName());
                SpUtil.getInstance(mActivity).saveSpString("supplierCode", item.getSupplierCode());
                login(item.getUuid());
            }
        });
    }
    // 登录
    private void login(String storeuuid) {
        showDialog();
        Map<String, Object> params = new HashMap<>();
        // 密码模式为password
        params.put("grant_type", "password");
        // 固定值，客户端ID
        params.put("client_id", "client");
        // 固定值，客户端secret
        params.put("client_secret", "secret");

        // 手机号
        params.put("username", phone);
        // The code is sent in the password field, with auth_type "1" and the chosen store uuid
        // alongside.
        params.put("password", code);
        params.put("auth_type", "1");
        params.put("store_uuid", storeuuid);
        new EasyRequestUtil<AccessTokenModel>().requestDataNoHeader("https://server.example/timer"+"/auth-server/oauth/token", params, new OnSuccessCallback<AccessTokenModel>() {
            @Override
            public void success(AccessTokenModel modelCallBackBean) {
                // A response code of 0 is the only success case; any other code shows the server's
                // message.
                if (modelCallBackBean.getCode() == 0) {
                    // The token is saved before getUserData runs, so the profile request comes
                    // after a token is stored.
                    SpUtil.getInstance(mActivity).saveSpString("Authorization",modelCallBackBean.getData().getAccess_token());
                    getUserData();
                } else {
                    // The chain stops here and getUserData never runs, so the spinner must be
                    // closed on this path.
                    dismissProgressDialog();
                    ToastUtil.showLongStrToast(mActivity,modelCallBackBean.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(mActivity);
            }
        });
    }
    // 获取登录用户个人信息
    private void getUserData() {
        new EasyRequestUtil<LoginModel>().requestData("https://server.example/timer"+"/system/login/getUserInfo/", new OnSuccessCallback<LoginModel  >() {
            @Override
            public void success(LoginModel modelCallBackBean) {
                // Dismissed before branching, so the spinner closes on both the success and the
                // message paths.
                dismissProgressDialog();
                if (modelCallBackBean.getCode() == 0) {
                    setUserDate(modelCallBackBean);
                } else {
                    ToastUtil.showLongStrToast(mActivity,modelCallBackBean.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(mActivity);
            }
        });
    }
    /**
     * Copies the profile into userBean and builds two role names. roleName is the first job title.
     * roleName2 joins all titles with "/". For example, titles A, B, C give "A/B/C", a single
     * title A gives "A", and an empty list gives "".
     */
    private void setUserDate(LoginModel info) {
        userBean.setName(info.getData().getName());
        userBean.setMenuList(info.getData().getMenuList());
        userBean.setJobTitleList(info.getData().getJobTitleList());
        userBean.setUuid(info.getData().getUuid());
        userBean.setSeePath(info.getData().getSeePath());
        userBean.setAssignType(info.getData().getAssignType());

        // 职位名称以“/”连接
        String mRoleName = "";
        // Every title after the first gets a "/" in front. The single-title branch gives the same
        // result as index 0.
        for (int i = 0; i < userBean.getJobTitleList().size(); i++) {
            if (userBean.getJobTitleList().size() == 1) {
                mRoleName = mRoleName + userBean.getJobTitleList().get(i).getName();
            } else {
                if (i > 0) {
                    mRoleName = mRoleName + "/" + userBean.getJobTitleList().get(i).getName();
                } else {
                    mRoleName = mRoleName + userBean.getJobTitleList().get(i).getName();
                }
            }
        }
        // With no job titles, roleName keeps whatever value userBean already had.
        if (userBean.getJobTitleList().size() > 0) {
            userBean.setRoleName(userBean.getJobTitleList().get(0).getName());
        }
        userBean.setRoleName2(mRoleName);
        userBean.setPhone(phone);
        // Stores the whole bean, then the assign type as an int and the id, name and avatar path
        // as separate strings.
        SpUtil.getInstance(mActivity).setUserInfo(userBean);
        SpUtil.getInstance(mContext).putIntValue("assignType", userBean.getAssignType());
        SpUtil.getInstance(mActivity).saveSpString("ClientId", userBean.getUuid());
        SpUtil.getInstance(mActivity).saveSpString("UserName", userBean.getName());
        SpUtil.getInstance(mActivity).saveSpString("UserHeadImg", userBean.getSeePath());
        Intent intent = new Intent(mActivity, MainActivity.class);
        mActivity.startActivity(intent);
        // Finishing removes the store chooser, so Back from MainActivity does not return to it.
        mActivity.finish();
    }

}
