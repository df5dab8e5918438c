/*
 * Binds OperationActivity's seven views, from the title bar and customer header to the save
 * button, card and step list: bind returns an unbinder whose constructor finds each view by id in
 * source, checks its type and writes it into the matching field, and whose unbind sets every one
 * of those fields back to null.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class OperationActivity$$ViewBinder<T extends OperationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OperationActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Lookups run in order, and the first missing or wrongly typed view stops binding with an
      // error naming the field, leaving the later fields unset.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      target.mImgHead = finder.findRequiredViewAsType(source, R.id.act_operation_img_head, "field 'mImgHead'", CircleImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_operation_name_tv, "field 'mNameTv'", TextView.class);
      target.mConTv = finder.findRequiredViewAsType(source, R.id.act_operation_con_tv, "field 'mConTv'", TextView.class);
      target.mSaveTv = finder.findRequiredViewAsType(source, R.id.act_operation_save_tv, "field 'mSaveTv'", TextView.class);
      target.mCardview = finder.findRequiredViewAsType(source, R.id.adapter_operation_customew_layout_cardview, "field 'mCardview'", CardView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.act_operation_recyclerview, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws because the first one cleared target; target is dropped last so
      // this unbinder no longer holds the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mImgHead = null;
      target.mNameTv = null;
      target.mConTv = null;
      target.mSaveTv = null;
      target.mCardview = null;
      target.mRecycler = null;

      this.target = null;
    }
  }
}
