/*
 * Looks up the treatment detail screen's title, customer header views, two record lists, time text
 * and edit row by resource id, and stores them in the activity's fields. unbind sets them back to
 * null. findRequiredViewAsType throws if any view is missing from the layout or has a type other
 * than the one requested, so the layout must contain every one of these ids.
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

/**
 * bind creates an InnerUnbinder, and the lookups run in its constructor.
 */
public class TreatmentOperationDetailsActivity$$ViewBinder<T extends TreatmentOperationDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TreatmentOperationDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * target is kept first so that unbind can clear it later. A lookup that throws leaves the
     * fields assigned before it set.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      target.mImgHead = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_img_head, "field 'mImgHead'", CircleImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_name_tv, "field 'mNameTv'", TextView.class);
      target.mPhoneTv = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_phone_tv, "field 'mPhoneTv'", TextView.class);
      target.mComTv = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_com_tv, "field 'mComTv'", TextView.class);
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
      target.mRecyclerview2 = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_recyclerview2, "field 'mRecyclerview2'", RecyclerView.class);
      target.mTimeTv = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_time_tv, "field 'mTimeTv'", TextView.class);
      // The edit row is bound here even though the activity hides it as soon as initData runs.
      target.mEditLl = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_ll, "field 'mEditLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mImgHead = null;
      target.mNameTv = null;
      target.mPhoneTv = null;
      target.mComTv = null;
      target.mRecyclerview = null;
      target.mRecyclerview2 = null;
      target.mTimeTv = null;
      target.mEditLl = null;

      // Dropping the target reference stops this unbinder from holding on to the activity.
      this.target = null;
    }
  }
}
