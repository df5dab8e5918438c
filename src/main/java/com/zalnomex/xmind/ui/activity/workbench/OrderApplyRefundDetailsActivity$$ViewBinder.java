/*
 * Looks up the refund-details screen's title, two lists and four text views and assigns them to
 * the activity's fields when bind runs, then clears them on unbind. No view gets a listener, so
 * the unbinder keeps only the target.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class OrderApplyRefundDetailsActivity$$ViewBinder<T extends com.zalnomex.xmind.ui.activity.workbench.OrderApplyRefundDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.activity.workbench.OrderApplyRefundDetailsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws, naming the field in the message, if the id is missing from the layout
      // or its view is not of the stated class.
      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.activity_order_apply_refund_details_recyclerview, "field 'mRecycler'", RecyclerView.class);
      target.mPriceTv = finder.findRequiredViewAsType(source, R.id.activity_order_apply_refund_details_price_tv, "field 'mPriceTv'", TextView.class);
      target.mTimeTv = finder.findRequiredViewAsType(source, R.id.activity_order_apply_refund_details_time_tv, "field 'mTimeTv'", TextView.class);
      target.mApplyTimeTv = finder.findRequiredViewAsType(source, R.id.activity_order_apply_refund_details_apply_time_tv, "field 'mApplyTimeTv'", TextView.class);
      target.mRemarksTv = finder.findRequiredViewAsType(source, R.id.activity_order_apply_refund_details_remarks_tv, "field 'mRemarksTv'", TextView.class);
      target.mAuditingRecyclerview = finder.findRequiredViewAsType(source, R.id.activity_order_apply_refund_details_recyclerview2, "field 'mAuditingRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind nulls target, so a repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.mRecycler = null;
      target.mPriceTv = null;
      target.mTimeTv = null;
      target.mApplyTimeTv = null;
      target.mRemarksTv = null;
      target.mAuditingRecyclerview = null;

      // Dropping target lets the activity be collected even while this unbinder is still
      // referenced.
      this.target = null;
    }
  }
}
