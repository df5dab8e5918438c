/*
 * Binds the seven views that OperationParameterActivity reads through its fields, then sets all of
 * them back to null on unbind. bind returns an InnerUnbinder that holds the activity. Because
 * unbind drops that reference, a second unbind finds it null and throws.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class OperationParameterActivity$$ViewBinder<T extends OperationParameterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OperationParameterActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      // Each lookup throws if the id is missing or the view is not the stated class. For example,
      // a plain ImageView under act_operation_img_head would fail the CircleImageView check.
      target.mImgHead = finder.findRequiredViewAsType(source, R.id.act_operation_img_head, "field 'mImgHead'", CircleImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_operation_name_tv, "field 'mNameTv'", TextView.class);
      target.mConTv = finder.findRequiredViewAsType(source, R.id.act_operation_con_tv, "field 'mConTv'", TextView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.act_operation_parameter_recycler, "field 'mRecycler'", RecyclerView.class);
      // mEndTv and mSupplementTv are the two submit buttons; the activity turns their clickable
      // state off and on around each submit request.
      target.mEndTv = finder.findRequiredViewAsType(source, R.id.act_operation_parameter_end_tv, "field 'mEndTv'", TextView.class);
      target.mSupplementTv = finder.findRequiredViewAsType(source, R.id.act_operation_parameter_supplement_tv, "field 'mSupplementTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mImgHead = null;
      target.mNameTv = null;
      target.mConTv = null;
      target.mRecycler = null;
      target.mEndTv = null;
      target.mSupplementTv = null;

      // Clearing target releases the activity and makes any later unbind call throw.
      this.target = null;
    }
  }
}
