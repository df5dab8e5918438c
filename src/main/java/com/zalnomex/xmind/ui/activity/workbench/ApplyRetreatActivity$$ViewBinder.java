/*
 * Wires the refund-application screen's views into its fields and clears them again. bind returns
 * an InnerUnbinder whose constructor looks up each view in the source by resource id, casts it to
 * the declared widget type and stores it on the target activity; unbind later nulls the same
 * fields. Both lists must stay in step with each other and with the @BindView fields of
 * ApplyRetreatActivity, or a field is left unset or keeps its view after unbinding.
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

/**
 * The type parameter is bounded to ApplyRetreatActivity so the binder can write that activity's
 * package-private view fields directly.
 */
public class ApplyRetreatActivity$$ViewBinder<T extends ApplyRetreatActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookup work happens in the unbinder's constructor, so the returned object is the only
    // handle for clearing these bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ApplyRetreatActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the target so unbind can reach it. Lookups run in the order written, and the first id
     * that is absent or has the wrong widget type makes ButterKnife throw, leaving every later
     * field unassigned.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted text names the field in the error message ButterKnife raises when this id is
      // missing from the layout.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_name_tv, "field 'mNameTv'", TextView.class);
      target.mNameLl = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_name_ll, "field 'mNameLl'", LinearLayout.class);
      target.mProjectTv = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_project_tv, "field 'mProjectTv'", TextView.class);
      target.mProjectLl = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_project_ll, "field 'mProjectLl'", LinearLayout.class);
      target.mRetreatNumTv = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_num_tv, "field 'mRetreatNumTv'", TextView.class);
      target.mTimeLl = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_time_ll, "field 'mTimeLl'", LinearLayout.class);
      target.mBalanceEt = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_balance_ev, "field 'mBalanceEt'", EditText.class);
      target.mBalanceLl = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_balance_ll, "field 'mBalanceLl'", LinearLayout.class);
      target.mWriteEt = finder.findRequiredViewAsType(source, R.id.layout_text_write_et, "field 'mWriteEt'", EditText.class);
      target.mWriteNumTv = finder.findRequiredViewAsType(source, R.id.layout_text_write_num_tv, "field 'mWriteNumTv'", TextView.class);
      target.mWriteLl = finder.findRequiredViewAsType(source, R.id.layout_text_write_ll, "field 'mWriteLl'", LinearLayout.class);
      target.mSubmit = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_submit, "field 'mSubmit'", TextView.class);
      target.mQyjLl = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_quanyijin_ll, "field 'mQyjLl'", LinearLayout.class);
      target.mQyjTv = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_quanyijin_tv, "field 'mQyjTv'", TextView.class);
      target.mQyjRootLl = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_quanyijin_root_ll, "field 'mQyjRootLl'", LinearLayout.class);
      target.mMethodTv = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_method_tv, "field 'mMethodTv'", TextView.class);
      target.mMethodLl = finder.findRequiredViewAsType(source, R.id.act_apply_indemnify_method_ll, "field 'mMethodLl'", LinearLayout.class);
      target.mBalanceTv = finder.findRequiredViewAsType(source, R.id.act_apply_retreat_balance_tv, "field 'mBalanceTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mNameTv = null;
      target.mNameLl = null;
      target.mProjectTv = null;
      target.mProjectLl = null;
      target.mRetreatNumTv = null;
      target.mTimeLl = null;
      target.mBalanceEt = null;
      target.mBalanceLl = null;
      target.mWriteEt = null;
      target.mWriteNumTv = null;
      target.mWriteLl = null;
      target.mSubmit = null;
      target.mQyjLl = null;
      target.mQyjTv = null;
      target.mQyjRootLl = null;
      target.mMethodTv = null;
      target.mMethodLl = null;
      target.mBalanceTv = null;

      // Dropping the reference marks this unbinder as spent and stops it from keeping the activity
      // alive.
      this.target = null;
    }
  }
}
