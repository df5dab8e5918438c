/*
 * Runs a phone-and-SMS-code login as a chain of asynchronous requests. Tapping send checks for an
 * 11-character number and that the user exists, then requests a code and runs a 60-second
 * countdown while the button stays disabled. Tapping login reads both inputs and verifies the
 * code, then fetches the user's stores. With exactly one store it saves that store and requests a
 * token, then loads the profile, stores it in preferences and opens the main screen; with several
 * stores it hands off to a store picker. The phone and code fields carry values between steps, and
 * each failure closes the progress dialog and shows a toast.
 */
package com.zalnomex.xmind.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.AccessTokenModel;
import com.zalnomex.xmind.beans.ErrorEvent;
import com.zalnomex.xmind.beans.JobTitleListModel;
import com.zalnomex.xmind.beans.LoginModelBean;
import com.zalnomex.xmind.beans.ResponseBooleanModel;
import com.zalnomex.xmind.beans.ResponseNodata;
import com.zalnomex.xmind.beans.StaffStoreListModel;
import com.zalnomex.xmind.beans.StoreInfolistBean;
import com.zalnomex.xmind.beans.shopping.LoginModel;
import com.zalnomex.xmind.manager.AppManager;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingActivity;
import com.zalnomex.xmind.utils.ACache;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;
import com.tpnet.tpautoverifycode.AutoVerifyCode;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.bt_reguser)
    TextView btReguser;

    /**
     * Both fields are filled from the inputs, by checkInfo or by the send branch, before any
     * request uses them. Later callbacks reuse these copies, so editing the inputs while the chain
     * runs does not change it.
     */
    private String phone, code="123456";
    /**
     * Created in initData and filled in two stages: the store list by loginStor and the profile by
     * setUserDate, each stage writing the whole bean to preferences.
     */
    private LoginModelBean userBean;
    /**
     * Counts down 60 s in 1 s ticks, and onTick shows whole seconds left; for example, 45000 ms
     * left shows 45s. onFinish re-enables the button that loginCheck disabled.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millis) {
            sendCode.setText("重新获取" + millis / 1000 + "s");
        }

        @Override
        public void onFinish() {
            sendCode.setText("重新获取验证码");
            sendCode.setEnabled(true);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public void initData() {
        userBean = new LoginModelBean();
    }

    /**
     * Any posted ErrorEvent only closes the progress dialog, and the event's contents are not
     * read.
     */
    @Subscribe
    public void getPostErro(ErrorEvent event) {
        if (event != null) {
            dismissProgressDialog();
        }
    }

    @OnClick({R.id.send_code, R.id.bt_reguser})
    public void onViewClicked(View view) {
        // Both clickables share this handler, so the branch is chosen by view id.
        switch (view.getId()) {
            case R.id.bt_reguser:
                if (checkInfo()) {
                    showDialog();
                    loginCodeCheck();//校验验证码
                }
                break;
            case R.id.send_code:   //发送验证码
                phone = etPhone.getText().toString().trim();
                if (!phone.equals("")) {
                    // The rule is exactly 11 characters after trimming; a 10-character entry gets
                    // the length toast, and no request is sent.
                    if (phone.length() == 11) {  //校验用户后发送验证码
                        loginCheck();
                    } else {
                        ToastUtil.showShortToast(this, "请填写11位手机号码");
                    }
                } else {
                    ToastUtil.showShortToast(this, "请填写手机号码");
                }
                break;
        }
    }

    /**
     * Reads and trims both inputs into the fields, then rejects either one being empty with a
     * toast; the phone length is not checked on this path.
     */
    private boolean checkInfo() {
        phone = etPhone.getText().toString().trim();
        code = etCode.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(this, "请输入手机号");
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast(this, "请输入验证码");
            return false;
        }

        return true;
    }

    /**
     * 登录门店
     */
    private void loginStor() {
        // Third step of login, run only after the code is verified. The size of the store list
        // picks the route: one store is saved as current and logged into directly, more than one
        // opens the picker, and zero ends with a toast.
        String url = "https://api.example/timer/system/login/getStaffStoreList/" + phone;

        new EasyRequestUtil().requestGetData(url, new OnSuccessCallback<StaffStoreListModel>() {
            @Override
            public void success(StaffStoreListModel model) {
                // A code of 0 marks success in every response handled in this class; any other
                // code shows the server's message.
                if (model.getCode() == 0) {
                    userBean.setPhone(phone);
                    userBean.setStoreList(model.getData());
                    SpUtil.getInstance(mContext).setUserInfo(userBean);
                    if (model.getData().size() == 1) {   //只有1个门店，直接登录
                        SpUtil.getInstance(mContext).saveSpString("supplierCode",
                                userBean.getStoreList().get(0).getSupplierCode());
                        SpUtil.getInstance(mContext).saveSpString("storeuuid",
                                userBean.getStoreList().get(0).getUuid());
                        SpUtil.getInstance(mContext).saveSpString("storename",
                                userBean.getStoreList().get(0).getName());
                        // The dialog stays open here because login carries the chain on.
                        login(userBean.getStoreList().get(0).getUuid());
                    } else if (model.getData().size() > 1) {   //超过1个门店，跳到选择门店界面
                        dismissProgressDialog();
                        Intent intent = new Intent(mContext, ChooseShopActivity.class);
                        intent.putExtra("isStart", false);
                        // The verification code goes along with the intent because this screen's
                        // token request uses it as the password.
                        intent.putExtra("code",code);
                        startActivity(intent);
                    } else {  //没有门店，无法登录
                        dismissProgressDialog();
                        ToastUtil.showLongStrToast(LoginActivity.this, "该用户无门店，无法登录");
                    }
                } else {
                    dismissProgressDialog();
                    ToastUtil.showLongStrToast(LoginActivity.this, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception ex) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(LoginActivity.this);
            }
        });
    }

    /**
     * 用户登录
     */
    private void login(final String storeUuid) {
        // Builds a password-grant token form: the phone is the username and the SMS code is the
        // password, scoped to the given store uuid.
        Map<String, Object> map = new HashMap<>();
        map.put("grant_type", "password");
        map.put("client_id", "client");
        map.put("client_secret", "secret");
        map.put("username", phone);
        map.put("password", code);
        map.put("auth_type", "1");
        map.put("store_uuid", storeUuid);
        new EasyRequestUtil().requestDataNoHeader("https://api.example/timer/auth-server/oauth/token", map,
                new OnSuccessCallback<AccessTokenModel>() {
                    @Override
                    public void success(AccessTokenModel model) {
                        // The dialog is closed before getUserData runs, and the profile request
                        // does not reopen it.
                        dismissProgressDialog();
                        if (model.getCode() == 0) {
                            // The access token is saved under Authorization before getUserData,
                            // which uses requestData rather than the no-header variant.
                            SpUtil.getInstance(LoginActivity.this).saveSpString("Authorization",
                                    model.getData().getAccess_token());
                            getUserData();
                        } else {
                            ToastUtil.showLongStrToast(LoginActivity.this, model.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception ex) {
                        dismissProgressDialog();
                        ToastUtil.showShortServerToast(LoginActivity.this);
                    }
                });
    }

    /**
     * 获取用户信息
     */
    private void getUserData() {
        // Unlike the other endpoints here, this URL carries no phone or id.
        new EasyRequestUtil().requestData("https://api.example/timer/system/login/getUserInfo/",
                new OnSuccessCallback<LoginModel>() {
                    @Override
                    public void success(LoginModel model) {
                        dismissProgressDialog();
                        if (model.getCode() == 0) {
                            setUserDate(model);
                        } else {
                            ToastUtil.showLongStrToast(LoginActivity.this, model.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception ex) {
                        dismissProgressDialog();
                        ToastUtil.showShortServerToast(LoginActivity.this);
                    }
                });
    }

    /**
     * 校验用户
     */
    private void loginCheck() {
        // First step of sending a code: it confirms that the phone belongs to a user. On a true
        // result the button is whitened and disabled before sendcode runs, so repeated taps cannot
        // start another request until sendcode fails or the countdown ends.
        showDialog();
        String url = "https://api.example/timer/system/login/loginCheck/"+phone;

        new EasyRequestUtil().requestGetData(url, new OnSuccessCallback<ResponseBooleanModel>() {
            @Override
            public void success(ResponseBooleanModel model) {
                dismissProgressDialog();
                if (model.getCode() == 0) {
                    if (model.getData()) {
                        sendCode.setTextColor(mContext.getResources().getColor(R.color.white));
                        sendCode.setEnabled(false);
                        sendcode();  //免密登录
                    } else {
                        ToastUtil.showLongStrToast(LoginActivity.this, "用户不存在");
                    }
                } else {
                    ToastUtil.showLongStrToast(LoginActivity.this, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception ex) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(LoginActivity.this);
            }
        });
    }

    /**
     * 校验验证码
     */
    private void loginCodeCheck() {
        // Second step of login: the path carries both the phone and the code. Only a response code
        // of 0 moves on to loginStor, and the dialog opened by the click handler stays up across
        // that step.
        String url = "https://api.example/timer/system/login/loginCheck/"+phone+"/"+code;

        new EasyRequestUtil().requestGetData(url, new OnSuccessCallback<ResponseBooleanModel>() {
            @Override
            public void success(ResponseBooleanModel model) {
                if (model.getCode() == 0) {
                    loginStor();
                } else {
                    dismissProgressDialog();
                    ToastUtil.showLongStrToast(LoginActivity.this, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception ex) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(LoginActivity.this);
            }
        });
    }

    /**
     * 存储用户数据
     */
    private void setUserDate(LoginModel model) {

        // Copies the profile fields into the bean, which already holds the phone and store list
        // from loginStor.
        userBean.setMenuList(model.getData().getMenuList());
        userBean.setName(model.getData().getName());
        userBean.setJobTitleList(model.getData().getJobTitleList());
        userBean.setUuid(model.getData().getUuid());
        userBean.setSeePath(model.getData().getSeePath());
        userBean.setAssignType(model.getData().getAssignType());

        // roleName joins all job titles with slashes; for example, titles A, B and C give A/B/C,
        // and a single title gives just A. An empty list leaves roleName2 empty and roleName
        // unset.
        String roleName = "";
        for (int i = 0; i < userBean.getJobTitleList().size(); i++) {
            if (userBean.getJobTitleList().size() == 1) {
                roleName += userBean.getJobTitleList().get(i).getName();
            } else {
                if (i > 0) {
                    roleName += "/" + userBean.getJobTitleList().get(i).getName();
                } else {
                    roleName += userBean.getJobTitleList().get(i).getName();
                }
            }
        }

        if (userBean.getJobTitleList().size() > 0) {
            userBean.setRoleName(userBean.getJobTitleList().get(0).getName());
        }

        userBean.setRoleName2(roleName);
        userBean.setPhone(phone);
        SpUtil.getInstance(mContext).setUserInfo(userBean);

        // Selected fields are also stored under their own preference keys, besides the whole bean
        // saved just above.
        SpUtil.getInstance(mContext).putIntValue("assignType", userBean.getAssignType());
        SpUtil.getInstance(mContext).saveSpString("ClientId", userBean.getUuid());
        SpUtil.getInstance(mContext).saveSpString("UserName", userBean.getName());
        SpUtil.getInstance(mContext).saveSpString("UserHeadImg", userBean.getSeePath());
        startActivity(new Intent(mContext, MainActivity.class));
        // finish removes the login screen, so Back from the main screen does not return to it.
        finish();

    }

    /**
     * 发送验证码
     */
    private void sendcode() {
        // Starts the AutoVerifyCode helper on the code input before the request is sent; onDestroy
        // releases the same singleton.
        AutoVerifyCode.getInstance()
                .with(this)
                .into((EditText) findViewById(R.id.et_code))
                .start();

        showDialog();

        String url = "https://api.example/timer/system/login/sendCodeForShiMo/" + phone;

        new EasyRequestUtil().requestGetData(url, new OnSuccessCallback<ResponseNodata>() {
            @Override
            public void success(ResponseNodata model) {
                dismissProgressDialog();
                ToastUtil.showShortToast(mContext, model.getMsg());
                // The server message is toasted on both outcomes, but only success starts the
                // countdown; any other result re-enables the button at once.
                if (model.getCode() == 0) {
                    timer.start();
                } else {
                    sendCode.setEnabled(true);
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception ex) {
                dismissProgressDialog();
                sendCode.setEnabled(true);
                ToastUtil.showShortServerToast(mContext);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to the views of a destroyed screen.
        timer.cancel();
        super.onDestroy();
        AutoVerifyCode.getInstance().release();
    }

    /**
     * Counts Back presses within a 1.5 s window. It is volatile because the reset runs on the
     * java.util.Timer thread, not the UI thread.
     */
    volatile int clickBackCount = 0;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // The first press arms the exit and schedules a reset after 1500 ms on a one-shot
            // Timer that cancels itself. A second press before then clears the cached current
            // customer id and exits the app. Every Back down event is consumed, so the default
            // back handling never runs.
            switch (clickBackCount) {
                case 0:
                    clickBackCount++;
                    Toast.makeText(LoginActivity.this, "再按一次退出", Toast.LENGTH_SHORT).show();
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            clickBackCount = 0;
                            timer.cancel();
                        }
                    }, 1500);
                    break;

                case 1:
                    ACache.get(LoginActivity.this).remove(ShoppingActivity.CurrentCustomerId);
                    AppManager.getAppManager().AppExit(LoginActivity.this);
                    break;
            }

            return true;
        }
        return super.dispatchKeyEvent(event);
    }

}
