/*
 * A custom title bar that inflates a fixed layout into itself and keeps references to its left,
 * center and right text and image views, a status-bar strip and a divider. Its setters fill in or
 * hide those views. Left and right taps go through two stored listeners, which can be swapped at
 * any time because the click handlers read the fields only when tapped. Left taps fall back to
 * finishing the host Activity, so the view's context must be an Activity.
 */
package com.zalnomex.xmind.customview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.zalnomex.staffb.R;

/**
 * 头部标题栏
 */

public class TitleView extends LinearLayout {

    /**
     * Read at click time by both left views; when it is null, the left icon finishes the Activity
     * instead.
     */
    private OnClickListener leftClickListener;
    /**
     * Shared by the right text and the right icon; when it is null, right taps do nothing.
     */
    private OnClickListener rightClickListener;
    private TextView tvLeft;
    private TextView tvCenter;
    private TextView tvRight;

    private RelativeLayout bgTitle;
    private ImageView ivRight;
    private ImageView ivLeft;
    private View statusBar;
    private View lineView;

    public TitleView(Context context) {
        super(context);
        initView();
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor calls this; inflating with this as root attaches the layout to the bar, so
     * the lookups below search that inflated tree.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_title, this);
        bgTitle = view.findViewById(R.id.bgTitle);
        ivLeft = view.findViewById(R.id.iv_title_left);
        tvLeft = view.findViewById(R.id.tv_title_left);
        tvCenter = view.findViewById(R.id.tv_title_center);
        ivRight = view.findViewById(R.id.iv_title_right);
        tvRight = view.findViewById(R.id.tv_title_right);
        lineView = view.findViewById(R.id.lineView);
        statusBar = view.findViewById(R.id.status_bar);
        // A set left listener replaces the default finish for the icon.
        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick(v);
                } else {
                    ((Activity) getContext()).finish();
                }
            }
        });
        // Unlike the icon, the text always finishes the Activity, after running any set listener.
        tvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick(v);
                }
                ((Activity) getContext()).finish();
            }
        });
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClickListener != null) {
                    rightClickListener.onClick(v);
                }
            }
        });
        ivRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClickListener != null) {
                    rightClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Takes a color value, while the text color setters below take color resource ids.
     */
    public void setBgTitle(int color) {
        bgTitle.setBackgroundColor(color);
    }

    public void setRightTitleClick(OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    public void setLeftClickListener(OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setLeftGone() {
        ivLeft.setVisibility(GONE);
        tvLeft.setVisibility(GONE);
    }

    /**
     * Only hides; passing false leaves the line in whatever state it already has.
     */
    public void setLineViewHide(boolean isHide) {
        if (isHide) {
            lineView.setVisibility(GONE);
        }
    }

    /**
     * Hides only the right text; the right image keeps its current visibility.
     */
    public void setRightGone() {
        tvRight.setVisibility(GONE);
    }

    /**
     * Null or empty text is ignored, so this can neither clear nor hide the left text.
     */
    public void setLeftTitle(String str) {
        if (!TextUtils.isEmpty(str)) {
            tvLeft.setVisibility(VISIBLE);
            tvLeft.setText(str);
        }
    }

    @SuppressLint("ResourceType")
    public void setLeftTitleColor(@ColorRes int color) {
        // Ids of zero or less are skipped; resource ids are positive, so 0 acts as no color.
        if (color > 0) {
            tvLeft.setTextColor(getResources().getColor(color));
        }
    }

    public void requestFocusTitle() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    public void setTitle(String str) {
        if (!TextUtils.isEmpty(str)) {
            tvCenter.setVisibility(VISIBLE);
            tvCenter.setText(str);
        }
    }

    /**
     * A titleId of zero or less is ignored, leaving the previous title in place.
     */
    public void setTitle(int titleId) {
        if (titleId > 0) {
            tvCenter.setVisibility(VISIBLE);
            tvCenter.setText(getContext().getResources().getString(titleId));
        }
    }

    public void setRightTitle(String str) {
        if (!TextUtils.isEmpty(str)) {
            tvRight.setVisibility(VISIBLE);
            tvRight.setText(str);
        }
    }

    @SuppressLint("ResourceType")
    public void setRightTitleColor(@ColorRes int color) {
        if (color > 0) {
            tvRight.setTextColor(getResources().getColor(color));
        }
    }

    public void setRightTitle(int id) {
        if (id > 0) {
            tvRight.setVisibility(VISIBLE);
            tvRight.setText(getContext().getResources().getString(id));
        }
    }

    /**
     * A null bitmap is ignored, so the icon is only shown when there is something to draw.
     */
    public void setRightImg(Bitmap bitmap) {
        if (bitmap != null) {
            ivRight.setVisibility(VISIBLE);
            ivRight.setImageBitmap(bitmap);
        }
    }

    @SuppressLint("ResourceType")
    public void setRightImg(@DrawableRes int id) {
        if (id > 0) {
            ivRight.setVisibility(VISIBLE);
            ivRight.setImageResource(id);
        }
    }

    /**
     * Switches the right side to icon mode: the image is shown and the text is removed from
     * layout.
     */
    public void showRightImageBtn() {
        ivRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
    }

    public View getRightImgView() {
        return ivRight;
    }

    public View getStatusBar() {
        return statusBar;
    }

    /**
     * Builds LinearLayout params with full width and the given height in pixels, replacing any
     * params the status bar had.
     */
    public void setStatusBarHeight(int height) {
        LayoutParams ll = new LayoutParams(
                LayoutParams.MATCH_PARENT, height);
        statusBar.setLayoutParams(ll);
    }

    /**
     * Unlike the text color setters, this has no id check and resolves the color resource
     * directly.
     */
    public void setStatusBarBackColo(@ColorRes int color) {
        statusBar.setBackgroundColor(getResources().getColor(color));
    }
}
