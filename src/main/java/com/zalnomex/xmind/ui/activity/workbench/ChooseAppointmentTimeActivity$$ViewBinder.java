/*
 * Fills the six @BindView fields of ChooseAppointmentTimeActivity, the back and finish controls
 * plus a text view and a clickable row each for date and time, by resource id with a type cast,
 * and nulls them on unbind. bind only creates InnerUnbinder, which keeps the target so unbind
 * knows which fields to clear.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;

public class ChooseAppointmentTimeActivity$$ViewBinder<T extends ChooseAppointmentTimeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChooseAppointmentTimeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with the quoted field name if the layout lacks that id or holds a
      // different view type there.
      target.mBackIv = finder.findRequiredViewAsType(source, R.id.act_choose_appointment_time_back_iv, "field 'mBackIv'", ImageView.class);
      target.mFinishTv = finder.findRequiredViewAsType(source, R.id.act_choose_appointment_time_finish_tv, "field 'mFinishTv'", TextView.class);
      target.mDataTv = finder.findRequiredViewAsType(source, R.id.act_choose_appointment_time_data_tv, "field 'mDataTv'", TextView.class);
      target.mDataLl = finder.findRequiredViewAsType(source, R.id.act_choose_appointment_time_data_ll, "field 'mDataLl'", LinearLayout.class);
      target.mTimeTv = finder.findRequiredViewAsType(source, R.id.act_choose_appointment_time_time_tv, "field 'mTimeTv'", TextView.class);
      target.mTimeLl = finder.findRequiredViewAsType(source, R.id.act_choose_appointment_time_time_ll, "field 'mTimeLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind clears target last, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBackIv = null;
      target.mFinishTv = null;
      target.mDataTv = null;
      target.mDataLl = null;
      target.mTimeTv = null;
      target.mTimeLl = null;

      this.target = null;
    }
  }
}
