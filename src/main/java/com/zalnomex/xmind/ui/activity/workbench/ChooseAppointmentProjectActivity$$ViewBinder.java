/*
 * Fills the three @BindView fields of ChooseAppointmentProjectActivity by looking up each view by
 * resource id and casting it to the field's type, and nulls them again on unbind. bind only
 * creates InnerUnbinder, whose constructor does the lookups and which keeps the target so unbind
 * can clear it.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseAppointmentProjectActivity$$ViewBinder<T extends ChooseAppointmentProjectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChooseAppointmentProjectActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mBackIv = finder.findRequiredViewAsType(source, R.id.act_choose_appointment_project_back_iv, "field 'mBackIv'", ImageView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
      target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Clearing target at the end makes a second unbind throw here, so each binder can be unbound
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBackIv = null;
      target.mRecycler = null;
      target.mRefreshLayout = null;

      this.target = null;
    }
  }
}
