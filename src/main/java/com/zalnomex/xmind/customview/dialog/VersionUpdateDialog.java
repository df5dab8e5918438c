/*
 * Dialog that offers an update. The confirm button starts downloading filePath through
 * EasyRequestUtil, disables itself and shows a progress bar. On success the dialog closes and an
 * install intent opens the file through a FileProvider content URI. On error the button becomes
 * enabled again as a retry and a toast shows the message.
 */
package com.zalnomex.xmind.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.liwy.easyhttp.callback.OnDownloadCallback;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;

/**
 * 版本更新：提示有新版本，“立即更新”下载安装包，下载完成后打开安装界面
 */
public class VersionUpdateDialog {
    private Context mContext;
    private String filePath;// 安装包地址
    private Dialog dialog;
    private TextView submitTxt;
    private TextView cancelTxt;
    private ProgressBar progressBar;

    public VersionUpdateDialog(Context context, String filePath) {
        mContext = context;
        this.filePath = filePath;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_version_update, null);
        submitTxt = (TextView) contentView.findViewById(R.id.dialog_submit);
        cancelTxt = (TextView) contentView.findViewById(R.id.dialog_cancel);
        progressBar = (ProgressBar) contentView.findViewById(R.id.dialog_version_progress);
        submitTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissDailog();
            }
        });
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(contentView);
        // Touches outside do not close the dialog, so only the cancel button dismisses it before a
        // download.
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.menushow);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    private void download() {
        // Disabling the button stops a second tap from starting another download while one is
        // running.
        submitTxt.setEnabled(false);
        submitTxt.setText("正在下载...");
        progressBar.setVisibility(View.VISIBLE);
        // The request is sent with no extra parameters.
        new EasyRequestUtil<File>().download(filePath, new HashMap<String, Object>(), new OnDownloadCallback<File>() {
            @Override
            public void onSuccess(File file) {
                // The dialog is dismissed before the installer screen starts.
                dissDailog();
                install(file);
            }

            @Override
            public void onError(String message) {
                progressBar.setVisibility(View.GONE);
                submitTxt.setEnabled(true);
                submitTxt.setText("重新下载");
                ToastUtil.showShortToast(mContext, "下载失败：" + message);
            }
        });
    }

    private void install(File file) {
        // The authority is the package name plus ".fileprovider", which must match a provider
        // declared for the app, and the file must lie in a path that provider exposes.
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK allows starting
        // from a context that is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public void showDialog() {
        dialog.show();
    }

    public void dissDailog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
