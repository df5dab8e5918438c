/*
 * Centered confirm/cancel prompt that shows itself as soon as it is constructed. Each constructor
 * inflates the same layout, finds the views (which also wires submit and cancel to dismiss and
 * then notify the listener), builds the Dialog, and calls initView, which shows it; the variants
 * differ in cancelability and in the message set after showing. The listener, setGone, setGone2
 * and setContentTxtColor are therefore applied to an already visible dialog, and a tap made before
 * a listener is set only dismisses.
 */
package com.zalnomex.xmind.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalnomex.staffb.R;

/**
 * 提示公用
 */
public class TipsCommomDialog {
    private Context mContext;
    private LayoutInflater mInflater;
    private TipsCommomDialogListener tipsCommomDialogListener;

    private View contentView;
    private Dialog dialog;
    private TextView cancelTxt;
    private TextView contentTxt;
    private TextView submitTxt;

    private String negativeName;//取消
    private String positiveName;//确定
    private String title;//提示标题
    private String content;//提示内容
    private View line;

    /**
     * Only valid after construction, since contentTxt is looked up in the constructor.
     */
    public void setContentTxtColor(){
        contentTxt.setTextColor(mContext.getResources().getColor(R.color.color_88888));
    }

    public TipsCommomDialogListener getTipsCommomDialogListener() {
        return tipsCommomDialogListener;
    }

    public void setTipsCommomDialogListener(TipsCommomDialogListener tipsCommomDialogListener) {
        this.tipsCommomDialogListener = tipsCommomDialogListener;
    }

    public interface TipsCommomDialogListener {
        void cancel();

        void submit();
    }

    /**
     * Uses the layout's own texts and the outside-touch-cancelable dialog from initDialog().
     */
    public TipsCommomDialog(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        contentView = mInflater.inflate(R.layout.dialog_tips_commom, null);
        findViewById();
        initDialog();
        initView();
    }

    /**
     * Built non-cancelable: neither the back key nor an outside tap closes it, only the two
     * buttons.
     */
    public TipsCommomDialog(Context context, String content, String submitText, String cancelText) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        contentView = mInflater.inflate(R.layout.dialog_tips_commom, null);
        findViewById();
        initDialog(false);
        initView();
        contentTxt.setText(content);
        submitTxt.setText(submitText);
        cancelTxt.setText(cancelText);
    }

    /**
     * Cancelable variant; the flag picks one of two fixed prompt texts.
     */
    public TipsCommomDialog(Context context, boolean isEndFlow) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        contentView = mInflater.inflate(R.layout.dialog_tips_commom, null);
        findViewById();
        initDialog(true);
        initView();
        if (isEndFlow) {
            contentTxt.setText("是否结束流程");
        } else {
            contentTxt.setText("是否跳过照片上传");
        }
    }

    /**
     * Non-cancelable; the given name is stored and appended after a fixed confirmation prefix.
     */
    public TipsCommomDialog(Context context, String content) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        contentView = mInflater.inflate(R.layout.dialog_tips_commom, null);
        this.content = content;
        findViewById();
        initDialog(false);
        initView();
        contentTxt.setText("是否确认将订单关联至  " + content);
    }

    /**
     * Leaves only the submit button by hiding cancel and the divider; setGone2 does the reverse.
     */
    public void setGone() {
        cancelTxt.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
    }

    public void setGone2() {
        submitTxt.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
    }

    private void findViewById() {
        line = contentView.findViewById(R.id.dialog_cancel_line);
        cancelTxt = (TextView) contentView.findViewById(R.id.dialog_cancel);
        contentTxt = (TextView) contentView.findViewById(R.id.dialog_content);
        submitTxt = (TextView) contentView.findViewById(R.id.dialog_submit);
        submitTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the listener runs with the dialog already
                // closing, and a null listener still closes it.
                dissDailog();
                if (getTipsCommomDialogListener() != null) {
                    getTipsCommomDialogListener().submit();
                }
            }
        });
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissDailog();

                if (getTipsCommomDialogListener() != null) {
                    getTipsCommomDialogListener().cancel();
                }
            }
        });
    }

    private void initView() {
        showDialog();
    }

    /**
     * Closing by an outside tap cancels the Dialog without calling the listener, because only the
     * two buttons call it.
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

    /**
     * Sets outside-touch and back-key cancel from one flag; false leaves the buttons as the only
     * way out.
     */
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

    /**
     * The same instance can be shown again after dissDailog, since the Dialog is kept.
     */
    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dissDailog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
