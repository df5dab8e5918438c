/*
 * Wires the nine view fields of CheckRefundDetailsActivity to views found by resource id in a
 * given source, and nulls them again on unbind. The InnerUnbinder constructor does every lookup
 * and keeps the target. unbind clears the fields and drops that reference, so a second unbind
 * throws.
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

public class CheckRefundDetailsActivity$$ViewBinder<T extends CheckRefundDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Views are bound inside the constructor, before the Unbinder is returned.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CheckRefundDetailsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if a view is missing or has the wrong type. The quoted field
      // name only labels that failure.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      target.mImgHead = finder.findRequiredViewAsType(source, R.id.act_check_refund_details_img_head, "field 'mImgHead'", CircleImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_check_refund_details_name_tv, "field 'mNameTv'", TextView.class);
      target.mPhoneTv = finder.findRequiredViewAsType(source, R.id.act_check_refund_details_phone_tv, "field 'mPhoneTv'", TextView.class);
      // mRecycler is bound to the id ending in _recyclerview.
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.act_check_refund_details_recyclerview, "field 'mRecycler'", RecyclerView.class);
      target.mTimeTv = finder.findRequiredViewAsType(source, R.id.act_check_refund_details_time_tv, "field 'mTimeTv'", TextView.class);
      target.mWrongLl = finder.findRequiredViewAsType(source, R.id.act_check_refund_details_wrong_ll, "field 'mWrongLl'", LinearLayout.class);
      target.mSureTv = finder.findRequiredViewAsType(source, R.id.act_check_refund_details_sure_tv, "field 'mSureTv'", TextView.class);
      target.mEditLl = finder.findRequiredViewAsType(source, R.id.act_check_refund_details_ll, "field 'mEditLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mImgHead = null;
      target.mNameTv = null;
      target.mPhoneTv = null;
      target.mRecycler = null;
      target.mTimeTv = null;
      target.mWrongLl = null;
      target.mSureTv = null;
      target.mEditLl = null;

      // Clearing the reference releases the activity and arms the check above.
      this.target = null;
    }
  }
}
