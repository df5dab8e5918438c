/*
 * Looks up the message list's RecyclerView, its SmartRefreshLayout and a TextView in the given
 * source and writes them into the fragment's matching fields. bind hands back an InnerUnbinder
 * that holds the fragment.
 */
package com.zalnomex.xmind.ui.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MessageFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
      target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
      target.emptyTv = finder.findRequiredViewAsType(source, R.id.fragment_homepage_empty_tv, "field 'emptyTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws because the first one set target to null. After unbind the three
      // view fields are null, and the fragment's network callbacks check two of them for this
      // before use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRecycler = null;
      target.mRefreshLayout = null;
      target.emptyTv = null;

      this.target = null;
    }
  }
}
