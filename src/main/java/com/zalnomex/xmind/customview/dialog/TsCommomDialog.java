/*
 * Wraps a Dialog that shows an inflated layout, which must contain a view with id dialog_submit
 * that closes the dialog. Subclasses supply their own layout through the protected constructor.
 * The window is centred and uses the menushow animation.
 */
package com.zalnomex.xmind.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.zalnomex.staffb.R;

/**
 * 说明提示框：文字在布局中，点“知道了”或外部关闭
 */
public class TsCommomDialog {
    private Dialog dialog;

    public TsCommomDialog(Context context) {
        this(context, R.layout.dialog_ts_commom);
    }

    protected TsCommomDialog(Context context, int layoutId) {
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        contentView.findViewById(R.id.dialog_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissDailog();
            }
        });
        // The dialog is built after the content view is wired, and the listener reaches it through
        // the field when clicked.
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.menushow);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public void showDialog() {
        dialog.show();
    }

    public void dissDailog() {
        // Dismisses only while the dialog is showing, so calling this twice or before showDialog
        // does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
