/*
 * Static helpers for the app. They build one-button and two-button dialogs from layouts, format
 * and parse money and number strings, and wrap device queries such as screen size, the dialer, a
 * device id and the installed packages. Each dialog helper inflates a layout, fills in the title,
 * content and button texts, and wraps the caller's listeners so that a click runs the caller's
 * code before the dialog is dismissed. The themed dialogs share WIDTH, which is computed once when
 * the class loads. Several string helpers go through isNotEmpty and also treat the literal text
 * "null" as empty.
 */
package com.zalnomex.xmind.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnomex.staffb.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class FFUtils {
    /**
     * Computed once when the class loads, as four fifths of the screen width in pixels, dividing
     * first with integer division. For example, 1080 gives 1080 / 5 = 216, then 216 * 4 = 864. The
     * themed dialog helpers use it as the window width.
     */
    private static int WIDTH = DimenUtil.getScreenWidth() / 5 * 4;
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final String WeChat_PACKAGE = "com.tencent.mm";

    /**
     * Both listeners are called without a null check, so each must be non-null. A click runs the
     * caller's listener and then dismisses the dialog.
     */
    public static void showTextDialogTwo(Context context, String btitle, String content, final String leftText, final String rightText, final View.OnClickListener mOnLeftClick, final View.OnClickListener mOnRightClick) {
        View mDiView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_two_button, null);
        final AlertDialog mDilog = new AlertDialog.Builder(context).setView(mDiView).create();
        TextView title = mDiView.findViewById(R.id.tv_title);
        TextView mTxt = mDiView.findViewById(R.id.tv_content);
        TextView leftclick = mDiView.findViewById(R.id.tv_on_left_click);
        TextView rightclick = mDiView.findViewById(R.id.tv_on_right_click);
        leftclick.setText(leftText);
        rightclick.setText(rightText);
        title.setText(btitle);
        mTxt.setText(content);
        leftclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnLeftClick.onClick(v);
                mDilog.dismiss();
            }
        });
        rightclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnRightClick.onClick(v);
                mDilog.dismiss();
            }
        });

        mDilog.show();
    }

    /**
     * Same two-button dialog, but themed with R.style.dialog and with the content aligned by
     * gravity. Either listener may be null, and the window width is forced to WIDTH.
     */
    public static void showTextDialogTwo(Context context, String btitle, String content, final String leftText, final String rightText, final View.OnClickListener mOnLeftClick, final View.OnClickListener mOnRightClick, int gravity) {
        View mDiView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_two_button, null);
        final AlertDialog mDilog = new AlertDialog.Builder(context, R.style.dialog).setView(mDiView).create();
        TextView title = mDiView.findViewById(R.id.tv_title);
        TextView mTxt = mDiView.findViewById(R.id.tv_content);
        mTxt.setGravity(gravity);
        TextView leftclick = mDiView.findViewById(R.id.tv_on_left_click);
        TextView rightclick = mDiView.findViewById(R.id.tv_on_right_click);
        leftclick.setText(leftText);
        rightclick.setText(rightText);
        title.setText(btitle);
        mTxt.setText(content);
        leftclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnLeftClick != null) {
                    mOnLeftClick.onClick(v);
                }
                mDilog.dismiss();

            }
        });
        rightclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRightClick != null) {
                    mOnRightClick.onClick(v);
                }
                mDilog.dismiss();

            }
        });
        mDilog.show();
        // The width is applied after show(), once the dialog's window has been set up, so it
        // replaces the default dialog width.
        WindowManager.LayoutParams params = mDilog.getWindow().getAttributes();
        params.width = WIDTH;
        mDilog.getWindow().setAttributes(params);
    }

    /**
     * In this variant each button may leave the dialog open: the flag for that side decides
     * whether a click dismisses it. cancelable controls whether the back key or an outside tap can
     * close the dialog.
     */
    public static void showTextDialogTwo(Context context, String btitle, String content, final String leftText, final String rightText, final View.OnClickListener mOnLeftClick, final View.OnClickListener mOnRightClick, final boolean cancelable, final boolean lfetDismiss, final boolean rightDismiss) {
        View mDiView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_two_button, null);
        final AlertDialog mDilog = new AlertDialog.Builder(context).setView(mDiView).create();
        TextView title = mDiView.findViewById(R.id.tv_title);
        TextView mTxt = mDiView.findViewById(R.id.tv_content);
        TextView leftclick = mDiView.findViewById(R.id.tv_on_left_click);
        TextView rightclick = mDiView.findViewById(R.id.tv_on_right_click);
        leftclick.setText(leftText);
        rightclick.setText(rightText);
        title.setText(btitle);
        mTxt.setText(content);
        leftclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnLeftClick != null) {
                    mOnLeftClick.onClick(v);
                }
                if (lfetDismiss) {
                    mDilog.dismiss();
                }
            }
        });
        rightclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRightClick != null) {
                    mOnRightClick.onClick(v);
                }
                if (rightDismiss) {
                    mDilog.dismiss();
                }
            }
        });
        mDilog.setCancelable(cancelable);
        mDilog.show();
    }

    /**
     * The title view is set to GONE so it takes no space, leaving only the content and two
     * buttons. Null listeners are skipped.
     */
    public static void showTextDilogTwoNotitle(Context context, String content, final String leftText, final String rightText, final View.OnClickListener mOnLeftClick, final View.OnClickListener mOnRightClick) {
        View mDiView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_two_button, null);
        final AlertDialog mDilog = new AlertDialog.Builder(context).setView(mDiView).create();
        TextView title = mDiView.findViewById(R.id.tv_title);
        title.setVisibility(View.GONE);
        TextView mTxt = mDiView.findViewById(R.id.tv_content);
        TextView leftclick = mDiView.findViewById(R.id.tv_on_left_click);
        TextView rightclick = mDiView.findViewById(R.id.tv_on_right_click);
        leftclick.setText(leftText);
        rightclick.setText(rightText);
        mTxt.setText(content);
        leftclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnLeftClick != null) {
                    mOnLeftClick.onClick(v);
                }
                mDilog.dismiss();
            }
        });
        rightclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRightClick != null) {
                    mOnRightClick.onClick(v);
                }
                mDilog.dismiss();
            }
        });
        mDilog.show();


    }

    /**
     * One-button dialog themed with R.style.dialog and widened to WIDTH after show. The optional
     * listener runs before the dialog is dismissed.
     */
    public static void showTextDialogOne(Context context, String btitle, String content, String buttonText, final View.OnClickListener mClickListener) {
        View mDiView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_one_button, null);
        final AlertDialog mDilog = new AlertDialog.Builder(context, R.style.dialog).setView(mDiView).create();
        TextView title = mDiView.findViewById(R.id.tv_title);
        TextView mTxt = mDiView.findViewById(R.id.tv_content);
        TextView onbutton = mDiView.findViewById(R.id.tv_on_button_click);
        title.setText(btitle);
        mTxt.setText(content);
        onbutton.setText(buttonText);
        onbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onClick(v);
                }
                mDilog.dismiss();

            }
        });
        mDilog.show();
        WindowManager.LayoutParams params = mDilog.getWindow().getAttributes();
        params.width = WIDTH;
        mDilog.getWindow().setAttributes(params);
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, so the comparison is exact and returns
     * only -1, 0 or 1. NaN or an infinity makes the constructor throw NumberFormatException.
     */
    public static int compare(double d1, double d2) {
        BigDecimal bd1 = new BigDecimal(d1);
        BigDecimal bd2 = new BigDecimal(d2);
        //bd1小于bd2
        if (bd1.compareTo(bd2) < 0) {
            return -1;
        } else if (bd1.compareTo(bd2) == 0)//bd1==bd2
            return 0;
        else
            return 1;//bd1大于bd2
    }

    /**
     * Each float widens exactly to double before conversion, so the same -1/0/1 results and the
     * same NaN/infinity exception apply.
     */
    public static int compare(float f1, float f2) {
        BigDecimal bd1 = new BigDecimal(f1);
        BigDecimal bd2 = new BigDecimal(f2);
        //bd1小于bd2
        if (bd1.compareTo(bd2) < 0) {
            return -1;
        } else if (bd1.compareTo(bd2) == 0)//bd1==bd2
            return 0;
        else
            return 1;//bd1大于bd2
    }

    /**
     * Builds the dialog on the application context so it can appear without an activity. The
     * title, content and button texts are fixed placeholders, both buttons only dismiss, and
     * outside taps do not close it.
     */
    public static void showApplicationDialog(Context context) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context.getApplicationContext());
        View mDiView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_two_button, null);
        builder.setView(mDiView);
        final android.app.AlertDialog dialog = builder.create();
        TextView title = mDiView.findViewById(R.id.tv_title);
        title.setVisibility(View.VISIBLE);
        title.setText("标题");
        TextView mTxt = mDiView.findViewById(R.id.tv_content);
        TextView leftclick = mDiView.findViewById(R.id.tv_on_left_click);
        TextView rightclick = mDiView.findViewById(R.id.tv_on_right_click);
        leftclick.setText("取消");
        rightclick.setText("确定");
        mTxt.setText("文本内容");
        leftclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rightclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // An application context has no activity window token, so a system window type must be set
        // before show(). From Android 8 apps may no longer add toast windows, only overlays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//设置对话框置顶显示
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
        } else {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }


    }

    /**
     * 去除字符串中的//
     *
     * @param str
     * @return
     */
    public static String replaceDoubleBlackslash(String str) {
        // An empty or null str gives "". For example "a//b" gives "ab", "///" gives "/" and "abc"
        // stays "abc".
        String dv = FFUtils.isNotEmpty(str) ? str : "";
        if (FFUtils.isNotEmpty(str) && (str.length() > 1)) {
            if (str.contains("//")) {

                dv = str.replace("//", "");
            }
        }
        return dv;

    }

    /**
     * 金额添加千分位逗号
     *
     * @param money
     * @return
     */
    public static String addComma(String money) {
        // Empty input gives "0.00". Any other text that is not a valid number makes new BigDecimal
        // throw NumberFormatException.
        if (TextUtil.isEmpty(money)) {
            return "0.00";
        } else {
            BigDecimal bigDecimal = new BigDecimal(money);

            // Values below 1 use "0.00" because ",###.00" has no required integer digit and would
            // print 0.5 as ".50". With this branch, "0.5" becomes "0.50".
            if (bigDecimal.compareTo(new BigDecimal(1))<0){
                return new DecimalFormat("0.00").format(Double.parseDouble(money));
            }

            // Groups thousands and keeps two decimals, so "1234.5" gives "1,234.50". Separators
            // follow the default locale, and rounding uses DecimalFormat's default half-even mode.
            return new DecimalFormat(",###.00").format(Double.parseDouble(money));
        }
    }

    /**
     * 获取当前时间
     *
     * @return
     */

    public static String getMonthAndDate() {
        // Zero-padded month and day separated by a dot, taken from the current time in the default
        // time zone.
        SimpleDateFormat format = new SimpleDateFormat("MM.dd");
        Date date = new Date();
        String nowTime = format.format(date);
        return nowTime;
    }

    public static String getYearMonthAndDate() {
        // Four-digit year, month and day joined by hyphens, for the current day in the default
        // time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String nowTime = format.format(date);
        return nowTime;
    }

    /**
     * One-button variant without the dialog theme. The content is aligned by gravity, there is no
     * width override, and the optional listener runs before dismissal.
     */
    public static void showTextDialogOne(Context context, String btitle, String content, String buttonText, final View.OnClickListener mClickListener, int gravity) {
        View mDiView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_one_button, null);
        final AlertDialog mDilog = new AlertDialog.Builder(context).setView(mDiView).create();
        TextView title = mDiView.findViewById(R.id.tv_title);
        TextView mTxt = mDiView.findViewById(R.id.tv_content);
        mTxt.setGravity(gravity);
        TextView onbutton = mDiView.findViewById(R.id.tv_on_button_click);
        title.setText(btitle);
        mTxt.setText(content);
        onbutton.setText(buttonText);
        onbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onClick(v);
                }
                mDilog.dismiss();

            }
        });
        mDilog.show();


    }

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param manager  设置RecyclerView对应的manager
     * @param mRecycle 当前的RecyclerView
     * @param n        要跳转的位置
     */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecycle, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        // A target at or above the first visible item is scrolled to directly.
        if (n <= firstItem) {
            mRecycle.scrollToPosition(n);
        } else if (n <= lastItem) {
            // Child views are indexed from the first visible item, so the target is child n -
            // firstItem. Scrolling by its top offset moves it to the top; for example, with first
            // item 10 and n = 12, child 2 is used.
            int top = mRecycle.getChildAt(n - firstItem).getTop();
            mRecycle.scrollBy(0, top);
        } else {
            // A target below the last visible item is also scrolled to directly.
            mRecycle.scrollToPosition(n);
        }
    }

    /**
     * 去除字符串中的空格和-
     *
     * @param str
     * @return
     */
    public static String removeInvalidStringSpace(String str) {
        // A null str throws NullPointerException here. Spaces are removed first, then hyphens, so
        // "138 1234-5678" gives "13812345678".
        String str_result = str.replace(" ", "");
        if (isNotEmpty(str_result)) {
            return str_result.replace("-", "");
        } else {
            return "";
        }
    }

    /**
     * 验证字符串是否有效
     *
     * @param str
     * @return
     */
    public static boolean isNotEmpty(String str) {
        // The null check runs first, so TextUtil.isEmpty never receives null.
        if (str != null && !TextUtil.isEmpty(str)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 拨打电话
     *
     * @param number
     */
    public static void call(String number, Context context) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 得到手机宽高
     */
    public static int[] getWindowsWidthHeight(Context context) {
        // Index 0 holds the width and index 1 the height, both in pixels of the default display.
        int[] w_h = new int[2];
        WindowManager wm = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);

        final DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        w_h[0] = metrics.widthPixels; //宽度
        w_h[1] = metrics.heightPixels; //高度

        return w_h;
    }

    /**
     * 设置TextView
     *
     * @return
     */
    public static void setTextView(TextView textView, String text) {
        // A null view is ignored. The text is trimmed and a literal "null" becomes empty, so "
        // null " shows nothing and " abc " shows "abc".
        if (textView != null) {
            String tmp = "";
            if (isNotEmpty(text)) {
                tmp = text.trim();
                if ("null".equals(tmp)) {
                    tmp = "";
                }
            }
            textView.setText(tmp);
        }
    }

    /**
     * 转化空字符串
     *
     * @param string
     * @return
     */
    public static String transformEmptyString(String string) {

        String tmp = string;
        // Unlike setTextView, this does not trim. " null" is returned unchanged, while "null" and
        // null both give "".
        if (isNotEmpty(tmp)) {
            if ("null".equals(tmp)) {
                return "";
            }
            return string;
        } else {
            return "";
        }
    }

    /***
     *返回IMEI,无权限或取不到时返回"AndroidHELO"加随机UUID
     */
    @SuppressLint("HardwareIds")
    public static String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Each fallback builds a new random UUID, so repeated calls without a device id return
        // different values.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            if (tm == null) {
                return "AndroidHELO" + UUID.randomUUID();
            } else {
                if (tm.getDeviceId() == null) {
                    return "AndroidHELO" + UUID.randomUUID();
                } else {
                    return tm.getDeviceId();

                }

            }

        } else {
            return "AndroidHELO" + UUID.randomUUID();

        }


    }

    /**
     * 把字符串转换成double
     *
     * @param str
     * @return
     */
    public static double string2Double(String str) {

        // Null, empty and the literal "null" give 0. Text that Double.valueOf cannot parse is
        // logged and also gives 0, so "12.5" gives 12.5 and "abc" gives 0.0.
        if (!FFUtils.isNotEmpty(str)) {
            return 0d;
        }
        if ("null".equals(str)) {
            return 0D;
        }

        double dv = 0d;
        try {
            dv = Double.valueOf(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dv;
    }

    /**
     * 格式化数字
     *
     * @param object
     * @param pattern
     * @return
     */
    public static String formatString(Object object, String pattern) {
        // null gives "", and a String is returned as it is, ignoring pattern. A boxed Double,
        // Integer, Float or Long is formatted, so 3.14159 with "0.00" gives "3.14". Any other
        // type, such as BigDecimal, gives "".
        if (object == null) {
            return "";
        } else {
            if (object instanceof String) {
                return (String) object;
            } else if (object instanceof Double || object instanceof Integer || object instanceof Float || object instanceof Long) {
                DecimalFormat df = new DecimalFormat(pattern);
                return df.format(object);
            }
        }

        return "";
    }

    /**
     * 多个double相乘
     *
     * @return
     */
    public static double doubleMultiply(double... doubles) {
        // Starting at 1 makes an empty argument list return 1.0. Products are exact BigDecimal
        // values converted back to double once at the end, so 2.0, 3.5, 4.0 gives 28.0. NaN or an
        // infinity throws NumberFormatException.
        BigDecimal d = new BigDecimal(1);

        for (double dv : doubles) {
            d = d.multiply(new BigDecimal(dv));
        }

        return d.doubleValue();
    }

    /**
     * 验证app是否安装
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAppAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        // Compares each installed package name exactly with packageName and stops at the first
        // match. A null packageName never matches, so the method returns false.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName))
                    return true;
            }
        }
        return false;
    }

}
