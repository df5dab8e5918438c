/*
 * Binds the six view fields of AppylActivity (title, three cards and two labels) by resource id
 * and later clears them: bind returns an InnerUnbinder that does every lookup in its constructor,
 * and its unbind may run only once.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class AppylActivity$$ViewBinder<T extends AppylActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends AppylActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Lookups are required, so a missing id or a view of the wrong class fails here at
            // bind time, reporting the quoted field name.
            target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
            target.mApplyCardview = finder.findRequiredViewAsType(source, R.id.act_apply_apply_cardview, "field 'mApplyCardview'", CardView.class);
            target.mApplyNum = finder.findRequiredViewAsType(source, R.id.act_apply_apply_num, "field 'mApplyNum'", TextView.class);
            target.mAddApplyCardview = finder.findRequiredViewAsType(source, R.id.act_apply_add_apply_cardview, "field 'mAddApplyCardview'", CardView.class);
            target.mMyApplyTv = finder.findRequiredViewAsType(source, R.id.act_apply_my_apply_tv, "field 'mMyApplyTv'", TextView.class);
            target.mMyApplyCardview = finder.findRequiredViewAsType(source, R.id.act_apply_my_apply_cardview, "field 'mMyApplyCardview'", CardView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran; the reference is nulled below only after all
            // six fields are cleared, so a repeat call throws rather than touching the activity.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTitle = null;
            target.mApplyCardview = null;
            target.mApplyNum = null;
            target.mAddApplyCardview = null;
            target.mMyApplyTv = null;
            target.mMyApplyCardview = null;

            this.target = null;
        }
    }
}
