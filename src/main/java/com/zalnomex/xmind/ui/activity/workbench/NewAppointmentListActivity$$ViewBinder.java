/*
 * Binds the list screen's five views from a source into the activity's fields and sends clicks on
 * the time row and on the invalid-entry text to its onViewClicked handler. bind creates an
 * InnerUnbinder, which does every lookup in its constructor. unbind later clears the fields,
 * detaches both click listeners and drops the target, so each bind is meant to be followed by
 * exactly one unbind.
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

public class NewAppointmentListActivity$$ViewBinder<T extends NewAppointmentListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups and listener wiring happen in the constructor, so the returned unbinder already
    // holds the bound views.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewAppointmentListActivity> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * target's fields are set to null.
     */
    private View view2131296372;

    private View view2131296754;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mMyTitleView = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mMyTitleView'", MyTitleView.class);
      view2131296372 = finder.findRequiredView(source, R.id.act_appointment_list_time_ll, "field 'mTimeLl' and method 'onViewClicked'");
      target.mTimeLl = (LinearLayout) finder.castView(view2131296372, R.id.act_appointment_list_time_ll, "field 'mTimeLl'");
      // The debouncing listener drops rapid repeat clicks before they reach the activity; both
      // views share one handler, which tells them apart by view id.
      view2131296372.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.mWorkbenchRecycler = finder.findRequiredViewAsType(source, R.id.activity_new_appointment_list_recycler, "field 'mWorkbenchRecycler'", RecyclerView.class);
      view2131296754 = finder.findRequiredView(source, R.id.activity_new_appointment_list_tv_invalid, "field 'mInvalid' and method 'onViewClicked'");
      target.mInvalid = (TextView) finder.castView(view2131296754, R.id.activity_new_appointment_list_tv_invalid, "field 'mInvalid'");
      view2131296754.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.mTimeTv = finder.findRequiredViewAsType(source, R.id.act_appointment_list_time_tv, "field 'mTimeTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails instead of clearing views
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mMyTitleView = null;
      target.mTimeLl = null;
      target.mWorkbenchRecycler = null;
      target.mInvalid = null;
      target.mTimeTv = null;

      view2131296372.setOnClickListener(null);
      view2131296372 = null;
      view2131296754.setOnClickListener(null);
      view2131296754 = null;

      this.target = null;
    }
  }
}
