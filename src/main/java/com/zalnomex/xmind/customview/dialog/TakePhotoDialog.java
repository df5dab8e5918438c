/*
 * Bottom sheet offering two choices plus a cancel button, reporting the tapped choice to a
 * ClickCallBack as 1 or 2. The constructor inflates the layout, finds the views, attaches the two
 * choice listeners, then initView hooks cancel to this object's onClick and builds the dialog;
 * showDialog displays it. Choice taps do not close the sheet, so the callback or caller has to
 * call dissDailog.
 */
package com.zalnomex.xmind.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.utils.SDUIUtil;

public class TakePhotoDialog implements View.OnClickListener {
    private Activity mContext;
    private ClickCallBack mClickCallBack;
    private LayoutInflater mInflater;

    private View contentView;
    private Dialog dialog;
    private TextView cancel, tv1, tv2;

    public interface OnAdapterItemClickListener {
        void onItemClick(AdapterView<?> parent, final View view, final int position, final long id);
    }

    /**
     * The int passed is a choice number, 1 for the first text and 2 for the second, not a view id.
     */
    public interface ClickCallBack {
        void onClickCallBack(int view);
    }

    /**
     * A null callback is allowed; choice taps are then ignored.
     */
    public TakePhotoDialog(Activity context, ClickCallBack clickCallBack, int clr) {
        mContext = context;
        this.mClickCallBack = clickCallBack;
        mInflater = LayoutInflater.from(context);
        contentView = mInflater.inflate(R.layout.layout_popup_bottom, null);
        // Views must be found before the listeners below are attached to them.
        findViewById();
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickCallBack != null) {
                    mClickCallBack.onClickCallBack(1);
                }
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickCallBack != null) {
                    mClickCallBack.onClickCallBack(2);
                }
            }
        });
        initView();
    }

    private void findViewById() {
        tv1 = (TextView) contentView.findViewById(R.id.tv_text);
        tv2 = (TextView) contentView.findViewById(R.id.tv_text2);
        cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
    }

    private void initView() {
        cancel.setOnClickListener(this);
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(mContext, R.style.MyDialog);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.menushow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Only the width is forced to the screen width; the height keeps whatever the window
        // attributes already hold.
        lp.width = SDUIUtil.getScreenWidth(mContext);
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

    @Override
    public void onClick(View v) {
        // Only the cancel view is routed here; the two choices have their own listeners.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dissDailog();
                break;
        }
    }
}
