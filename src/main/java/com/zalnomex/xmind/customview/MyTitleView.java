/*
 * A title bar that inflates its own layout into itself and keeps references to the back area,
 * title, right text, search and warning icons, hint text and divider line. The back area finishes
 * the hosting activity unless a left listener is set. The right text forwards clicks to a listener
 * that may be set at any time. The title and right-text setters show their view only for non-empty
 * text or a positive resource id, and otherwise leave it as it was.
 */
package com.zalnomex.xmind.customview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.zalnomex.staffb.R;

public class MyTitleView extends LinearLayout {
    private View lineView;
    private LinearLayout ivLeft;
    private TextView tvCenter, tvRight, tvTiShi;
    private ImageView searchIv, jinggaoIv;

    public TextView getTvTiShi() {
        return tvTiShi;
    }

    public ImageView getJinggaoIv() {
        return jinggaoIv;
    }

    /**
     * Only replaces the stored reference; the view inside the inflated layout is neither removed
     * nor swapped.
     */
    public void setJinggaoIv(ImageView jinggaoIv) {
        this.jinggaoIv = jinggaoIv;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public ImageView getSearchIv() {
        return searchIv;
    }

    /**
     * As with the warning icon, this changes the field only and not the laid-out view.
     */
    public void setSearchIv(ImageView searchIv) {
        this.searchIv = searchIv;
    }

    public MyTitleView(Context context) {
        super(context);
        initView();
    }


    public MyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public MyTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout's children to this view and returns this
        // view, so the lookups below search its own children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_mytitle, this);
        ivLeft = (LinearLayout) view.findViewById(R.id.layout_mytitle_back_iv);

        tvCenter = (TextView) view.findViewById(R.id.layout_mytitle_title);
        tvRight = (TextView) view.findViewById(R.id.layout_mytitle_finish_tv);
        searchIv = (ImageView) view.findViewById(R.id.layout_mytitle_search_iv);
        jinggaoIv = (ImageView) view.findViewById(R.id.layout_mytitle_jinggao_iv);
        tvTiShi = (TextView) view.findViewById(R.id.layout_mytitle_tishi_tv);
        lineView = view.findViewById(R.id.layout_mytitle_line);
        // Without a custom listener the back button closes the hosting activity
        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read on each click, so one set after construction still replaces
                // the default; the fallback cast needs the view's context to be an Activity.
                if (leftClickListener != null) {
                    leftClickListener.onClick(v);
                } else {
                    ((Activity) getContext()).finish();
                }
            }
        });
        if (rightClickListener != null) {
            tvRight.setVisibility(VISIBLE);
        }
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click on the right text does nothing.
                if (rightClickListener != null) {
                    rightClickListener.onClick(v);
                }
            }
        });

    }

    private OnClickListener rightClickListener;


    /**
     * Stores the listener only and does not show the right text; setRightTitle makes it visible.
     */
    public void setRightTitleClick(OnClickListener listener) {
        this.rightClickListener = listener;
    }


    private OnClickListener leftClickListener;

    public void setLeftClickListener(OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setLeftGone() {
        ivLeft.setVisibility(GONE);
    }

    /**
     * One-way: passing false never shows a line that was hidden earlier.
     */
    public void setLineViewHide(boolean hide) {
        if (hide) {
            lineView.setVisibility(GONE);
        }
    }

    public void setRightGone() {
        tvRight.setVisibility(GONE);
    }

    /**
     * Makes the bar itself focusable, including in touch mode, before asking for focus so that the
     * request can succeed.
     */
    public void requestFocusTitle() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    /**
     * Null or empty text is ignored, keeping the earlier text and visibility.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvCenter.setVisibility(VISIBLE);
            tvCenter.setText(title);
        }
    }

    /**
     * Valid resource ids are positive, so 0 or a negative value is taken as no title.
     */
    public void setTitle(int title) {
        if (title > 0) {
            tvCenter.setVisibility(VISIBLE);
            tvCenter.setText(getContext().getResources().getString(title));
        }
    }

    public void setRightTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvRight.setVisibility(VISIBLE);
            tvRight.setText(title);
        }
    }

    /**
     * Turns the color resource id into a color through the view's resources; an id of 0 or less
     * keeps the current color.
     */
    @SuppressLint("ResourceType")
    public void setRightTitleColor(@ColorRes int rightTitleColor) {
        if (rightTitleColor > 0) {
            tvRight.setTextColor(getResources().getColor(rightTitleColor));
        }
    }

    public void setRightTitle(int title) {
        if (title > 0) {
            tvRight.setVisibility(VISIBLE);
            tvRight.setText(getContext().getResources().getString(title));
        }
    }


}
