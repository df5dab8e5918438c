/*
 * Butter Knife binder for CustomerArchivesCardFlowActivity: bind builds an InnerUnbinder whose
 * constructor finds nine views by id in the source and assigns them to the activity's fields,
 * covering the header text views, the list with its refresh container, and the tab strip with its
 * pager. unbind nulls all nine fields and then drops its own target reference, so it may run only
 * once.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerArchivesCardFlowActivity$$ViewBinder<T extends CustomerArchivesCardFlowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CustomerArchivesCardFlowActivity> implements
      Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required: a missing id or a view of another type makes binding fail,
      // naming the field given in the quoted text.
      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_card_flow_name_tv, "field 'mNameTv'", TextView.class);
      target.mTypeTv = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_card_flow_type_tv, "field 'mTypeTv'", TextView.class);
      target.mComTv = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_card_flow_com_tv, "field 'mComTv'", TextView.class);
      target.mNumTv = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_card_flow_num_tv, "field 'mNumTv'", TextView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
      target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
      target.mTabLayout = finder.findRequiredViewAsType(source, R.id.act_shopping_tabLayout, "field 'mTabLayout'", XTabLayout.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.act_shopping_viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after a previous unbind, which is treated as an error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.mNameTv = null;
      target.mTypeTv = null;
      target.mComTv = null;
      target.mNumTv = null;
      target.mRecycler = null;
      // Nulling this field is what the activity's request callbacks test for before finishing a
      // refresh or load.
      target.mRefreshLayout = null;
      target.mTabLayout = null;
      target.mViewPager = null;

      this.target = null;
    }
  }
}
