/*
 * Connects the seven view fields of an AppointmentActivity to views looked up by resource id, and
 * clears them again. bind hands the work to an InnerUnbinder whose constructor performs every
 * lookup at once. Its unbind nulls the same fields and then forgets the target, so the binding can
 * be released only once.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class AppointmentActivity$$ViewBinder<T extends AppointmentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The lookups happen inside the constructor, so all fields are filled by the time bind
    // returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AppointmentActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup fails at bind time, with the quoted field name in its message, if the id
      // is missing or the view has a different type.
      target.mWorkbenchRecycler = finder.findRequiredViewAsType(source, R.id.act_appointment_appointment_recyclerVieww, "field 'mWorkbenchRecycler'", RecyclerView.class);
      target.mMyTitleView = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mMyTitleView'", MyTitleView.class);
      target.mAppointmentNum = finder.findRequiredViewAsType(source, R.id.act_appointment_appointment_num, "field 'mAppointmentNum'", TextView.class);
      target.mAppointmentCardview = finder.findRequiredViewAsType(source, R.id.act_appointment_appointment_cardview, "field 'mAppointmentCardview'", CardView.class);
      target.mAddAppointmentCardview = finder.findRequiredViewAsType(source, R.id.act_appointment_add_appointment_cardview, "field 'mAddAppointmentCardview'", CardView.class);
      target.mExpertAppointmentCardview = finder.findRequiredViewAsType(source, R.id.act_appointment_expert_appointment_cardview, "field 'mExpertAppointmentCardview'", CardView.class);
      target.mExpertAppointmentCardview2 = finder.findRequiredViewAsType(source, R.id.act_appointment_expert_appointment_cardview2, "field 'mExpertAppointmentCardview2'", CardView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call reaches this throw instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mWorkbenchRecycler = null;
      target.mMyTitleView = null;
      target.mAppointmentNum = null;
      target.mAppointmentCardview = null;
      target.mAddAppointmentCardview = null;
      target.mExpertAppointmentCardview = null;
      target.mExpertAppointmentCardview2 = null;

      // Dropping the reference lets the activity be collected even while this unbinder is still
      // held.
      this.target = null;
    }
  }
}
