/*
 * Copies the return-visit screen's seven views into the activity's fields: title, avatar, name
 * label, a second text label, a card view, the list and the refresh layout. bind returns an
 * InnerUnbinder whose constructor does all seven lookups against source. unbind nulls the same
 * seven fields and then its own target, so the activity no longer holds them and a second unbind
 * is refused.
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

public class CustomerArchivesReturnvisitActivity$$ViewBinder<T extends com.zalnomex.xmind.ui.activity.workbench.CustomerArchivesReturnvisitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.activity.workbench.CustomerArchivesReturnvisitActivity> implements Unbinder {
    protected T target;

    /**
     * Lookups run in field order; the first missing or mistyped view throws with its quoted field
     * name, and the fields after it stay unassigned.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      target.mImgHead = finder.findRequiredViewAsType(source, R.id.act_operation_img_head, "field 'mImgHead'", CircleImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.layout_user_data_layout_name_tv, "field 'mNameTv'", TextView.class);
      target.actOperationNameTv = finder.findRequiredViewAsType(source, R.id.act_operation_name_tv, "field 'actOperationNameTv'", TextView.class);
      // This id is looked up as a CardView, so the layout's view under it must be a CardView.
      target.adapterOperationCustomewLayoutCardview = finder.findRequiredViewAsType(source, R.id.adapter_operation_customew_layout_cardview, "field 'adapterOperationCustomewLayoutCardview'", CardView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
      target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so the call throws instead of repeating.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.mImgHead = null;
      target.mNameTv = null;
      target.actOperationNameTv = null;
      target.adapterOperationCustomewLayoutCardview = null;
      target.mRecycler = null;
      target.mRefreshLayout = null;

      this.target = null;
    }
  }
}
