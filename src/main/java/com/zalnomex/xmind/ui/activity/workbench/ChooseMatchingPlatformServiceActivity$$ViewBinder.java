/*
 * Binds the four views that the service-picker screen declares with BindView, looking each up by
 * resource id and casting it to its field type. InnerUnbinder holds the target activity between
 * bind and unbind. Unbinding clears every bound field and drops the target.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class ChooseMatchingPlatformServiceActivity$$ViewBinder<T extends ChooseMatchingPlatformServiceActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The lookups happen in the InnerUnbinder constructor, so every field is filled before
        // bind returns.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ChooseMatchingPlatformServiceActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // The required lookups throw if the id is absent or the view has another type, so a
            // layout change surfaces here instead of as a null later.
            target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.activity_choose_current_service_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
            target.mNorecycler = finder.findRequiredViewAsType(source, R.id.act_choose_project_norecycler, "field 'mNorecycler'", RecyclerView.class);
            target.mNoProjectLlayout = finder.findRequiredViewAsType(source, R.id.act_choose_project_llayout, "field 'mNoProjectLlayout'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind, or one after the target is gone, fails loudly rather than silently
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.actTitle = null;
            target.mRecyclerView = null;
            target.mNorecycler = null;
            target.mNoProjectLlayout = null;

            this.target = null;
        }
    }
}
