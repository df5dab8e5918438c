/*
 * Binds a ShoppingTageActivity's title bar and its two card views, and routes clicks on both cards
 * to the activity's onViewClicked. bind creates an InnerUnbinder, whose constructor looks up each
 * view in source and writes it into the target's fields. The two clickable views are also kept in
 * the unbinder's own fields so unbind can detach their listeners later. unbind may run once: it
 * clears the target fields and the listeners, then drops the target.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class ShoppingTageActivity$$ViewBinder<T extends ShoppingTageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShoppingTageActivity> implements Unbinder {
    protected T target;

    private View view2131296828;

    private View view2131296827;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      // One lookup serves both as the mShopping field and as a click source, so the view is found
      // once and cast afterwards.
      view = finder.findRequiredView(source, R.id.activity_shopping_tage_shopping, "field 'mShopping' and method 'onViewClicked'");
      target.mShopping = (CardView) finder.castView(view, R.id.activity_shopping_tage_shopping, "field 'mShopping'");
      view2131296828 = view;
      // Both cards use the same handler, and the activity tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.activity_shopping_tage_activity, "field 'mActivity' and method 'onViewClicked'");
      target.mActivity = (CardView) finder.castView(view, R.id.activity_shopping_tage_activity, "field 'mActivity'");
      view2131296827 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and fails here rather than touching fields that
      // were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mShopping = null;
      target.mActivity = null;

      // Removing the listeners means the views no longer reach the activity through the anonymous
      // listener classes.
      view2131296828.setOnClickListener(null);
      view2131296828 = null;
      view2131296827.setOnClickListener(null);
      view2131296827 = null;

      this.target = null;
    }
  }
}
