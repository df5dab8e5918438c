/*
 * Butter Knife binder for OperationSupplementActivity: bind returns an InnerUnbinder whose
 * constructor resolves nine required views by id. These are the title, customer avatar, name and
 * content text, product card, list, price, submit button and submit bar. It casts each one to its
 * declared type and assigns it to the activity's matching field. unbind nulls every field it set
 * and then clears its own target, so it succeeds only once per binding.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class OperationSupplementActivity$$ViewBinder<T extends com.zalnomex.xmind.ui.activity.workbench.OperationSupplementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.activity.workbench.OperationSupplementActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing id or a view of another class makes findRequiredViewAsType fail at bind time.
      // The quoted field name is used in that error.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      target.mImgHead = finder.findRequiredViewAsType(source, R.id.act_operation_img_head, "field 'mImgHead'", CircleImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_operation_name_tv, "field 'mNameTv'", TextView.class);
      target.mConTv = finder.findRequiredViewAsType(source, R.id.act_operation_con_tv, "field 'mConTv'", TextView.class);
      target.mCardview = finder.findRequiredViewAsType(source, R.id.act_operation_supplement_cardview, "field 'mCardview'", CardView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.act_operation_supplement_recycler, "field 'mRecycler'", RecyclerView.class);
      target.mPriceTv = finder.findRequiredViewAsType(source, R.id.act_operation_supplement_price_tv, "field 'mPriceTv'", TextView.class);
      target.mSubmitTv = finder.findRequiredViewAsType(source, R.id.act_operation_supplement_submit_tv, "field 'mSubmitTv'", TextView.class);
      target.mSubmitLl = finder.findRequiredViewAsType(source, R.id.act_operation_supplement_submit_ll, "field 'mSubmitLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Because target is set to null at the end, a repeated unbind reaches this throw instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mImgHead = null;
      target.mNameTv = null;
      target.mConTv = null;
      target.mCardview = null;
      target.mRecycler = null;
      target.mPriceTv = null;
      target.mSubmitTv = null;
      target.mSubmitLl = null;

      // Clearing target also lets the activity be released even if this unbinder object is still
      // referenced.
      this.target = null;
    }
  }
}
