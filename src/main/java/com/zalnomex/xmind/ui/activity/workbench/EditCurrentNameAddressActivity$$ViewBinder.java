/*
 * Binds the activity's view fields to views found in a source through ButterKnife's Finder, and
 * clears them again on request. bind creates an InnerUnbinder whose constructor does every lookup
 * at once and keeps the target. unbind nulls each field and drops the target, so a second unbind
 * call fails. The fields and IDs here must stay in step with the @BindView annotations in the
 * activity.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.EditTextWithDel;

public class EditCurrentNameAddressActivity$$ViewBinder<T extends EditCurrentNameAddressActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The returned Unbinder is the only handle for releasing these references, so the caller must
    // keep it to undo the binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EditCurrentNameAddressActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: findRequiredViewAsType fails instead of assigning null when the
      // ID is absent or the view is not of the given class. The quoted string names the field in
      // that error.
      target.mBackIv = finder.findRequiredViewAsType(source, R.id.act_edit_name_back_iv, "field 'mBackIv'", ImageView.class);
      target.mSubmitTv = finder.findRequiredViewAsType(source, R.id.act_edit_name_submit_tv, "field 'mSubmitTv'", TextView.class);
      target.mNameEt = finder.findRequiredViewAsType(source, R.id.act_edit_name_name_et, "field 'mNameEt'", EditTextWithDel.class);
      target.mTitleTv = finder.findRequiredViewAsType(source, R.id.act_edit_name_title_tv, "field 'mTitleTv'", TextView.class);
      target.mAddressTv = finder.findRequiredViewAsType(source, R.id.act_edit_name_address_tv, "field 'mAddressTv'", TextView.class);
      target.mNameLl = finder.findRequiredViewAsType(source, R.id.act_edit_name_name_ll, "field 'mNameLl'", LinearLayout.class);
      target.mAddressLl = finder.findRequiredViewAsType(source, R.id.act_edit_name_address_ll, "field 'mAddressLl'", LinearLayout.class);
      target.mDetailedAddressEt = finder.findRequiredViewAsType(source, R.id.act_edit_name_detailed_address_et, "field 'mDetailedAddressEt'", EditText.class);
      target.mAddressRootLl = finder.findRequiredViewAsType(source, R.id.act_edit_address_ll, "field 'mAddressRootLl'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so repeating it throws rather than passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Drops the activity's references to exactly the views assigned in the constructor; a field
      // added there needs a matching line here.
      target.mBackIv = null;
      target.mSubmitTv = null;
      target.mNameEt = null;
      target.mTitleTv = null;
      target.mAddressTv = null;
      target.mNameLl = null;
      target.mAddressLl = null;
      target.mDetailedAddressEt = null;
      target.mAddressRootLl = null;

      // Clearing the target marks this unbinder as spent for the check above.
      this.target = null;
    }
  }
}
