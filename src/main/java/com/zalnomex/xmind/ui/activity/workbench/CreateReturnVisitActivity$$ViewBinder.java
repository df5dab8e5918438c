/*
 * Connects the views of CreateReturnVisitActivity's layout to its annotated fields and disconnects
 * them later. bind hands the work to InnerUnbinder, whose constructor looks up every view by
 * resource id in the given source and stores it straight into the activity's package-visible
 * fields. Those fields hold views only between that constructor and unbind. unbind reverses the
 * work by clearing the same fields and then its own target reference, so each unbinder instance
 * can be used once.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreateReturnVisitActivity$$ViewBinder<T extends CreateReturnVisitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // A new InnerUnbinder is made on each call, and the returned object is the only handle that
    // can clear these bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity between binding and unbinding; a null target marks an unbinder that has
   * already been used.
   */
  protected static class InnerUnbinder<T extends CreateReturnVisitActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup requires the view to exist in the source and to be of the given class,
      // otherwise Butter Knife throws and the quoted description names the failing field in the
      // error. A new bound field in the activity needs a matching line here and in unbind.
      target.mMyTitleView = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mMyTitleView'", MyTitleView.class);
      target.mUserDataNodataTv = finder.findRequiredViewAsType(source, R.id.act_create_return_visit_user_data_nodata_tv, "field 'mUserDataNodataTv'", TextView.class);
      target.mUserDataImgHead = finder.findRequiredViewAsType(source, R.id.act_create_return_visit_user_data_img_head, "field 'mUserDataImgHead'", CircleImageView.class);
      target.mUserDataNameTv = finder.findRequiredViewAsType(source, R.id.act_create_return_visit_user_data_name_tv, "field 'mUserDataNameTv'", TextView.class);
      target.mUserDataPhoneTv = finder.findRequiredViewAsType(source, R.id.act_create_return_visit_user_data_phone_tv, "field 'mUserDataPhoneTv'", TextView.class);
      target.mUserDataCustomerNameTv = finder.findRequiredViewAsType(source, R.id.act_create_return_visit_user_data_customer_name_tv, "field 'mUserDataCustomerNameTv'", TextView.class);
      target.mUserDataDataLl = finder.findRequiredViewAsType(source, R.id.act_create_return_visit_user_data_data_ll, "field 'mUserDataDataLl'", LinearLayout.class);
      target.mUserDataLl = finder.findRequiredViewAsType(source, R.id.act_create_return_visit_user_data_ll, "field 'mUserDataLl'", LinearLayout.class);
      target.mWriteEt1 = finder.findRequiredViewAsType(source, R.id.act_create_return_visit_write_et1, "field 'mWriteEt1'", EditText.class);
      target.mWriteNumTv1 = finder.findRequiredViewAsType(source, R.id.act_create_return_visit_write_num_tv1, "field 'mWriteNumTv1'", TextView.class);
      target.mWriteEt2 = finder.findRequiredViewAsType(source, R.id.act_create_return_visit_write_et2, "field 'mWriteEt2'", EditText.class);
      target.mWriteNumTv2 = finder.findRequiredViewAsType(source, R.id.act_create_return_visit_write_num_tv2, "field 'mWriteNumTv2'", TextView.class);
      target.mWriteEt3 = finder.findRequiredViewAsType(source, R.id.act_create_return_visit_write_et3, "field 'mWriteEt3'", EditText.class);
      target.mWriteNumTv3 = finder.findRequiredViewAsType(source, R.id.act_create_return_visit_write_num_tv3, "field 'mWriteNumTv3'", TextView.class);
      target.mTimeTv = finder.findRequiredViewAsType(source, R.id.act_create_return_visit_time_tv, "field 'mTimeTv'", TextView.class);
      target.mTimeLl = finder.findRequiredViewAsType(source, R.id.act_create_return_visit_time_ll, "field 'mTimeLl'", LinearLayout.class);
      target.mSaveTv = finder.findRequiredViewAsType(source, R.id.act_create_return_visit_save_tv, "field 'mSaveTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call ends here, because the first call cleared target as its last step.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every view field drops the activity's references to the view tree, so code that
      // touches these fields after unbind sees null.
      target.mMyTitleView = null;
      target.mUserDataNodataTv = null;
      target.mUserDataImgHead = null;
      target.mUserDataNameTv = null;
      target.mUserDataPhoneTv = null;
      target.mUserDataCustomerNameTv = null;
      target.mUserDataDataLl = null;
      target.mUserDataLl = null;
      target.mWriteEt1 = null;
      target.mWriteNumTv1 = null;
      target.mWriteEt2 = null;
      target.mWriteNumTv2 = null;
      target.mWriteEt3 = null;
      target.mWriteNumTv3 = null;
      target.mTimeTv = null;
      target.mTimeLl = null;
      target.mSaveTv = null;

      // Cleared last, after the fields, so the guard above trips on any later call.
      this.target = null;
    }
  }
}
