/*
 * Hosts three bottom tabs and runs a chain of startup prompts each time it resumes. initData
 * builds three fragments into a pager, binds the bottom bar to it and opens on the middle tab;
 * selecting a tab asks that tab's fragment to refresh. On every resume getUpdateCondition asks the
 * server for the latest app version: a newer version shows the update dialog, otherwise getCount
 * looks for an unfinished operation sheet, and only when none exists does getUncheckNumt check
 * yesterday's unchecked work forms. The two tips dialogs and the update dialog are kept in fields
 * so onPause can dismiss them. Back must be pressed twice within 1.5 seconds to exit the app.
 */
package com.zalnomex.xmind.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.AppVersionData;
import com.zalnomex.xmind.beans.AppVersionModel;
import com.zalnomex.xmind.beans.OperationSheetDetailVOModel;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.customview.NoScrollViewPager;
import com.zalnomex.xmind.customview.dialog.TipsCommomDialog;
import com.zalnomex.xmind.customview.dialog.VersionUpdateDialog;
import com.zalnomex.xmind.manager.AppManager;
import com.zalnomex.xmind.ui.activity.workbench.CheckActivity;
import com.zalnomex.xmind.ui.activity.workbench.MatchingNewProcessOperationActivity;
import com.zalnomex.xmind.ui.activity.workbench.NewOperationParameterActivity;
import com.zalnomex.xmind.ui.activity.workbench.NewOperationStartActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingActivity;
import com.zalnomex.xmind.ui.adapter.MyFragmentPagerAdapter;
import com.zalnomex.xmind.ui.fragment.MessageFragment;
import com.zalnomex.xmind.ui.fragment.ReportFormFragment;
import com.zalnomex.xmind.ui.fragment.WorkbenchFragment;
import com.zalnomex.xmind.utils.ACache;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.zalnomex.xmind.utils.jpush.JPushUtil;
import com.zalnomex.xmind.utils.permission.OpenPermission;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {

    @BindView(R.id.act_main_viewpager)
    NoScrollViewPager mViewpager;

    @BindView(R.id.act_main_bblayout)
    BottomBarLayout mBottomBarLayout;

    TipsCommomDialog tipsCommomDialog, tipsCommomDialo2;


    /**
     * Points at the live instance from initData until that same instance is destroyed; being
     * static it outlives the activity object, so onDestroy has to clear it.
     */
    public static Activity mainActivity = null;

    private MessageFragment messageFragment;
    private WorkbenchFragment workbenchFragment;
    private ReportFormFragment achievementFragment;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Counts back presses inside the current exit window: 0 means none yet, 1 means the next press
     * exits; a timer puts it back to 0.
     */
    int clickBackCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public void initData() {
        OpenPermission.checkNotificationStatus(mContext);

        JPushUtil.registerUserJpush(mContext);
        mainActivity = this;
        // setViewPager fills the pager before setIndicator binds the bottom bar to it and selects
        // item 1, so the pages exist when the bar picks one.
        setViewPager();
        setIndicator();
        initListener();
    }

    public void initListener() {
        mBottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {

                // Positions follow the order in which setFargment added the fragments: 0 message,
                // 1 workbench, 2 report form; any other position does nothing.
                switch (currentPosition) {
                    case 0:
                        if (messageFragment != null) {
                            messageFragment.refreshDate();
                        }
                        break;
                    case 1:
                        if (workbenchFragment != null) {
                            workbenchFragment.refreshDate();
                        }
                        break;
                    case 2:
                        if (achievementFragment != null) {
                            achievementFragment.refreshDate();
                        }
                        break;


                }

            }
        });


    }


    private void setViewPager() {
        mViewpager.setNoScroll(true);
        // With three pages, an offscreen limit of 2 keeps both other pages loaded whichever page
        // is shown.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), setFargment()));

    }

    /**
     * Creates each fragment only while its field is still null and appends it at that moment, so
     * the list order (message, workbench, report form) fixes the tab positions; a second call adds
     * nothing and returns the same list.
     */
    private List<Fragment> setFargment() {

        if (messageFragment == null) {
            messageFragment = new MessageFragment();
            fragmentList.add(messageFragment);
        }

        if (workbenchFragment == null) {
            workbenchFragment = new WorkbenchFragment();
            fragmentList.add(workbenchFragment);
        }
        if (achievementFragment == null) {
            achievementFragment = new ReportFormFragment();
            fragmentList.add(achievementFragment);
        }

        return fragmentList;
    }

    private void setIndicator() {
        mBottomBarLayout.setViewPager(mViewpager);
        // Opens on position 1, the workbench tab.
        mBottomBarLayout.setCurrentItem(1);
    }

    @Override
    protected void onResume() {
        AppManager.getAppManager().finishotherActivity(this);
        super.onResume();
        // The version check runs on every resume, not just the first, so the update or
        // pending-work prompts can reappear each time the user returns to this screen.
        getUpdateCondition();
    }

    /**
     * Requested together when the update dialog shows, although only the write permission is
     * checked before asking.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.REQUEST_INSTALL_PACKAGES"};
    private static int REQUEST_CODE = 1;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Only the key-down of back is consumed here; every other key event, and the back key-up,
        // goes to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (clickBackCount) {
                // First press arms the exit and starts a 1500 ms timer that sets the count back to
                // 0; e.g. a second press 1 s later exits, while one 2 s later only shows the toast
                // again.
                case 0:
                    clickBackCount++;
                    Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                    final Timer backTimer = new Timer();
                    backTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            clickBackCount = 0;
                            // Cancelling from inside its own task ends that Timer's background
                            // thread, so no timer is left running after the window closes.
                            backTimer.cancel();
                        }
                    }, 1500);
                    break;
                case 1:
                    // Removes the cached current customer id before exiting, so it is not carried
                    // into the next launch.
                    ACache.get(MainActivity.this).remove(ShoppingActivity.CurrentCustomerId);
                    AppManager.getAppManager().AppExit(this);
                    break;
            }

            // Returning true in both cases keeps the default back handling from finishing the
            // activity.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clear the static only if it still points at this instance; a newer MainActivity may
        // already have set it in its own initData before this one is destroyed.
        if (mainActivity == this) {
            mainActivity = null;
        }
        SpUtil.getInstance(mContext).putIntValue("CurrentMainTab", 0);
    }


    /**
     * 查询未完成的操作单，有则弹出提示，没有则检查工单核对
     */
    private void getCount() {
        // The staff uuid is appended as the last path segment.
        String url = "http://www.server.example/timer/operation-server/operation/getUnfinishdOperationSheetUuid/" + getStaffUuid();
        new EasyRequestUtil<OperationSheetDetailVOModel>().requestGETData(
                url,
                new OnSuccessCallback<OperationSheetDetailVOModel>() {
                    @Override
                    public void success(final OperationSheetDetailVOModel result) {
                        dismissProgressDialog();
                        // Code 0 is success; non-null data means an unfinished sheet exists, while
                        // null data moves on to the work form check, so at most one of the two
                        // prompts appears per run.
                        if (result.getCode() == 0) {
                            if (result.getData() != null) {
                                tipsCommomDialog=new TipsCommomDialog(MainActivity.this,"当前有未完成的操作单","继续操作","已完成");
                                tipsCommomDialog.setTipsCommomDialogListener(new TipsCommomDialog.TipsCommomDialogListener() {
                                    // Both buttons clear the static customer info held by
                                    // NewOperationStartActivity and pass the sheet uuid;
                                    // "continue" opens the matching screen, the other button the
                                    // parameter screen.
                                    @Override
                                    public void submit() {
                                        Intent orderIntent = new Intent(MainActivity.this, MatchingNewProcessOperationActivity.class);
                                        NewOperationStartActivity.customerBasicInfoData = null;
                                        orderIntent.putExtra("operationSheetUuid", result.getData().getOperationSheetUuid());
                                        startActivity(orderIntent);
                                    }

                                    @Override
                                    public void cancel() {
                                        Intent orderIntent = new Intent(MainActivity.this, NewOperationParameterActivity.class);
                                        NewOperationStartActivity.customerBasicInfoData = null;
                                        orderIntent.putExtra("operationSheetUuid", result.getData().getOperationSheetUuid());
                                        startActivity(orderIntent);
                                    }
                                });
                                if (result.getData().getIfComplete() == 1) {
                                    tipsCommomDialog.setGone2();
                                }

                            } else {
                                getUncheckNumt();
                            }
                        } else {
                            ToastUtil.showLongStrToast(MainActivity.this, result.getMsg());
                        }
                    }
                },
                new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        // A request failure ends the chain here: the work form check is not
                        // attempted.
                        dismissProgressDialog();
                        ToastUtil.showShortServerToast(MainActivity.this);
                    }
                }
        );
    }

    private void getUncheckNumt() {
        // Builds yesterday's date as yyyy-MM-dd; Calendar.add with -1 day also rolls the month or
        // year back at a boundary.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        String time = format.format(calendar.getTime());

        String url = "http://www.server.example/timer/bill/workform/getUncheckNum?date=" + time;
        new EasyRequestUtil<ResponseNoModel>().requestGETData(
                url,
                new OnSuccessCallback<ResponseNoModel>() {
                    @Override
                    public void success(ResponseNoModel result) {
                        dismissProgressDialog();
                        if (result.getCode() == 0) {
                            // The count arrives as a string; any value other than "0" means
                            // unchecked work forms remain for that date.
                            if (!result.getData().equals("0")) {
                                // Single-button dialog (empty second label, setGone) whose confirm
                                // opens CheckActivity for the same date that was queried.
                                tipsCommomDialo2 = new TipsCommomDialog(MainActivity.this, "请先完成工单核对", "确定", "");
                                tipsCommomDialo2.setGone();
                                tipsCommomDialo2.setTipsCommomDialogListener(new TipsCommomDialog.TipsCommomDialogListener() {
                                    @Override
                                    public void submit() {
                                        Intent intent=new Intent(MainActivity.this, CheckActivity.class);
                                        intent.putExtra("time",time);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                            }

                        } else {
                            ToastUtil.showLongStrToast(MainActivity.this, result.getMsg());
                        }
                    }
                },
                new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        dismissProgressDialog();
                        ToastUtil.showShortServerToast(MainActivity.this);
                    }
                }
        );
    }

    VersionUpdateDialog mVersionUpdateDialog;

    /**
     * Starts the prompt chain: it shows the progress dialog that the callbacks here and in
     * getCount and getUncheckNumt dismiss.
     */
    private void getUpdateCondition() {
        showDialog();

        Map<String, Object> map = new HashMap<>();

        map.put("operationSystem", "0");
        map.put("operationEnd", "0");
        new EasyRequestUtil<AppVersionModel>().requestGetDataNoHeader(

                "https://www.server.example/timer/system/appversion/getOneByCondition",
                map,
                new OnSuccessCallback<AppVersionModel>() {
                    @Override
                    public void success(AppVersionModel result) {
                        dismissProgressDialog();
                        if (result.getCode() == 0) {

                            AppVersionData appVersionData = result.getData();
                            // A missing record or version counts as no update and falls through to
                            // getCount.
                            if (appVersionData != null && appVersionData.getVersion() != null) {
                                String oldAppVersion = packageName(MainActivity.this);
                                String newAppVersion = appVersionData.getVersion();
                                // Greater than 0 only when the server's version is strictly newer,
                                // e.g. "1.10" against an installed "1.9"; while the update dialog
                                // is shown getCount is skipped, so the pending-work prompts wait
                                // for a later resume.
                                if (compareVersion(newAppVersion, oldAppVersion) > 0) {
                                    mVersionUpdateDialog = new VersionUpdateDialog(MainActivity.this, appVersionData.getFilePath());
                                    mVersionUpdateDialog.showDialog();

                                    // Only on API levels above 21; the write permission's state
                                    // alone decides whether all of PERMISSIONS_STORAGE is
                                    // requested with REQUEST_CODE.
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                                        if (ActivityCompat.checkSelfPermission(MainActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                                            // We don't have permission so prompt the user
                                            ActivityCompat.requestPermissions(MainActivity.this, PERMISSIONS_STORAGE, REQUEST_CODE);
                                        }
                                    }

                                } else {

                                    getCount();
                                }
                            } else {

                                getCount();
                            }

                        } else {
                            // A server-side error code still continues to getCount, and the server
                            // message is toasted as well.
                            getCount();
                            ToastUtil.showLongStrToast(MainActivity.this, result.getMsg());
                        }
                    }
                },
                new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        // A failed version request also continues the chain, unlike the error path
                        // of getCount.
                        getCount();
                        dismissProgressDialog();
                        ToastUtil.showShortServerToast(MainActivity.this);
                    }
                }
        );
    }

    /**
     * 获取当前程序的版本名
     */
    public String packageName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        String versionName = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Holds the installed versionName, or null when the lookup throws NameNotFoundException.
        return versionName;
    }

    /**
     * Compares dot-separated numeric versions part by part, treating missing parts as 0 and
     * returning the first non-zero Integer.compare result: "1.10" vs "1.9" gives 1 at the second
     * part, "1.2" vs "1.2.0" gives 0. A part that is not a plain integer makes parseInt throw
     * NumberFormatException.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each dialog that was ever created is dismissed on pause; the next resume can create new
        // ones through the version check chain.
        if (tipsCommomDialog != null) {
            tipsCommomDialog.dissDailog();
        }
        if (tipsCommomDialo2 != null) {
            tipsCommomDialo2.dissDailog();
        }
        if (mVersionUpdateDialog != null) {
            mVersionUpdateDialog.dissDailog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            for (int i = 0; i < permissions.length; i++) {
                int grantResult = grantResults[i];
            }
        }
    }
}
