/*
 * Copies the nursing-plan screen's five views (title, avatar, name label, list and refresh layout)
 * into the activity's fields, and clears them on unbind. The InnerUnbinder constructor does every
 * lookup against source and keeps target. unbind uses it to null the same fields and then drops
 * its own reference.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomerArchivesNursingActivity$$ViewBinder<T extends com.zalnomex.xmind.ui.activity.workbench.CustomerArchivesNursingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.activity.workbench.CustomerArchivesNursingActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      // The avatar is looked up as a CircleImageView; a view of another type under this id makes
      // the lookup fail, naming 'mImgHead'.
      target.mImgHead = finder.findRequiredViewAsType(source, R.id.act_operation_img_head, "field 'mImgHead'", CircleImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.layout_user_data_layout_name_tv, "field 'mNameTv'", TextView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
      target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Once target is null, a repeated unbind throws rather than doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.mImgHead = null;
      target.mNameTv = null;
      target.mRecycler = null;
      target.mRefreshLayout = null;

      // Dropping target is what makes the guard above reject a second call.
      this.target = null;
    }
  }
}
