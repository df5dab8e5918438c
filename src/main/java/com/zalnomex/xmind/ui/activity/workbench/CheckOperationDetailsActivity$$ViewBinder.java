/*
 * Wires the eleven view fields of CheckOperationDetailsActivity to views found by resource id in a
 * given source, and clears them again later. bind does all the lookups at once inside the
 * InnerUnbinder constructor. That unbinder keeps the target so that unbind can null every field
 * afterwards. Each binding can be unbound at most once, because a second call throws.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CheckOperationDetailsActivity$$ViewBinder<T extends CheckOperationDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The lookups run inside the constructor, so every field is already set when the Unbinder is
    // returned.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CheckOperationDetailsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Under ButterKnife's contract, findRequiredViewAsType fails if the view is missing or has
      // another type. The quoted field name only labels that error message.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      target.mImgHead = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_img_head, "field 'mImgHead'", CircleImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_name_tv, "field 'mNameTv'", TextView.class);
      target.mPhoneTv = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_phone_tv, "field 'mPhoneTv'", TextView.class);
      target.mComTv = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_com_tv, "field 'mComTv'", TextView.class);
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
      target.mRecyclerview2 = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_recyclerview2, "field 'mRecyclerview2'", RecyclerView.class);
      target.mTimeTv = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_time_tv, "field 'mTimeTv'", TextView.class);
      target.mWrongLl = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_wrong_ll, "field 'mWrongLl'", LinearLayout.class);
      target.mSureTv = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_sure_tv, "field 'mSureTv'", TextView.class);
      // mEditLl is bound to the id ending in _ll; the field name and the id do not match.
      target.mEditLl = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_ll, "field 'mEditLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means this binding was already cleared. That is how a repeated unbind is
      // detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // The fields are nulled in the same order they were bound. The activity keeps no view
      // references after this call.
      target.mTitle = null;
      target.mImgHead = null;
      target.mNameTv = null;
      target.mPhoneTv = null;
      target.mComTv = null;
      target.mRecyclerview = null;
      target.mRecyclerview2 = null;
      target.mTimeTv = null;
      target.mWrongLl = null;
      target.mSureTv = null;
      target.mEditLl = null;

      // Dropping the reference releases the activity and also arms the null check above for any
      // later call.
      this.target = null;
    }
  }
}
