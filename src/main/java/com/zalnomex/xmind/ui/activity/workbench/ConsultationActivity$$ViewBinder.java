/*
 * Attaches ConsultationActivity's back icon, create button, history RecyclerView, refresh layout
 * and history header to its fields through ButterKnife. bind returns an InnerUnbinder that does
 * the lookups by id in its constructor. Its unbind sets the five fields to null, so the activity
 * no longer holds the views.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsultationActivity$$ViewBinder<T extends ConsultationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ConsultationActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ConsultationActivity> implements Unbinder {
    protected T target;

    /**
     * Each view is required: if an id is absent from the layout, or the view there has another
     * class, binding fails and names the field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mBackIv = finder.findRequiredViewAsType(source, R.id.act_consultaion_back_iv, "field 'mBackIv'", ImageView.class);
      target.mEstablishTv = finder.findRequiredViewAsType(source, R.id.act_consultation_establish_tv, "field 'mEstablishTv'", TextView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
      target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
      target.mHistoryLl = finder.findRequiredViewAsType(source, R.id.act_consultation_establish_history_ll, "field 'mHistoryLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the first call already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBackIv = null;
      target.mEstablishTv = null;
      target.mRecycler = null;
      target.mRefreshLayout = null;
      target.mHistoryLl = null;

      this.target = null;
    }
  }
}
