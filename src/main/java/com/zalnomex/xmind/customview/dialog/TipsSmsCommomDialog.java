/*
 * Shows a modal SMS verification dialog for one phone number and checks the typed code with the
 * server before reporting back. The constructor inflates the layout, wires the send, submit and
 * cancel buttons, builds and shows the dialog, then starts the 60-second resend countdown. Send
 * asks for a new code and restarts the countdown when the response code is zero. Submit checks
 * that the trimmed input is not empty, calls the login check, and on success dismisses the dialog
 * and hands the code to the listener. Cancel and a successful submit both end in dissDailog, which
 * stops the countdown.
 */
package com.zalnomex.xmind.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.ResponseBooleanModel;
import com.zalnomex.xmind.beans.ResponseNodata;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;
import com.tpnet.tpautoverifycode.AutoVerifyCode;

public class TipsSmsCommomDialog {

    private LayoutInflater mInflater;
    private Context mContext;

    private View contentView;
    private TextView sendCode;
    private TextView cancelTxt;
    private TextView submitTxt;
    private EditText contentTxt;
    private TextView titleTxt;

    private Dialog dialog;
    private TipsEditCommomDialogListener tipsEditCommomDialogListener;
    private String title;
    private String content;
    private String positiveName;
    private String negativeName;

    /**
     * Counts down 60 s in 1 s ticks. Each tick disables the send button and shows the whole
     * seconds left, so 59,500 ms shows 59. onFinish re-enables the button with the reset label,
     * and dissDailog calls it directly after cancelling.
     */
    private CountDownTimer timer =new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            sendCode.setText("重新获取" + millisUntilFinished / 1000 + "s");
            sendCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            sendCode.setText("重新获取验证码");
            sendCode.setEnabled(true);
        }
    };

    String phone;
    /**
     * Order matters here: contentView must exist before findViewById and initDialog, and sendCode
     * must be bound before the timer ticks. The dialog is already showing when this returns, so a
     * listener can only be set afterwards.
     */
    public TipsSmsCommomDialog(Context mContext, final String phone) {
        this.phone = phone;

        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        contentView = mInflater.inflate(R.layout.dialog_tips_sms_commom, null);
        findViewById();
        initDialog();
        initView();

        timer.start();
    }

    private void sendcode() {
        AutoVerifyCode.getInstance().with(mContext).into((EditText)contentView.findViewById(R.id.dialog_content)).start();
        String url = "https://api.example/timer/system/login/sendCodeForShiMo/" + phone;

        EasyRequestUtil<ResponseNodata> easyRequestUtil = new EasyRequestUtil<>();
        easyRequestUtil.requestGetData(url, new OnSuccessCallback<ResponseNodata>() {
            @Override
            public void success(ResponseNodata result) {
                // Zero means the server accepted the request, so the button stays disabled and the
                // countdown restarts from 60 s. Any other code shows the server message and
                // re-enables the button for a retry. On a transport error only a generic toast
                // appears and the button is left as it was.
                if (result.getCode() == 0) {
                    sendCode.setEnabled(false);
                    timer.start();
                } else {
                    ToastUtil.showShortToast(mContext, result.getMsg());
                    sendCode.setEnabled(true);
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                ToastUtil.showShortServerToast(mContext);
            }
        });
    }

    private void loginCodeCheck() {
        // The typed text is trimmed and encoded before it goes into the path. The listener receives
        // the trimmed form.
        String url = "https://api.example/timer/system/login/loginCheck/" + phone + "/" + Uri.encode(contentTxt.getText().toString().trim());

        EasyRequestUtil<ResponseBooleanModel> easyRequestUtil = new EasyRequestUtil<>();
        easyRequestUtil.requestGetData(url, new OnSuccessCallback<ResponseBooleanModel>() {
            @Override
            public void success(ResponseBooleanModel result) {
                // Only a zero code counts as a match. The dialog is dismissed first, which also
                // stops the countdown, and then the listener gets the trimmed text. Any other code
                // keeps the dialog open and shows the server message as a long toast.
                if (result.getCode() == 0) {
                    dissDailog();
                    if (getTipsEditCommomDialogListener() != null)
                        getTipsEditCommomDialogListener().submit(contentTxt.getText().toString().trim());
                } else {
                    ToastUtil.showLongStrToast(mContext, result.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                ToastUtil.showShortServerToast(mContext);
            }
        });
    }

    private void findViewById() {
        sendCode = (TextView) contentView.findViewById(R.id.dialog_send);
        cancelTxt = (TextView) contentView.findViewById(R.id.dialog_cancel);
        contentTxt = (EditText) contentView.findViewById(R.id.dialog_content);
        submitTxt = (TextView) contentView.findViewById(R.id.dialog_submit);
        sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendcode();
            }
        });
        submitTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty, so no request is sent and a prompt toast
                // is shown instead.
                if (contentTxt.getText().toString().trim().length() > 0) {
                    loginCodeCheck();
                } else {
                    ToastUtil.showShortToast(mContext, "请输入验证码");

                }
            }
        });
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissDailog();
                if (getTipsEditCommomDialogListener() != null)
                    getTipsEditCommomDialogListener().cancel();
            }
        });
    }

    private void initView() {
        showDialog();
    }

    private void initDialog() {
        // Back presses and outside touches are ignored, so the dialog closes only through cancel
        // or a successful check, and both of these go through dissDailog.
        dialog = new Dialog(mContext, R.style.MyDialog);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.menushow);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(layoutParams);
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dissDailog() {
        // The isShowing guard makes a second call do nothing. Calling onFinish after cancel leaves
        // the send button enabled with its reset label.
        if (dialog != null && dialog.isShowing()) {
            timer.cancel();
            timer.onFinish();
            dialog.dismiss();
        }
    }

    public TipsEditCommomDialogListener getTipsEditCommomDialogListener() {
        return tipsEditCommomDialogListener;
    }

    public void setTipsEditCommomDialogListener(TipsEditCommomDialogListener tipsEditCommomDialogListener) {
        this.tipsEditCommomDialogListener = tipsEditCommomDialogListener;
    }

    public interface TipsEditCommomDialogListener {

        void submit(String message);

        void cancel();
    }

}
