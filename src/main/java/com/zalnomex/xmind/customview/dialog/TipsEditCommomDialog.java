/*
 * Centered prompt with a text field that gives the trimmed input to a listener on submit or
 * reports cancel. The constructor inflates the layout, wires both buttons in findViewById, builds
 * the dialog with outside-touch cancel and shows it immediately, so the listener has to be set
 * after construction but before the user taps. Submitting empty or whitespace-only input keeps the
 * dialog open and shows a toast asking for a reason.
 */
package com.zalnomex.xmind.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.utils.ToastUtil;

/**
 * 提示公用编辑
 */
public class TipsEditCommomDialog {
    private Context mContext;
    private LayoutInflater mInflater;
    private TipsEditCommomDialogListener tipsEditCommomDialogListener;

    private View contentView;
    private Dialog dialog;
    private TextView cancelTxt;
    private EditText contentTxt;
    private TextView submitTxt;

    private String negativeName;//取消
    private String positiveName;//确定
    private String title;//提示标题
    private String content;//提示内容

    public interface TipsEditCommomDialogListener {
        void cancel();

        /**
         * Receives the input with leading and trailing whitespace removed, never an empty string.
         */
        void submit(String content);
    }

    public TipsEditCommomDialog(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        contentView = mInflater.inflate(R.layout.dialog_tips_edit_commom, null);
        findViewById();
        // Only the no-argument initDialog is used, so the dialog can be closed by tapping outside
        // it.
        initDialog();
        initView();
    }

    private void findViewById() {
        cancelTxt = (TextView) contentView.findViewById(R.id.dialog_cancel);
        contentTxt = (EditText) contentView.findViewById(R.id.dialog_content);
        submitTxt = (TextView) contentView.findViewById(R.id.dialog_submit);
        submitTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed length decides: "  " gives 0 and shows the toast, " late " submits
                // "late".
                if (contentTxt.getText().toString().trim().length() > 0) {
                    // Dismissed before the listener runs, so a null listener still closes the
                    // dialog.
                    dissDailog();
                    if (getTipsEditCommomDialogListener() != null) {
                        // The text is read and trimmed again, giving the same value that passed
                        // the check above.
                        getTipsEditCommomDialogListener().submit(contentTxt.getText().toString().trim());
                    }
                } else {
                    ToastUtil.showShortToast(mContext, "请输入原因");
                }
            }
        });
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel always closes the dialog, whether or not a listener is set.
                dissDailog();

                if (getTipsEditCommomDialogListener() != null) {
                    getTipsEditCommomDialogListener().cancel();
                }
            }
        });
    }

    private void initView() {
        showDialog();
    }

    /**
     * An outside tap cancels the Dialog without calling the listener's cancel, because only the
     * cancel button calls it.
     */
    private void initDialog() {
        dialog = new Dialog(mContext, R.style.MyDialog);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.menushow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
    }

    private void initDialog(boolean cancelable) {
        dialog = new Dialog(mContext, R.style.MyDialog);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.menushow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Safe to call when already hidden; it only dismisses a showing dialog.
     */
    public void dissDailog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public TipsEditCommomDialogListener getTipsEditCommomDialogListener() {
        return tipsEditCommomDialogListener;
    }

    /**
     * Can be replaced at any time; each button tap reads the current value through the getter.
     */
    public void setTipsEditCommomDialogListener(TipsEditCommomDialogListener tipsEditCommomDialogListener) {
        this.tipsEditCommomDialogListener = tipsEditCommomDialogListener;
    }
}
