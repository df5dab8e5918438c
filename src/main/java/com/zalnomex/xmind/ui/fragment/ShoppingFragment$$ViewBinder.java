/*
 * Butter Knife view binder for ShoppingFragment. bind returns an InnerUnbinder, whose constructor
 * finds the grid's recycler and refresh layout by their frag_shopping ids and stores them in the
 * fragment's fields. unbind later sets both fields to null and releases the target, and it can run
 * only once.
 */
package com.zalnomex.xmind.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingFragment$$ViewBinder<T extends com.zalnomex.xmind.ui.fragment.ShoppingFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.fragment.ShoppingFragment> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws if the id is missing or the view has another type, and
            // the quoted field name appears in that error.
            target.mRecycler = finder.findRequiredViewAsType(source, R.id.frag_shopping_recycler, "field 'mRecycler'", RecyclerView.class);
            target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.frag_shopping_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        }

        public void unbind() {
            T target = this.target;
            // Calling unbind a second time throws, because the target was already set to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.mRecycler = null;
            target.mRefreshLayout = null;

            this.target = null;
        }
    }
}
