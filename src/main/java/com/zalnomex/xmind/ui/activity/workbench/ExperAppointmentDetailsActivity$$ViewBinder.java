/*
 * Connects the expert-appointment details screen's fields to their layout views and routes clicks
 * on the cancel view to the screen's onViewClicked. bind creates an InnerUnbinder, and its
 * constructor does every lookup at once through the Finder against the given source. The unbinder
 * keeps the clicked view so that unbind can detach its listener. unbind nulls each bound field and
 * then the target, so a second call throws.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class ExperAppointmentDetailsActivity$$ViewBinder<T extends ExperAppointmentDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the single clickable view from bind until unbind; a null target marks the
   * bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends ExperAppointmentDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the cancel view because unbind nulls the target's field first and still has to remove
     * the click listener afterwards.
     */
    private View view2131296471;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_edit_appointment_name_tv, "field 'mNameTv'", TextView.class);
      target.mNameLl = finder.findRequiredViewAsType(source, R.id.act_edit_appointment_name_ll, "field 'mNameLl'", LinearLayout.class);
      target.mProjectNameTv = finder.findRequiredViewAsType(source, R.id.act_edit_appointment_project_name_tv, "field 'mProjectNameTv'", TextView.class);
      target.mProjectStoreTv = finder.findRequiredViewAsType(source, R.id.act_edit_appointment_project_store_tv, "field 'mProjectStoreTv'", TextView.class);
      target.mProjectTimeTv = finder.findRequiredViewAsType(source, R.id.act_edit_appointment_project_time_tv, "field 'mProjectTimeTv'", TextView.class);
      target.mAdviserNameTv = finder.findRequiredViewAsType(source, R.id.act_edit_appointment_adviser_name_tv, "field 'mAdviserNameTv'", TextView.class);
      // Looked up as a plain View because the same reference is needed for the field cast, for the
      // stored copy and for attaching the listener.
      View view = finder.findRequiredView(source, R.id.act_edit_appointment_adviser_del_tv, "field 'mAdviserDelTv' and method 'onViewClicked'");
      target.mAdviserDelTv = finder.castView(view, R.id.act_edit_appointment_adviser_del_tv, "field 'mAdviserDelTv'");
      view2131296471 = view;
      // The debouncing listener ignores a click that arrives while an earlier one is still
      // pending, so a quick double tap sends a single cancel request.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind ends here, because the last step below sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.mNameTv = null;
      target.mNameLl = null;
      target.mProjectNameTv = null;
      target.mProjectStoreTv = null;
      target.mProjectTimeTv = null;
      target.mAdviserNameTv = null;
      target.mAdviserDelTv = null;

      // Removing the listener drops the anonymous class's hold on the activity, which it captured
      // through the final target parameter.
      view2131296471.setOnClickListener(null);
      view2131296471 = null;

      this.target = null;
    }
  }
}
