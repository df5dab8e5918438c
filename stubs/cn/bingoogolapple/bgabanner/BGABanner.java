// Working replacement for the guide-banner library (not served by any registry): only the members this app calls.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The guide screen's background view. Its enter and skip views (found by id in the same screen)
 * both call the delegate when clicked.
 */
public class BGABanner extends FrameLayout {

    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnterSkipViewIdAndDelegate(int enterViewId, int skipViewId, final GuideDelegate delegate) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delegate.onClickEnterOrSkip();
            }
        };
        getRootView().findViewById(enterViewId).setOnClickListener(listener);
        getRootView().findViewById(skipViewId).setOnClickListener(listener);
    }
}
