/*
 * Abstract base for the app's activities that fixes the order of setup and teardown. onCreate runs
 * the portrait lock, the optional progress HUD, AppManager registration, layout inflation,
 * ButterKnife binding, the cache, the subscription holder, status bar styling, optional EventBus
 * registration and finally the subclass's initData. Subclasses supply the layout, the EventBus
 * choice and their own data loading. The login-detail getters read SharedPreferences through
 * SpUtil on every call. newSubscriber builds RxJava subscribers that drop results once onDestroy
 * unsubscribes the CompositeSubscription, and that route errors to an event, the HUD and onBadNet.
 */
package com.zalnomex.xmind.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bugtags.library.Bugtags;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.ErrorEvent;
import com.zalnomex.xmind.manager.AppManager;
import com.zalnomex.xmind.utils.ACache;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.UtilsStyle;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity {
    public Unbinder mUnbinder = null;// ButterKnife依赖注入类
    protected BaseActivity mContext;// 自身上下文对象
    public FragmentManager fragmentManager;
    protected KProgressHUD progressDialog;
    /**
     * Set to true in onRestart and onResume and to false in onPause. dismissProgressDialog(true)
     * uses it so the HUD is dismissed only while this activity is in front.
     */
    protected boolean isInCurrentActivity = true;// 判断是否当前页面
    // 请求的uuid
    public String storeInfoUuid = "";
    // 员工的uuid
    public String staffUuid = "";
    //品牌名称
    public String storeName = "";
    //用户名
    public String userName = "";
    /**
     * 员工头像
     */
    public String applyHeadImg = "";
    //供应商唯一标识
    public String supplierCode;

    /**
     * 员工头像
     */
    public String getApplyHeadImg(){
        // Reads the preference on every call, so the applyHeadImg field is not consulted or
        // updated.
        return SpUtil.getInstance(BaseActivity.this).getSpString("UserHeadImg", "");
    }
    /**
     * 字符串拿到用户名
     */
    public String getUserName(){
        return SpUtil.getInstance(BaseActivity.this).getSpString("UserName", "");
    }
    /**
     * 品牌名称
     */
    public String getStoreName(){
        return SpUtil.getInstance(BaseActivity.this).getSpString("storename", "");
    }

    /**
     * 员工的uuid
     */
    public String getStaffUuid(){
        // Reads the preference key "ClientId" on every call.
        return SpUtil.getInstance(BaseActivity.this).getSpString("ClientId", "");
    }

    /**
     * 员工的uuid
     */
    public void setStaffUuid(String mstaffUuid){
        this.staffUuid=mstaffUuid;
    }
    /**
     * 请求的uuid
     */
    public String getStoreInfoUuid(){
        return SpUtil.getInstance(BaseActivity.this).getSpString("storeuuid", "");
    }
    /**
     * 供应商唯一标识
     */
    public String getSupplierCode(){
        return SpUtil.getInstance(BaseActivity.this).getSpString("supplierCode", "");
    }
    /**
     * 设置屏幕旋转
     *
     * @param portrait
     */
    private void setScreenRoate(Boolean portrait) {
        if (portrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 竖屏
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 横屏
        }
    }

    /**
     * 在onCreate()方法之前做的相关操作
     */
    protected void initSaveInstance(Bundle savedInstanceState) {
    };

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreate(Bundle savedInstanceState) {
        mContext = this;
        // initSaveInstance runs before super.onCreate, so subclasses see the saved state before
        // fragments are restored; no views exist at that point.
        initSaveInstance(savedInstanceState);
        super.onCreate(savedInstanceState);
        setScreenRoate(true);//设置屏幕竖向不旋转
        // The HUD is built only when the subclass allows it. If shouldInitDialog returns false,
        // progressDialog stays null and showDialog does nothing.
        if (shouldInitDialog() && progressDialog == null) { //初始化加载框
            initProgressDialog();
        }
        AppManager.getAppManager().addActivity(this);
        // setContentView must come before ButterKnife.bind and setStatuBar, because both look up
        // views in this layout.
        setContentView(getLayoutId());
        // ButterKnife依赖注入
        mUnbinder = ButterKnife.bind(this);
        /**
         * 获取ACache
         */
        mCache = ACache.get(this);
        fragmentManager = getSupportFragmentManager();//fragment管理器
        // A new holder is created on each onCreate. newSubscriber's onNext checks it, and
        // onDestroy unsubscribes it.
        mCompositeSubscription = new CompositeSubscription();    //初始化mCompositeSubscription
        setStatuBar();//设置状态栏
        // haveEventBus is asked again in onDestroy, so it must give the same answer for the whole
        // life of the activity, or unregistering will not match registering.
        if (haveEventBus()) {
            EventBus.getDefault().register(this);// 注册EventBus
        }
        // initData runs last, after the views, cache and subscription holder already exist.
        initData();//初始化数据

    }

    /**
     * 是否黑色字体，true是黑色，false是白色
     */
    public boolean getDarkOrLight() {
        return true;
    }

    public abstract boolean haveEventBus();// 是否注册EventBus

    public abstract int getLayoutId();// 布局id,抽象方法

    public abstract void initData();// 初始化数据

    public CompositeSubscription mCompositeSubscription;

    public ACache mCache;

    /**
     * 设置状态栏
     */
    private void setStatuBar() {
        // 状态栏
        View statusBarView = getStatusBarView();
        // Layouts without a status_bar view skip status bar styling entirely.
        if (statusBarView == null) {//如果为空就返回
            return;
        }
        // getDarkOrLight returns true by default, which requests dark status bar text; subclasses
        // override it to get light text.
        UtilsStyle.statusBarSetting(mContext, getDarkOrLight(), statusBarView);
    }

    /**
     * 重写观察者类，方便处理错误
     *
     * @param onNext
     * @param <T>
     * @return
     */
    public <T> Subscriber newSubscriber(Action1<? super T> onNext) {
        // -1 is the flag passed to onBadNet when the caller does not give one.
        return newSubscriber(onNext, -1);
    }

    /**
     * 重写观察者
     *
     * @param onNext
     * @param flag   控制错误界面的细分，用户替换网络加载失败布局
     * @param <T>
     * @return
     */
    public <T> Subscriber newSubscriber(Action1<? super T> onNext, final int flag) {
        Subscriber subscriber = new Subscriber<T>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the order is: post an ErrorEvent, dismiss the HUD if this activity is
                // in front, then call onBadNet with the flag captured when the subscriber was
                // built.
                EventBus.getDefault().post(new ErrorEvent("Error"));
                dismissProgressDialog();// 点掉圈圈

                onBadNet(flag);
            }

            @Override
            public void onNext(T t) {
                // Results that arrive after onDestroy has unsubscribed mCompositeSubscription are
                // dropped, so onNext never runs against a destroyed activity.
                if (!mCompositeSubscription.isUnsubscribed()) {
                    onNext.call(t);
                }
            }


        };
        return subscriber;
    }

    /**
     * 网络错误后调用
     */
    public void onBadNet(int flags) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mUnbinder is null only if onCreate never reached ButterKnife.bind.
        if (mUnbinder != null) {
            mUnbinder.unbind();//解除注册
        }
        // Unsubscribes everything added to the holder and sets the state that onNext checks above.
        mCompositeSubscription.unsubscribe();//解除订阅
        if (haveEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取状态栏高度的View
     *
     * @return
     */
    public View getStatusBarView() {
        // Returns null when the layout has no status_bar view. Otherwise it resizes the view to
        // full width and the system status bar's height, so the content below starts under the
        // bar.
        View statusView = findViewById(R.id.status_bar);
        if (statusView == null) {
            return null;
        }
        statusView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                UtilsStyle.getStatusBarHeight(mContext)));
        return statusView;
    }

    /**
     * 是否需要初始化Dialog
     *
     */
    protected boolean shouldInitDialog() {
        // Subclasses return false here to opt out of the HUD; every lifecycle method that builds
        // it checks this first.
        return true;
    }

    private void initProgressDialog() {

        // The HUD is only configured here. It can be cancelled by the user, dims the background to
        // half, and does not appear until showDialog is called.
        progressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.5f);

    }

    protected void dismissProgressDialog(boolean shouldCheckDialogState) {
        // With the check on, the HUD is dismissed only while this activity is in front. With it
        // off, the HUD is dismissed whenever it is showing.
        if (shouldCheckDialogState) {
            if (progressDialog != null && isInCurrentActivity && progressDialog.isShowing()) {

                progressDialog.dismiss();
            }
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void dismissProgressDialog() {
        dismissProgressDialog(true);
    }

    /**
     * 设置空白状态
     *
     * @param baseQuickAdapter
     */
    public void setEmptyView(BaseQuickAdapter baseQuickAdapter) {
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty,
                null);
        ImageView emptyImage = (ImageView) emptyView.findViewById(R.id.layout_empty_iv);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.layout_empty_tv);
        // The empty view is inflated with no parent and keeps the default image and text from
        // layout_empty.
        baseQuickAdapter.setEmptyView(emptyView);
    }
    public void setEmptyView2(BaseQuickAdapter baseQuickAdapter) {
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty,
                null);
        ImageView emptyImage = (ImageView) emptyView.findViewById(R.id.layout_empty_iv);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.layout_empty_tv);
        // Unlike setEmptyView, this variant replaces the text with "no data yet".
        emptyText.setText("暂无数据");

        baseQuickAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isInCurrentActivity = true;
        if (shouldInitDialog() && progressDialog == null) {
            // The HUD is rebuilt here because onPause sets progressDialog to null.
            initProgressDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These bug-reporting and analytics session calls are paired with the matching calls in
        // onPause.
        Bugtags.onResume(this);  //BugTag
        MobclickAgent.onResume(this);
        isInCurrentActivity = true;
        if (shouldInitDialog() && progressDialog == null) {
            initProgressDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Bugtags.onPause(this);//BugTag
        MobclickAgent.onPause(this);
        isInCurrentActivity = false;

        // The HUD is dropped on every pause and rebuilt on return, so a HUD that was showing when
        // the user left is not shown again.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) { //还存在加载框时消除之
                progressDialog.dismiss();
            }
            progressDialog = null;//置空
        }
    }

    public void showDialog() {

        // Does nothing while progressDialog is null, which happens when shouldInitDialog is false
        // or between onPause and onResume. Calls made while the HUD is already showing are
        // ignored.
        if (progressDialog == null) {
            return;
        } else {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }


}
