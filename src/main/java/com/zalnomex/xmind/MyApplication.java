/*
 * Application subclass that runs once per process, before any activity, and sets up the shared
 * services. These are the static instance and context holders, the preference and toast helpers,
 * logging, the image picker, location, the analytics and share-platform keys, push, the HTTP
 * client and a custom font. onCreate fixes the order, and getInstance, getInstace and
 * getApplication return null if they are read before it runs. A global HTTP interceptor checks
 * each successful response for code 9000. On that code it cancels tagged requests, unbinds push,
 * clears preferences and opens the login screen.
 */
package com.zalnomex.xmind;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Vibrator;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.request.target.ViewTarget;
import com.google.gson.Gson;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.ResponseNodata;
import com.zalnomex.xmind.map.LocationService;
import com.zalnomex.xmind.ui.activity.LoginActivity;
import com.zalnomex.xmind.ui.activity.MainActivity;
import com.zalnomex.xmind.ui.imageLoader.GlideImageLoader;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.zalnomex.xmind.utils.jpush.JPushUtil;
import com.liwy.easyhttp.EasyHttp;
import com.liwy.easyhttp.impl.RequestService;
import com.liwy.easyhttp.interceptor.Interceptor;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 自定义的application
 */
public class MyApplication extends Application {


    // 引入SharedPreferencesUtil
    private SpUtil spUtil;
    // 引入ToastUtil吐司工具类，void
    private ToastUtil toastUtil;
    /**
     * 自定义字体
     */
    private Typeface typeface;

    /**
     * 分包所需
     */
    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install has to run here, once the base context is attached and before onCreate,
        // so that classes outside the primary dex can be loaded.
        super.attachBaseContext(base);
        //分包所需
        MultiDex.install(this);
    }

    /**
     * 当程序启动时的回调
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // mInstance and instance both end up pointing at this object, and context at its
        // application context, which for an app is this same Application; that is why the cast
        // below succeeds.
        mInstance = this;
        context = getApplicationContext();
        instance = (MyApplication) getApplicationContext();
        spUtil = SpUtil.getInstance(context);
        // 引入ToastUtil吐司工具类，void
        toastUtil = ToastUtil.getInstance(context);
        // 初始化日志打印
        initLog();
        // 图片缓存识别id，在加载时，不同控件可以用不同的占位图
        ViewTarget.setTagId(R.id.glide_tag);
        initImage();
        // initL always returns false, so the analytics and push SDKs below are both started with
        // debug logging off.
        boolean isDebug = initL();
        initUmConfigure(isDebug);
        initJPush(isDebug);
        //初始化网络请求
        initOkHttpService();
        // The font is loaded once here and shared through getTypeface, so views do not each reload
        // the asset.
        typeface = Typeface.createFromAsset(context.getAssets(),"fonts/HelveticaNeue.ttf");
    }

    public static MyApplication getInstace(){
        return instance;
    }


    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    private boolean initL() {
        /***
         * 初始化定位sdk
         */
        locationService = new LocationService(context);
        return false;
    }

    private void initUmConfigure(boolean isDebug) {
        //初始化友盟统计
        UMConfigure.setLogEnabled(isDebug);
        // Sets the analytics app key, channel and phone device type, then registers the
        // share-platform ids. setLogEnabled is called first so the debug flag is in effect from
        // the start.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APPID", "YOUR_WEIXIN_APPSECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APPID", "YOUR_QQ_APPKEY");
    }

    private void initJPush(boolean isDebug) {
        //极光推送
        JPushInterface.setDebugMode(isDebug);
        // setDebugMode is called before init so the flag applies during startup.
        JPushInterface.init(this);
    }

    private void initImage() {
        //初始化图片选择器
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//选中效果
        // The crop box is 800 by 800 pixels while the output is 1000 by 1000, so the saved file is
        // the cropped region scaled up to 1000 pixels per side.
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    private static MyApplication mInstance = null;

    public static MyApplication getInstance() {
        return mInstance;
    };

    /**
     * 应用上下文
     */
    public static Context context = null;

    /**
     * 获取应用全局的Context
     */
    public static Context getApplication() {
        return context;
    }

    // 初始化日志打印
    private void initLog() {
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    /**
     * locationService：定位SDK的核心类
     */
    public LocationService locationService;
    /**
     * mVibrator：手机震动提醒
     */
    public Vibrator mVibrator;
    public static MyApplication instance = null;




    /**
     * 初始化网络请求库
     */
    public void initOkHttpService() {

        // This is a 200-second connect timeout. Only the connect timeout is set, so read and write
        // timeouts keep OkHttp's defaults.
        final int DEFAULT_TIMEOUT = 200;
        // 初始化OkHttp
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        // 为EasyHttp配置OkHttp请求服务
        RequestService requestService = new RequestService(okHttpClient);
        // 初始化请求服务
        EasyHttp.getInstance().initHttpService(requestService, 1, "gson");
        EasyHttp.getInstance().isLog(false).isIntercept(true);

        // 配置拦截器
        EasyHttp.getInstance().addIntercepor(new Interceptor() {
            @Override
            public boolean processSuccess(Object response) {

                // Each successful body is parsed again as ResponseNodata only to read its code.
                // This depends on response.toString() yielding the raw JSON text.
                ResponseNodata data=new Gson().fromJson(response.toString(),ResponseNodata.class);

                // Code 9000 is handled as an expired login, which matches the toast shown below.
                if (data.getCode()==9000){//断开jpush

                    // Only requests registered under the tag "testTag" are cancelled; requests
                    // under other tags keep running.
                    EasyHttp.getInstance().cancelHttp("testTag");// 通过标签可以中止任何请求
                    //解绑绑定jpush数据
                    JPushUtil.registeroutLoginJpush(MainActivity.mainActivity);
                    //退出登录操作是清除所有数据重新登录
                    SpUtil.getInstance(MainActivity.mainActivity).clear(MainActivity.mainActivity);
                    //登录过期后保存退出登录状态
                    SpUtil.getInstance(MainActivity.mainActivity).saveSpString("yes","no");//退出登录
                    // The steps run in order: push is unbound, then preferences are cleared, then
                    // the logged-out marker is written. Writing the marker last means the clear
                    // does not wipe it.
                    ToastUtil.showShortToast(MainActivity.mainActivity, "登录过期请重新登录");
                    MainActivity.mainActivity.startActivity(new Intent(MainActivity.mainActivity, LoginActivity.class));

                    // Returns true only for code 9000; every other code falls through to return
                    // false.
                    return true;

                }

                return false;
            }

            @Override
            public boolean processError(Exception exception) {
                // 错误不做统一处理
                return false;
            }
        });
    }


}
