/*
 * Binds six views from MatchingPlatformActivity's layout into its package-visible fields, and
 * clears them again. bind hands the work to InnerUnbinder. Its constructor finds each view by
 * resource id through the Finder and assigns it. Its unbind nulls the same six fields. The target
 * reference kept between the two calls is the only state they share, and it is what allows unbind
 * to succeed just once.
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

public class MatchingPlatformActivity$$ViewBinder<T extends MatchingPlatformActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MatchingPlatformActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted string names the field in the error the Finder raises when the id is absent
      // from the source or the view has another type, so binding stops at the first bad view.
      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      target.mImgHead = finder.findRequiredViewAsType(source, R.id.act_operation_img_head, "field 'mImgHead'", CircleImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_operation_name_tv, "field 'mNameTv'", TextView.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.activity_choose_current_service_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
      target.mNorecycler = finder.findRequiredViewAsType(source, R.id.act_choose_project_norecycler, "field 'mNorecycler'", RecyclerView.class);
      target.mNoProjectLlayout = finder.findRequiredViewAsType(source, R.id.act_choose_project_llayout, "field 'mNoProjectLlayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each bind must be matched by
      // exactly one unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.mImgHead = null;
      target.mNameTv = null;
      target.mRecyclerView = null;
      target.mNorecycler = null;
      target.mNoProjectLlayout = null;

      // Dropping the reference stops this object from keeping the activity alive and arms the
      // check above.
      this.target = null;
    }
  }
}
