/*
 * Full-screen dialog holding a ViewPager whose adapter creates one ImageView for each entry in
 * images, loads it with Glide, and removes it when the pager discards the page. A counter shows
 * the one-based position over the total. The counter is updated by the page-change listener and
 * also set once right after the starting page is chosen. Tapping any image dismisses the dialog.
 */
package com.zalnomex.xmind.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zalnomex.staffb.R;

import java.util.List;

/**
 * 全屏查看大图，可左右滑动，从position开始，点击图片关闭
 */
public class PhotoShowDialog extends Dialog {

    public PhotoShowDialog(Context context, final List<String> images, int position) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.dialog_photo_show);
        ViewPager viewPager = (ViewPager) findViewById(R.id.dialog_photo_show_viewpager);
        final TextView numTv = (TextView) findViewById(R.id.dialog_photo_show_num_tv);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView, so identity is the match test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(getContext()).load(images.get(position)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                // The adapter must add the view to the container itself; the pager only shows
                // views that were added this way.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes exactly the view created for that page, keeping only the pages the pager
                // still holds.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                numTv.setText((position + 1) + "/" + images.size());
            }
        });
        viewPager.setCurrentItem(position);
        // Set directly because selecting the starting page may not fire onPageSelected; for
        // position 0 the pager is already there. Example: position 2 of 5 images shows "3/5".
        numTv.setText((position + 1) + "/" + images.size());
    }
}
