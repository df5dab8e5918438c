/*
 * Shows a centered confirm-or-cancel message dialog from the dialog_message_commom layout as soon
 * as it is constructed, and reports button taps through an optional TipsCommomDialogListener. Each
 * button first dismisses the dialog, then calls the matching listener method. The listener is read
 * at click time, so setting it after construction still works. setGone and setGone2 turn the
 * dialog into a single-button dialog by hiding one button along with the divider line.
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

public class MessageCommomDialog {
    private Dialog dialog;
    private Context mContext;
    private String title;
    private TextView contentTxt;
    private TextView titleTxt;
    private TextView submitTxt;
    private TextView cancelTxt;
    private String content;
    private String positiveName;
    private String negativeName;
    private View contentView;
    private LayoutInflater mInflater;
    private View line;

    /**
     * Recolors the message using the color_88888 resource; it must be called after construction,
     * when contentTxt is already bound.
     */
    public void setContentTxtColor() {
        this.contentTxt.setTextColor(mContext.getResources().getColor(R.color.color_88888));
    }

    public MessageCommomDialog(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        contentView = mInflater.inflate(R.layout.dialog_message_commom, null);
        findViewById();
        initDialog();
        initView();
    }

    /**
     * Hides the cancel button and its divider, leaving only submit; setGone2 is the mirror case
     * and keeps only cancel.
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
        cancelTxt = contentView.findViewById(R.id.dialog_cancel);
        contentTxt = contentView.findViewById(R.id.dialog_content);
        submitTxt = contentView.findViewById(R.id.dialog_submit);
        submitTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before notifying means the listener runs with the dialog already
                // closed, so it can open another dialog without the two overlapping.
                dissDailog();
                // A null listener is allowed, in which case the button only closes the dialog.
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

    private void initDialog() {
        dialog = new Dialog(mContext, R.style.MyDialog);
        dialog.setContentView(contentView);
        // Touching outside or pressing back closes the dialog without going through either click
        // handler, so the listener gets neither submit nor cancel in that case.
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.menushow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
    }

    private void initDialog(boolean in) {
        dialog = new Dialog(mContext, R.style.MyDialog);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(in);
        dialog.setCancelable(in);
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

    public void dissDailog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Stays null until setTipsCommomDialogListener is called; both click handlers check for null.
     */
    private TipsCommomDialogListener tipsCommomDialogListener;

    public TipsCommomDialogListener getTipsCommomDialogListener() {
        return tipsCommomDialogListener;
    }

    public void setTipsCommomDialogListener(TipsCommomDialogListener tipsCommomDialogListener) {
        this.tipsCommomDialogListener = tipsCommomDialogListener;
    }

    /**
     * submit and cancel fire only from the two buttons, and each fires once per tap, after the
     * dialog has been dismissed.
     */
    public interface TipsCommomDialogListener {
        void submit();

        void cancel();
    }

}
