/*
 * Wires every @BindView field of ApplyDetailsActivity to its view through ButterKnife. bind hands
 * the target to InnerUnbinder, whose constructor looks up each view ID in the source and stores
 * the view on the activity. unbind later sets the same fields back to null. The unbinder keeps the
 * target so that unbind knows which activity to clear, and it drops that reference afterwards so
 * that a second call is refused. The fields must be bound before the activity touches any of them.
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

public class ApplyDetailsActivity$$ViewBinder<T extends ApplyDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Lookups happen eagerly in the constructor, so every field is set by the time bind returns,
    // and the returned Unbinder is the only handle for clearing them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ApplyDetailsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if an ID is absent from the source or the view is not of the
      // given class. The quoted field name only feeds that error message, so it should match the
      // field being assigned.
      target.mMyTitleView = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mMyTitleView'", MyTitleView.class);
      target.mImgHead = finder.findRequiredViewAsType(source, R.id.act_apply_details_img_head, "field 'mImgHead'", CircleImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_apply_details_name_tv, "field 'mNameTv'", TextView.class);
      target.mStoreTv = finder.findRequiredViewAsType(source, R.id.act_apply_details_store_tv, "field 'mStoreTv'", TextView.class);
      target.mStateTv = finder.findRequiredViewAsType(source, R.id.act_apply_details_state_tv, "field 'mStateTv'", TextView.class);
      target.mDetailsRecyclerview = finder.findRequiredViewAsType(source, R.id.act_apply_details_details_recyclerview, "field 'mDetailsRecyclerview'", RecyclerView.class);
      target.mAuditingRecyclerview = finder.findRequiredViewAsType(source, R.id.act_apply_details_auditing_recyclerview, "field 'mAuditingRecyclerview'", RecyclerView.class);
      target.mRejectTv = finder.findRequiredViewAsType(source, R.id.act_apply_details_reject_tv, "field 'mRejectTv'", TextView.class);
      target.mPassTv = finder.findRequiredViewAsType(source, R.id.act_apply_details_pass_tv, "field 'mPassTv'", TextView.class);
      target.mAuditingLl = finder.findRequiredViewAsType(source, R.id.act_apply_details_auditing_ll, "field 'mAuditingLl'", LinearLayout.class);
      // The surplus text and container views use adapter_apply_details_layout IDs while their
      // recycler views use act_apply_details IDs. All of them are still required from the same
      // source, so binding fails unless that source contains every one of them.
      target.mSurplus2Tv = finder.findRequiredViewAsType(source, R.id.adapter_apply_details_layout_surplus2_tv, "field 'mSurplus2Tv'", TextView.class);
      target.mSurplusRecyclerview2 = finder.findRequiredViewAsType(source, R.id.act_apply_details_surplus_recyclerview2, "field 'mSurplusRecyclerview2'", RecyclerView.class);
      target.mSurplusLl2 = finder.findRequiredViewAsType(source, R.id.adapter_apply_details_layout_surplus2_ll, "field 'mSurplusLl2'", LinearLayout.class);
      target.mSurplusTv = finder.findRequiredViewAsType(source, R.id.adapter_apply_details_layout_surplus_tv, "field 'mSurplusTv'", TextView.class);
      target.mSurplusRecyclerview = finder.findRequiredViewAsType(source, R.id.act_apply_details_surplus_recyclerview, "field 'mSurplusRecyclerview'", RecyclerView.class);
      target.mSurplusLl = finder.findRequiredViewAsType(source, R.id.adapter_apply_details_layout_surplus_ll, "field 'mSurplusLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a double unbind fails loudly here instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mMyTitleView = null;
      target.mImgHead = null;
      target.mNameTv = null;
      target.mStoreTv = null;
      target.mStateTv = null;
      target.mDetailsRecyclerview = null;
      target.mAuditingRecyclerview = null;
      target.mRejectTv = null;
      target.mPassTv = null;
      target.mAuditingLl = null;
      target.mSurplus2Tv = null;
      target.mSurplusRecyclerview2 = null;
      target.mSurplusLl2 = null;
      target.mSurplusTv = null;
      target.mSurplusRecyclerview = null;
      target.mSurplusLl = null;

      // Clearing the reference arms the null check above for any later call and stops this object
      // from holding the activity.
      this.target = null;
    }
  }
}
