/*
 * Loads images into ImageViews with Glide and shows a bundled default drawable instead when url is
 * null or an empty string. The three variants differ in which default image they use, whether
 * Glide also shows it when loading fails, and whether a relative path is first prefixed with a
 * fixed base address.
 */
package com.zalnomex.xmind.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalnomex.staffb.R;

/**
 * 网络加载用户图片比较复杂
 * 封装开来
 */
public class ImageUrlUtil {
    public static void intoImage(Context context, ImageView imageView, Object url) {
        if (url == null || url.equals("")) {
            imageView.setImageResource(R.mipmap.morentouxiang);

        } else {
            RequestOptions options = new RequestOptions().error(R.mipmap.morentouxiang);
            Glide.with(context).load(url).apply(options).into(imageView);

        }
    }

    public static void intoImage3(Context context, ImageView imageView, Object url) {
        if (url == null || url.equals("")) {
            imageView.setImageResource(R.mipmap.bangdanmoren);

        } else {
            Glide.with(context).load(url).into(imageView);

        }
    }

    public static void intoImage2(Context context, ImageView imageView, Object url) {
        if (url == null || url.equals("")) {
            imageView.setImageResource(R.mipmap.morentouxiang);

        } else {
            // url is cast to String, so any other non-empty type throws ClassCastException here. A
            // value that does not start with "http" (a test that also passes "https") gets the
            // base prefixed.
            if(!((String)url).startsWith("http")){
                url="http://www.images.example/timer"+url;
            }
            RequestOptions options = new RequestOptions().error(R.mipmap.morentouxiang);
            Glide.with(context).load(url).apply(options).into(imageView);

        }
    }

}
