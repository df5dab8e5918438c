/*
 * Builds a centered one-button message dialog from the dialog_commom layout and shows it as soon
 * as it is constructed. Each constructor inflates the layout, binds the content and submit views,
 * creates the Dialog around that view, then calls showDialog, so callers never need to show it
 * themselves. The submit button only dismisses the dialog and reports nothing back. The
 * two-argument constructor also fills in the message and makes the dialog closable only through
 * its button.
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

public class CommomDialog {
    private Dialog dialog;
    private Context mContext;
    private String title;
    private TextView contentTxt;
    private TextView titleTxt;
    private TextView submitTxt;
    private String content;
    private String positiveName;
    private String negativeName;
    private View contentView;
    private LayoutInflater mInflater;

    
    public CommomDialog(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        contentView = mInflater.inflate(R.layout.dialog_commom,null);
        findViewById();
        // initDialog must run before initView, because showDialog skips the show call while dialog
        // is still null.
        initDialog();
        initView();
    }
    
    public CommomDialog(Context context,String content) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        contentView = mInflater.inflate(R.layout.dialog_commom,null);
        this.content=content;
        findViewById();
        // Passing false turns off both outside-touch and back-key cancelling, so the submit button
        // is the only way to close this dialog.
        initDialog(false);
        initView();
        // The text is set after the dialog is already visible; the one-argument constructor never
        // sets it, so the layout's own text stays.
        contentTxt.setText(content);
    }

    private void findViewById(){
        contentTxt=contentView.findViewById(R.id.dialog_content);
        submitTxt=contentView.findViewById(R.id.dialog_submit);
        // Clicking submit only dismisses; no listener or result is passed back to the caller.
        submitTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissDailog();
            }
        });
    }

    private void initView() {
        showDialog();
    }

    private  void initDialog(){
        dialog = new Dialog(mContext, R.style.MyDialog);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.menushow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
    }

    private  void initDialog(boolean in){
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
        // The isShowing check makes repeated calls harmless, for example a dismiss after the
        // dialog was already closed by touching outside.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
