/*
 * Builds a bottom-anchored share sheet that previews a product (description, price with a ¥ sign,
 * image) and sends a web link to one of two chat targets through the share SDK. The constructor
 * inflates the layout, looks up the views, routes every clickable view to this object's onClick,
 * builds the Dialog and then fills the preview; callers still need showDialog to display it. Each
 * click builds a fresh ShareAction and UMWeb from the strings stored at construction, picks the
 * target from the clicked view and reports the outcome through umShareListener as a toast.
 */
package com.zalnomex.xmind.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.SDUIUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.util.ArrayList;

public class ShareDialog implements View.OnClickListener {
    private Activity mContext;
    private LayoutInflater mInflater;

    private View contentView;
    private Dialog dialog;
    private TextView weicharBtn;
    private TextView friendsBtn;
    private TextView tvShareCancel;
    private RelativeLayout mShareRl;
    private TextView mPriceTv;
    private TextView mTitleTv;
    private ImageView mImgIv;
    /**
     * Filled by initPlatforms with one entry per SHARE_MEDIA value except GENERIC.
     */
    public ArrayList<SnsPlatform> platforms = new ArrayList<>();

    /**
     * Overwritten in onClick before share() runs, since only the two share buttons reach the share
     * call.
     */
    private SHARE_MEDIA share_media = SHARE_MEDIA.ALIPAY;
    private UMImage image;

    private String shareTitle = "";
    private String shareText = "";
    private String shareUrl = "";
    private String url = "";

    public ShareDialog(Activity context, String title, String desc, String imgUrl, String price, String targetUrl) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        contentView = mInflater.inflate(R.layout.dialog_share, null);
        this.shareTitle = title;
        this.shareText = desc;
        // The raw image path is kept here for the share thumbnail, which prefixes it with a fixed
        // host, while the preview below passes it to ImageUrlUtil unchanged.
        this.shareUrl = imgUrl;
        this.url = targetUrl;
        // Order matters: the views must exist before initView attaches listeners and builds the
        // dialog, and before the preview text is set below.
        findViewById();
        initView();
        initPlatforms();
        image = new UMImage(context, R.mipmap.logo);
        // The description, not the title, fills the name view; the title is only used as the
        // shared link's title.
        mTitleTv.setText(desc);
        // Plain string concatenation, so a price of "12.5" shows "¥12.5" and a null price shows
        // "¥null".
        mPriceTv.setText("¥" + price);
        ImageUrlUtil.intoImage(mContext, mImgIv, imgUrl);
    }

    private void findViewById() {
        weicharBtn = (TextView) contentView.findViewById(R.id.btn_shareWeixin);
        friendsBtn = (TextView) contentView.findViewById(R.id.btn_shareFriends);
        mPriceTv = (TextView) contentView.findViewById(R.id.dialog_sharet_price_tv);
        mTitleTv = (TextView) contentView.findViewById(R.id.dialog_share_name_tv);
        mImgIv = (ImageView) contentView.findViewById(R.id.dialog_share_img_iv);
        tvShareCancel = (TextView) contentView.findViewById(R.id.tv_shareCancel);
        mShareRl = (RelativeLayout) contentView.findViewById(R.id.dialog_share_rl);
    }

    private void initView() {
        weicharBtn.setOnClickListener(this);
        friendsBtn.setOnClickListener(this);
        tvShareCancel.setOnClickListener(this);
        // Taps on this layout are handled like the cancel button: dismiss without sharing.
        mShareRl.setOnClickListener(this);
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
        // The window is stretched to the full screen width and height, with its content gravity at
        // the bottom.
        lp.width = SDUIUtil.getScreenWidth(mContext);
        lp.height = SDUIUtil.getScreenHeight(mContext);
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
        // A new ShareAction is built per click, so no target or media carries over from an earlier
        // share.
        ShareAction umWeb = new ShareAction(mContext);
        umWeb.withText(shareText);

        // Thumbnail URL is the fixed host prefix followed directly by imgUrl; a path like "/a.jpg"
        // is appended as is.
        UMImage image = new UMImage(mContext, "http://www.c-mo.com/timer" + shareUrl);

        UMWeb web = new UMWeb(url);
        web.setTitle(shareTitle);
        web.setThumb(image);
        web.setDescription(shareText);

        switch (v.getId()) {
            case R.id.btn_shareWeixin:
                share_media = SHARE_MEDIA.WEIXIN;
                // The sheet closes before sharing starts; the listener still shows its toasts
                // through mContext.
                dissDailog();
                break;
            case R.id.btn_shareFriends:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                dissDailog();
                break;
            // Cancel and background taps return early, so share() below never runs for them.
            case R.id.tv_shareCancel:
            case R.id.dialog_share_rl:
                dissDailog();
                return;
        }
        umWeb.withMedia(web).setPlatform(share_media).setCallback(umShareListener).share();
    }

    /**
     * Maps the SDK outcome to a short toast for success, failure or cancel; onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showShortToast(mContext, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showShortToast(mContext, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showShortToast(mContext, "分享取消");
        }
    };

    private void initPlatforms() {
        // Cleared first so a repeated call does not add duplicates.
        platforms.clear();
        for (SHARE_MEDIA media : SHARE_MEDIA.values()) {
            // Compared by toString, so any value whose name equals GENERIC's is skipped.
            if (!media.toString().equals(SHARE_MEDIA.GENERIC.toString())) {
                platforms.add(media.toSnsPlatform());
            }
        }
    }
}
