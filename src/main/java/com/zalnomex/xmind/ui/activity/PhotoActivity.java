/*
 * Serves two roles. initData shows the image named in the intent and closes the screen on a tap.
 * selectPicture and takePhoto hand work to one TakePhoto built lazily on first use, with this
 * activity as its result listener. Its three callbacks do nothing here.
 */
package com.zalnomex.xmind.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;

import java.io.File;

/**
 * 查看大图（传入Bundle "imgUrl"，其中的"imgUrl"为图片地址），也是需要拍照/选图页面的父类：
 * 子类调用selectPicture/takePhoto，结果回到takeSuccess/takeFail/takeCancel。
 */
public class PhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener {
    private TakePhoto mTakePhoto;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public void initData() {
        // Needs the "imgUrl" bundle extra; if that bundle is absent, bundle is null and the
        // getString call below throws.
        Bundle bundle = getIntent().getBundleExtra("imgUrl");
        ImageView imageView = (ImageView) findViewById(R.id.act_photo_iv);
        Glide.with(this).load(bundle.getString("imgUrl")).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Built on first call, so a screen that only views an image never creates the TakePhoto.
     */
    private TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            mTakePhoto = new TakePhotoImpl(this, this);
        }
        return mTakePhoto;
    }

    /**
     * 从相册选择
     */
    public void selectPicture() {
        getTakePhoto().onPickFromGallery();
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        // The millisecond timestamp gives each capture its own file in the app's cache directory,
        // for example photo_1700000000000.jpg.
        File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        getTakePhoto().onPickFromCapture(Uri.fromFile(file));
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
