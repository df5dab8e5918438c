/*
 * Finds the treatment list screen's header views, its record list and its refresh layout by
 * resource id, and stores them in the activity's fields when bind runs. unbind sets them back to
 * null. findRequiredViewAsType throws if a view is missing from the layout or is not of the
 * requested type.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * bind returns an InnerUnbinder, which does every lookup in its constructor.
 */
public class TreatmentListActivity$$ViewBinder<T extends TreatmentListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TreatmentListActivity> implements Unbinder {
    protected T target;

    /**
     * target is stored before the lookups run, in the order listed. If one lookup throws, the
     * fields assigned before it stay set.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      target.mImgHead = finder.findRequiredViewAsType(source, R.id.act_operation_img_head, "field 'mImgHead'", CircleImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.layout_user_data_layout_name_tv, "field 'mNameTv'", TextView.class);
      target.actOperationNameTv = finder.findRequiredViewAsType(source, R.id.act_operation_name_tv, "field 'actOperationNameTv'", TextView.class);
      target.adapterOperationCustomewLayoutCardview = finder.findRequiredViewAsType(source, R.id.adapter_operation_customew_layout_cardview, "field 'adapterOperationCustomewLayoutCardview'", CardView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
      target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind a second time throws, because the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.mImgHead = null;
      target.mNameTv = null;
      target.actOperationNameTv = null;
      target.adapterOperationCustomewLayoutCardview = null;
      target.mRecycler = null;
      target.mRefreshLayout = null;

      // Nulling target marks this unbinder as spent.
      this.target = null;
    }
  }
}
