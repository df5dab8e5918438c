/*
 * Shows one product's detail screen and lets the user add that product to a cart stored in the
 * activity's cache under ShoppingActivity.CurrentCustomerId. initData sizes the banner and shows
 * the cart badge. getData then requests the product by the uuid passed in the launching intent's
 * ShoppingDetails bundle, and on success setDetailsData fills the labels, the promotion list, the
 * HTML body in the WebView and the banner. Clicks on the share, add, back and cart views all go
 * through onClick, and the add click rewrites the cached GoodsBean. shoppingNun holds this
 * product's quantity and is reset from the cache in onResume and from EventBus messages, so the
 * order of those updates decides what the next add writes.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.beans.shopping.GoodsBean;
import com.zalnomex.xmind.beans.shopping.GoodsDetailBean;
import com.zalnomex.xmind.beans.shopping.GoodsDetailModel;
import com.zalnomex.xmind.beans.shopping.GoodsListBean;
import com.zalnomex.xmind.customview.Banner;
import com.zalnomex.xmind.customview.dialog.PhotoShowDialog;
import com.zalnomex.xmind.customview.dialog.ShareDialog;
import com.zalnomex.xmind.ui.activity.PhotoActivity;
import com.zalnomex.xmind.ui.adapter.TagsGoodsAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.GlideImageLoader;
import com.zalnomex.xmind.utils.StatusBar;
import com.zalnomex.xmind.utils.StringUtils;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.listener.OnBannerListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品詳情
 */
public class ShoppingDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.act_shopping_details_back_rl)
    RelativeLayout mBackRl;
    @BindView(R.id.act_shopping_details_shoppingcart_rl)
    RelativeLayout mShoppingcartRl;
    @BindView(R.id.act_shopping_details_banner)
    Banner banner;
    @BindView(R.id.act_shopping_details_price_tv)
    TextView mPriceTv;
    @BindView(R.id.act_shopping_details_original_price_tv)
    TextView mOriginalPriceTv;
    @BindView(R.id.act_shopping_details_type_iv)
    ImageView mTypeIv;
    @BindView(R.id.act_shopping_details_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_shopping_details_webview)
    WebView mWebview;
    @BindView(R.id.act_shopping_details_share_tv)
    TextView mShareTv;
    @BindView(R.id.act_shopping_details_shopping_tv)
    TextView mShoppingTv;
    @BindView(R.id.act_shopping_details_shoppingnum_tv)
    TextView mShoppingNumTv;
    @BindView(R.id.act_shopping_details_day_tv)
    TextView mDayTv;
    @BindView(R.id.act_shopping_details_hours_tv)
    TextView mHoursTv;
    @BindView(R.id.act_shopping_details_minutes_tv)
    TextView mMinutesTv;
    @BindView(R.id.act_shopping_details_seconds_tv)
    TextView mSecondsTv;
    @BindView(R.id.act_shopping_details_type_tv)
    TextView mTypeTv;
    @BindView(R.id.act_shopping_details_time_ll)
    LinearLayout mTimeLl;
    @BindView(R.id.act_shopping_details_type_rl)
    RelativeLayout mTypeRl;
    @BindView(R.id.act_shopping_details_gifts_rlayout)
    RelativeLayout mGiftsLl;
    @BindView(R.id.act_shopping_details_gifts_recyclerview)
    RecyclerView mGiftsRecyclerView;
    @BindView(R.id.act_shopping_details_condition_llayout)
    LinearLayout mConditionLl;

    /**
     * Banner image URLs, refilled by setBanner from the product's sowing picture paths. The
     * banner's tap dialog reads the same list.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Stays null until the request in getData succeeds with code 0. The share and add clicks check
     * it, so they do nothing before the detail arrives.
     */
    private GoodsDetailBean mGoodsDetailBean;
    private WebSettings settings;
    /**
     * The styled HTML built in setDetailsData. The JavaScript bridge also passes it to
     * PhotoActivity as the full image source.
     */
    private String webViewData;
    /**
     * Product id read from the intent in getData. It forms the request path and is used to match
     * cart entries in onClick and setGoodNum.
     */
    private String uuid;
    /**
     * This product's quantity to record in the cart. Each add click raises it by one before
     * writing the cart.
     */
    private int shoppingNun = 0;

    @SuppressLint("ResourceAsColor")
    @Override
    public void initData() {
        StatusBar.fullScreen(this);
        //轮播图高度设为屏幕宽度
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // Setting the height to the screen width makes the banner square: a 1080 px wide screen
        // gives a 1080 px tall banner. The cast above requires the banner's parent to be a
        // LinearLayout.
        linearParams.height = getScreenWidth(this);
        banner.setLayoutParams(linearParams);
        // On entry the badge shows the number of distinct cart entries. setGoodNum, run from
        // onResume, sets the same badge to this product's quantity instead.
        GoodsBean mGoodsBean = (GoodsBean) mCache.getAsObject(ShoppingActivity.CurrentCustomerId);
        if (mGoodsBean != null) {
            mShoppingNumTv.setVisibility(View.VISIBLE);
            mShoppingNumTv.setText(mGoodsBean.getGoodsList().size() + "");
        } else {
            mShoppingNumTv.setVisibility(View.GONE);
            mShoppingNumTv.setText("");
        }
        // Listeners are attached after the request is issued. onClick checks mGoodsDetailBean for
        // null because it stays unset until the request succeeds.
        getData();
        initListener();
    }

    //获取屏幕宽度
    public int getScreenWidth(Context context) {
        // Reads the default display's metrics through the window service. widthPixels is in
        // physical pixels and follows the current orientation.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String data) {
        // The settings object is kept in a field so the lines after loading adjust the same
        // object.
        settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebview.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置WebChromeClient类
        mWebview.setWebChromeClient(new WebChromeClient());

        //设置WebViewClient类
        mWebview.setWebViewClient(new WebViewClient() {
            //页面加载完成后注入js
            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page finish, the script from assets/js.txt runs as an immediately
                // invoked function. For example, a file holding function(){...} becomes
                // javascript:(function(){...})(). The file is read again on every finish.
                view.loadUrl("javascript:(" + readJS() + ")()");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The hit test tells what the user tapped. Links and image links leave the WebView
                // through an ACTION_VIEW intent, while any other target, or no hit result, loads
                // inside the WebView. Returning true stops the WebView from also handling the URL
                // itself.
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if (hitTestResult != null) {
                    int hitType = hitTestResult.getType();
                    switch (hitType) {
                        case WebView.HitTestResult.SRC_ANCHOR_TYPE:
                        case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                            break;
                        default:
                            view.loadUrl(url);
                            break;
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        // Exposes the bridge to page scripts under the name mainActivity before the content loads,
        // so the injected script can call startPhotoActivity.
        mWebview.addJavascriptInterface(new JavascriptInterface(), "mainActivity");
        // Renders the HTML string directly as UTF-8 text/html with no base URL, instead of
        // fetching a page.
        mWebview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);

        settings.setJavaScriptEnabled(true);
        //允许加载网络图片
        settings.setBlockNetworkImage(false);
        //设置5.0以上的webview支持图片混合模式
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later this lets http images load inside the page.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Bridge object for page scripts. Only methods marked with the annotation can be called from
     * JavaScript, and those calls do not arrive on the main thread.
     */
    public class JavascriptInterface {
        @android.webkit.JavascriptInterface
        public void startPhotoActivity(String imgUrl) {
            Intent intent = new Intent(ShoppingDetailsActivity.this, PhotoActivity.class);
            Bundle bundle = new Bundle();
            // PhotoActivity receives both the tapped image URL and the whole HTML body, in a
            // bundle stored under the extra key imgUrl.
            bundle.putString("imgUrl", imgUrl);
            bundle.putString("allImgUrl", webViewData);
            intent.putExtra("imgUrl", bundle);
            startActivity(intent);
        }
    }

    /**
     * Reads the asset into memory in 1 KB chunks and converts it with the platform default
     * charset. Returns null if opening or reading fails.
     */
    private String readJS() {
        InputStream inputStream = null;
        try {
            inputStream = getAssets().open("js.txt");
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();

            byte[] data = new byte[1024];
            int count = -1;
            while ((count = inputStream.read(data)) > 0)
                outStream.write(data, 0, count);
            String str = "";
            str = outStream.toString();
            return str;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private void getData() {
        // The product id comes from the ShoppingDetails bundle extra and is kept for cart matching
        // later.
        uuid = getIntent().getBundleExtra("ShoppingDetails").getString("uuid");
        // The id is appended as the last path segment of the lookup request.
        String requestUrl = "https://shop.example/timer/goods/findById/" + uuid;
        EasyRequestUtil<GoodsDetailModel> util = new EasyRequestUtil<>();
        util.requestData(requestUrl, new OnSuccessCallback<GoodsDetailModel>() {
            @Override
            public void success(GoodsDetailModel model) {
                // Code 0 means success. Any other code shows the server's message as a long toast
                // and leaves the screen unfilled.
                if (model.getCode() == 0) {
                    mGoodsDetailBean = model.getData();
                    setDetailsData();
                } else {
                    ToastUtil.showLongStrToast(ShoppingDetailsActivity.this, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // Errors reported by the request show the exception message as a long toast.
                ToastUtil.showLongStrToast(ShoppingDetailsActivity.this, e.getMessage());
            }
        });
    }

    private void setDetailsData() {
        // Gift products get their name through StringUtils.TextViewImg instead of plain text.
        if (mGoodsDetailBean.isGift()) {
            StringUtils.TextViewImg(mNameTv, mGoodsDetailBean.getName(), this);
        } else {
            mNameTv.setText(mGoodsDetailBean.getName());
        }
        //是否使用已有优惠券
        if (mGoodsDetailBean.getIsUseCoupon() == 0) {
            mConditionLl.setVisibility(View.VISIBLE);
        } else {
            mConditionLl.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mGiftsRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives the promotion list itself. An empty list hides the gifts container
        // below, but the adapter stays set.
        TagsGoodsAdapter tagsGoodsAdapter = new TagsGoodsAdapter(this, R.layout.adatper_tages_good_item_layout, mGoodsDetailBean.getPromotionInfo());
        mGiftsRecyclerView.setAdapter(tagsGoodsAdapter);
        if (mGoodsDetailBean.getPromotionInfo().size() > 0) {
            mGiftsLl.setVisibility(View.VISIBLE);
        } else {
            mGiftsLl.setVisibility(View.GONE);
        }
        mPriceTv.setText(mGoodsDetailBean.getSellPrice() + "");
        // An isPreferential value of 1 shows the original price with a strike-through, for example
        // 原价¥199. Other values hide that label.
        if (mGoodsDetailBean.getIsPreferential() == 1) {
            mOriginalPriceTv.setVisibility(View.VISIBLE);
            //设置删除线
            mOriginalPriceTv.setText("原价¥" + mGoodsDetailBean.getPrice());
            // setFlags replaces all of the paint's flags with strike-through alone, so any flags
            // set earlier on this paint are dropped.
            mOriginalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mOriginalPriceTv.setVisibility(View.GONE);
        }
        // activityType 2 and 1 each show the type row with their own icon and an empty label. Any
        // other value hides the row.
        if (mGoodsDetailBean.getActivityType() == 2) {
            mTypeRl.setVisibility(View.VISIBLE);
            mTypeTv.setText("");
            mTypeIv.setImageResource(R.mipmap.activity1);
        } else if (mGoodsDetailBean.getActivityType() == 1) {
            mTypeRl.setVisibility(View.VISIBLE);
            mTypeTv.setText("");
            mTypeIv.setImageResource(R.mipmap.activity2);
        } else {
            mTypeRl.setVisibility(View.GONE);
        }
        // The style block is prepended so text wraps and images scale down to the WebView width.
        // The combined string is also what the JavaScript bridge passes on.
        webViewData = "<style> body{word-wrap:break-word;font-family:Arial;text-align:justify;text-indent:0em;letter-spacing:1px;line-height:24px} img{max-width:100%; height:auto;} </style>" + mGoodsDetailBean.getDetails();
        initWebView(webViewData);
        // setBanner runs last and needs getSowingPicturePath to be non-null.
        setBanner();
    }

    private void initListener() {
        mShareTv.setOnClickListener(this);
        mShoppingTv.setOnClickListener(this);
        mBackRl.setOnClickListener(this);
        mShoppingcartRl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_shopping_details_back_rl:
                finish();
                break;
            case R.id.act_shopping_details_share_tv:
                // Sharing needs the loaded detail and at least one carousel picture. The first
                // picture becomes the share image.
                if (mGoodsDetailBean == null || mGoodsDetailBean.getSowingPicturePath() == null
                        || mGoodsDetailBean.getSowingPicturePath().isEmpty()) {
                    break;
                }
              // Arguments follow doShare's order: link, title, product name, image and price text.
              doShare("https://www.baidu.com/", "欢迎点击", mGoodsDetailBean.getName(), mGoodsDetailBean.getSowingPicturePath().get(0), mGoodsDetailBean.getSellPrice() + "");
                break;
            case R.id.act_shopping_details_shoppingcart_rl:
                startActivity(new Intent(this, ShoppingCartActivity.class));
                break;
            case R.id.act_shopping_details_shopping_tv:
                // Before the detail loads there is nothing to build a cart entry from, so the
                // click is ignored.
                if (mGoodsDetailBean == null) {
                    break;
                }
                // The quantity rises before the cache is read. If setGoodNum found 2 of this
                // product, this click writes 3 to the existing entry. A new entry from
                // setNewGoodsListBean always starts at 1.
                shoppingNun++;
                GoodsBean mGoodsBean = (GoodsBean) mCache.getAsObject(ShoppingActivity.CurrentCustomerId);
                if (mGoodsBean != null) {
                    if (mGoodsBean.getGoodsList().size() > 0) {
                        // The entry is removed here and written again by the put below with the
                        // changed object.
                        mCache.remove(ShoppingActivity.CurrentCustomerId);
                        int count = 0;
                        int position = 0;
                        // Scans all entries for this uuid. When several match, position ends on
                        // the last one, and count only signals whether any matched.
                        for (int i = 0; i < mGoodsBean.getGoodsList().size(); i++) {
                            if (mGoodsBean.getGoodsList().get(i).getUuid().equals(uuid)) {
                                position = i;
                                count++;
                            }
                        }
                        if (count != 0) {
                            mGoodsBean.getGoodsList().get(position).setGoodNum(shoppingNun);
                        } else {
                            //添加非重复
                            GoodsListBean goodsListBean = setNewGoodsListBean();
                            // A product not yet in the cart is inserted at the front of the list.
                            mGoodsBean.getGoodsList().add(0, goodsListBean);
                        }
                    } else {
                        //添加新list
                        GoodsListBean goodsListBean = setNewGoodsListBean();
                        List<GoodsListBean> goodsList = new ArrayList<>();
                        goodsList.add(goodsListBean);
                        mGoodsBean.setGoodsList(goodsList);
                    }
                } else {
                    // With no cart cached for the current customer, a new one is created holding
                    // this single entry.
                    mGoodsBean = new GoodsBean();
                    //添加新list
                    GoodsListBean goodsListBean = setNewGoodsListBean();
                    List<GoodsListBean> goodsList = new ArrayList<>();
                    goodsList.add(goodsListBean);
                    mGoodsBean.setGoodsList(goodsList);
                }
                // The whole cart object is written back under the customer key, then read again to
                // refresh the badge.
                mCache.put(ShoppingActivity.CurrentCustomerId, mGoodsBean);
                GoodsBean mGoodsBean1 = (GoodsBean) mCache.getAsObject(ShoppingActivity.CurrentCustomerId);
                if (mGoodsBean1 != null) {
                    mShoppingNumTv.setVisibility(View.VISIBLE);
                    // Here the badge counts cart entries, so three different products show 3.
                    // setGoodNum shows this product's quantity instead.
                    mShoppingNumTv.setText(mGoodsBean1.getGoodsList().size() + "");
                } else {
                    mShoppingNumTv.setVisibility(View.GONE);
                    mShoppingNumTv.setText("");
                }
                ToastUtil.showLongStrToast(this, "加入购物车成功");
                break;
        }
    }

    @NonNull
    private GoodsListBean setNewGoodsListBean() {
        GoodsListBean goodsListBean = new GoodsListBean();
        goodsListBean.setGoodNum(1);
        goodsListBean.setName(mGoodsDetailBean.getName());
        goodsListBean.setActivityType(mGoodsDetailBean.getActivityType());
        goodsListBean.setCoverPicture(mGoodsDetailBean.getCoverPicture());
        goodsListBean.setSellPrice(mGoodsDetailBean.getSellPrice());
        goodsListBean.setKey(mGoodsDetailBean.getKey());
        goodsListBean.setUuid(mGoodsDetailBean.getUuid());
        goodsListBean.setPromotionInfo(mGoodsDetailBean.getPromotionInfo());
        //是否使用已有优惠券
        goodsListBean.setIsUseCoupon(mGoodsDetailBean.getIsUseCoupon());
        return goodsListBean;
    }

    private void setBanner() {
        // Clearing first keeps pictures from repeating if the details are set again. The banner
        // and the enlarge dialog then share this one list.
        images.clear();
        for (int i = 0; i < mGoodsDetailBean.getSowingPicturePath().size(); i++) {
            images.add(mGoodsDetailBean.getSowingPicturePath().get(i));
        }
        //点击查看大图
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A tap opens PhotoShowDialog on the full picture list, starting at the tapped
                // index.
                PhotoShowDialog photoShowDialog = new PhotoShowDialog(ShoppingDetailsActivity.this, images, position);
                photoShowDialog.show();
            }
        });
        banner.setBannerStyle(2);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        // With autoplay turned off here, the 3-second delay set next matters only if autoplay is
        // switched on later.
        banner.isAutoPlay(false);
        //设置轮播时间
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(7);
        // start applies the settings made above, so it has to come after them.
        banner.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_shopping_details;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    //EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only the cart-quantity code is handled. The badge shows the cart's entry count, and
        // shoppingNum is taken from the event: a message carrying 4 makes the next add write 5,
        // while -1, 0 or any other value below 1 resets it to 0.
        if (event.getCode() == AppConstant.SHOPPINGNUNCODE) {
            GoodsBean mGoodsBean = (GoodsBean) mCache.getAsObject(ShoppingActivity.CurrentCustomerId);
            if (mGoodsBean != null) {
                mShoppingNumTv.setVisibility(View.VISIBLE);
                mShoppingNumTv.setText(mGoodsBean.getGoodsList().size() + "");
            } else {
                mShoppingNumTv.setVisibility(View.GONE);
                mShoppingNumTv.setText("");
            }
            if (event.getShoppingNum() == -1) {
                shoppingNun = 0;
            }
            if (event.getShoppingNum() > 0) {
                shoppingNun = event.getShoppingNum();
            } else {
                shoppingNun = 0;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes back to the front, the quantity and badge are reloaded from
        // the cache, so cart changes made while away are picked up.
        setGoodNum();
    }

    private void setGoodNum() {
        // Sets shoppingNun to the quantity of the last cart entry matching uuid, or to 0 when
        // nothing matches or no cart exists. The badge is shown only when that number is above 0,
        // so an entry with goodNum 2 shows 2.
        GoodsBean mGoodsBean = (GoodsBean) mCache.getAsObject(ShoppingActivity.CurrentCustomerId);
        if (mGoodsBean == null) {
            shoppingNun = 0;
        } else {
            shoppingNun = 0;
            for (int i = 0; i < mGoodsBean.getGoodsList().size(); i++) {
                if (mGoodsBean.getGoodsList().get(i).getUuid().equals(uuid)) {
                    shoppingNun = mGoodsBean.getGoodsList().get(i).getGoodNum();
                }
            }
        }
        if (shoppingNun > 0) {
            mShoppingNumTv.setVisibility(View.VISIBLE);
            mShoppingNumTv.setText(shoppingNun + "");
        } else {
            mShoppingNumTv.setVisibility(View.GONE);
        }
    }

    //分享
    public void doShare(String url, String title, String name, String imgUrl, String price) {
        // The dialog takes the title before the name and the link last, a different order from
        // doShare's own parameters.
        ShareDialog shareDialog = new ShareDialog(this, title, name, imgUrl, price, url);
        shareDialog.showDialog();
    }


    //分享回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share library, which needs it to complete its
        // share callbacks.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


}
