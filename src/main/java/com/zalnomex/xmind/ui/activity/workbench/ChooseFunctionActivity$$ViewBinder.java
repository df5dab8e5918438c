/*
 * Connects ChooseFunctionActivity's five view fields to the layout and later clears them. Calling
 * bind builds an InnerUnbinder, whose constructor finds each view by id and assigns it to the
 * matching field; unbind then sets all five fields and the stored target to null. The fields must
 * be bound before the activity reads them, and unbind can run only once per binding.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;

public class ChooseFunctionActivity$$ViewBinder<T extends ChooseFunctionActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<T>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ChooseFunctionActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails at bind time if the id is missing from the inflated
            // layout or the view is not of the given class, so a layout rename surfaces here
            // rather than as a later null field.
            target.mBackIv = finder.findRequiredViewAsType(source, R.id.act_choose_function_back_iv, "field 'mBackIv'", ImageView.class);
            target.mFinishTv = finder.findRequiredViewAsType(source, R.id.act_choose_function_finish_tv, "field 'mFinishTv'", TextView.class);
            target.mRecycler = finder.findRequiredViewAsType(source, R.id.act_choose_function_recycler, "field 'mRecycler'", RecyclerView.class);
            target.mTitleTv = finder.findRequiredViewAsType(source, R.id.act_choose_function_title_tv, "field 'mTitleTv'", TextView.class);
            target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_choose_function_name_tv, "field 'mNameTv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran for this binding, so a second call throws
            // instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mBackIv = null;
            target.mFinishTv = null;
            target.mRecycler = null;
            target.mTitleTv = null;
            target.mNameTv = null;

            this.target = null;
        }
    }
}
