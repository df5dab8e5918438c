/*
 * Wires the edit-appointment activity's views: bind builds an InnerUnbinder whose constructor at
 * once looks up each view by resource id in source and stores it in the activity's package-visible
 * fields. unbind later nulls those same fields and drops the target. The unbinder owns the only
 * reference to the target, so bind and unbind must pair one to one.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class EditAppointmentActivity$$ViewBinder<T extends EditAppointmentActivity> implements ViewBinder<T> {
  /**
   * Returns a fresh unbinder; every lookup runs inside its constructor, so a layout lacking any
   * listed id fails here, during binding, not later on first use.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target between bind and unbind; target set to null is the marker that unbind has
   * already run.
   */
  protected static class InnerUnbinder<T extends EditAppointmentActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is missing or the view is not of the given class;
      // the quoted field name is only used in that failure message.
      target.mMyTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mMyTitle'", MyTitleView.class);
      target.mNameIv = finder.findRequiredViewAsType(source, R.id.act_edit_appointment_name_iv, "field 'mNameIv'", ImageView.class);
      target.mAdviserIv = finder.findRequiredViewAsType(source, R.id.act_edit_appointment_adviser_iv, "field 'mAdviserIv'", ImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_edit_appointment_name_tv, "field 'mNameTv'", TextView.class);
      target.mProjectNameTv = finder.findRequiredViewAsType(source, R.id.act_edit_appointment_project_name_tv, "field 'mProjectNameTv'", TextView.class);
      target.mProjectLl = finder.findRequiredViewAsType(source, R.id.act_edit_appointment_project_ll, "field 'mProjectLl'", LinearLayout.class);
      target.mStoreNameTv = finder.findRequiredViewAsType(source, R.id.act_edit_appointment_store_name_tv, "field 'mStoreNameTv'", TextView.class);
      target.mStoreLl = finder.findRequiredViewAsType(source, R.id.act_edit_appointment_store_ll, "field 'mStoreLl'", LinearLayout.class);
      target.mAdviserLl = finder.findRequiredViewAsType(source, R.id.act_edit_appointment_adviser_ll, "field 'mAdviserLl'", LinearLayout.class);
      target.mTimeTv = finder.findRequiredViewAsType(source, R.id.act_edit_appointment_time_tv, "field 'mTimeTv'", TextView.class);
      target.mTimeLl = finder.findRequiredViewAsType(source, R.id.act_edit_appointment_time_ll, "field 'mTimeLl'", LinearLayout.class);
      target.mAdviserTv = finder.findRequiredViewAsType(source, R.id.act_edit_appointment_adviser_tv, "field 'mAdviserTv'", TextView.class);
      target.mNameLl = finder.findRequiredViewAsType(source, R.id.act_edit_appointment_name_ll, "field 'mNameLl'", LinearLayout.class);
      target.mSave = finder.findRequiredViewAsType(source, R.id.act_edit_appointment_save, "field 'mSave'", TextView.class);
      target.mJinggao = finder.findRequiredViewAsType(source, R.id.act_edit_appointment_jinggao_tv, "field 'mJinggao'", TextView.class);
      // mView is declared as a plain View, so the untyped lookup is used and no cast check
      // applies.
      target.mView = finder.findRequiredView(source, R.id.act_edit_appointment_view, "field 'mView'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Each field assigned in the constructor is cleared here, so the activity keeps no view
      // references after unbinding.
      target.mMyTitle = null;
      target.mNameIv = null;
      target.mAdviserIv = null;
      target.mNameTv = null;
      target.mProjectNameTv = null;
      target.mProjectLl = null;
      target.mStoreNameTv = null;
      target.mStoreLl = null;
      target.mAdviserLl = null;
      target.mTimeTv = null;
      target.mTimeLl = null;
      target.mAdviserTv = null;
      target.mNameLl = null;
      target.mSave = null;
      target.mJinggao = null;
      target.mView = null;

      // Clearing the reference last makes any later unbind call hit the check above.
      this.target = null;
    }
  }
}
