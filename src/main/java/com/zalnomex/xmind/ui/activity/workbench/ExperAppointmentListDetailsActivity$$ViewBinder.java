/*
 * Binds the appointment-list screen's title, date label, date row, recycler and refresh layout to
 * their layout views, and routes clicks on the date row to onViewClicked. The InnerUnbinder
 * constructor does every lookup through the Finder and keeps the date row so that unbind can
 * detach its listener. unbind nulls all five fields and then the target, so a repeated unbind
 * throws.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExperAppointmentListDetailsActivity$$ViewBinder<T extends ExperAppointmentListDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ExperAppointmentListDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can clear the date row's click listener after the mTimeLl field is
     * nulled.
     */
    private View view2131296372;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      target.mTimeTv = finder.findRequiredViewAsType(source, R.id.act_appointment_list_time_tv, "field 'mTimeTv'", TextView.class);
      // The date row is fetched once as a View, then cast for the field and given the debounced
      // click listener.
      View view = finder.findRequiredView(source, R.id.act_appointment_list_time_ll, "field 'mTimeLl' and method 'onViewClicked'");
      target.mTimeLl = finder.castView(view, R.id.act_appointment_list_time_ll, "field 'mTimeLl'");
      view2131296372 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Reached on a second unbind, since the final step below clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.mTimeTv = null;
      target.mTimeLl = null;
      target.mRecycler = null;
      target.refreshLayout = null;

      // Detaching the listener releases the anonymous class's reference to the activity.
      view2131296372.setOnClickListener(null);
      view2131296372 = null;

      this.target = null;
    }
  }
}
