/*
 * Binds the views of a RefundApplyDetailsActivity layout into the activity's fields and wires its
 * reject and pass buttons to the activity's onViewClicked handler. bind returns an InnerUnbinder
 * whose constructor does every lookup at once. Each view is required, so a layout missing any of
 * these ids, or holding one of a different type, fails at bind time with the quoted field
 * description in the error. The unbinder keeps the two clickable views so that unbind can detach
 * their listeners. unbind may run only once, and afterwards the activity's bound fields are null.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Entry point for the binding framework; it does no work itself and returns the unbinder that
 * performs and later undoes the binding.
 */
public class RefundApplyDetailsActivity$$ViewBinder<T extends RefundApplyDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RefundApplyDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can clear the reject button's click listener.
     */
    private View view2131296294;

    /**
     * Kept so unbind can clear the pass button's click listener.
     */
    private View view2131296290;

    /**
     * Runs all lookups in order and assigns them straight into the activity's package-visible
     * fields, so those fields are usable as soon as bind returns.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mMyTitleView = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mMyTitleView'", MyTitleView.class);
      target.mImgHead = finder.findRequiredViewAsType(source, R.id.act_apply_details_img_head, "field 'mImgHead'", CircleImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_apply_details_name_tv, "field 'mNameTv'", TextView.class);
      target.mStoreTv = finder.findRequiredViewAsType(source, R.id.act_apply_details_store_tv, "field 'mStoreTv'", TextView.class);
      target.mStateTv = finder.findRequiredViewAsType(source, R.id.act_apply_details_state_tv, "field 'mStateTv'", TextView.class);
      target.mCustomerNameTv = finder.findRequiredViewAsType(source, R.id.act_apply_details_customer_name_tv, "field 'mCustomerNameTv'", TextView.class);
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.act_apply_details_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
      target.mPriceTv = finder.findRequiredViewAsType(source, R.id.act_apply_details_price_tv, "field 'mPriceTv'", TextView.class);
      target.mAllPriceTv = finder.findRequiredViewAsType(source, R.id.act_apply_details_allprice_tv, "field 'mAllPriceTv'", TextView.class);
      target.mReasonTv = finder.findRequiredViewAsType(source, R.id.act_apply_details_reason_tv, "field 'mReasonTv'", TextView.class);
      target.mAuditingRecyclerview = finder.findRequiredViewAsType(source, R.id.act_apply_details_auditing_recyclerview, "field 'mAuditingRecyclerview'", RecyclerView.class);
      // The reject and pass buttons are looked up as plain Views first, because each one is both
      // stored in a field and given a click listener.
      view = finder.findRequiredView(source, R.id.act_apply_details_reject_tv, "field 'mRejectTv' and method 'onViewClicked'");
      target.mRejectTv = finder.castView(view, R.id.act_apply_details_reject_tv, "field 'mRejectTv'");
      view2131296294 = view;
      // The debouncing listener ignores rapid repeat clicks, so a double tap is less likely to
      // send two approval requests.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.act_apply_details_pass_tv, "field 'mPassTv' and method 'onViewClicked'");
      target.mPassTv = finder.castView(view, R.id.act_apply_details_pass_tv, "field 'mPassTv'");
      view2131296290 = view;
      // Both buttons call the same handler, which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mAuditingLl = finder.findRequiredViewAsType(source, R.id.act_apply_details_auditing_ll, "field 'mAuditingLl'", LinearLayout.class);
    }

    /**
     * Nulls every field the constructor set and removes both click listeners, so the views no
     * longer point back to the activity.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end, so a second unbind call is rejected here instead of
      // touching views that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mMyTitleView = null;
      target.mImgHead = null;
      target.mNameTv = null;
      target.mStoreTv = null;
      target.mStateTv = null;
      target.mCustomerNameTv = null;
      target.mRecyclerview = null;
      target.mPriceTv = null;
      target.mAllPriceTv = null;
      target.mReasonTv = null;
      target.mAuditingRecyclerview = null;
      target.mRejectTv = null;
      target.mPassTv = null;
      target.mAuditingLl = null;

      view2131296294.setOnClickListener(null);
      view2131296294 = null;
      view2131296290.setOnClickListener(null);
      view2131296290 = null;

      this.target = null;
    }
  }
}
