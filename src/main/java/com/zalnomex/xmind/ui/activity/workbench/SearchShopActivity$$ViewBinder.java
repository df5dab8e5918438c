/*
 * Binds the back icon, the editable search box and the cancel text of a SearchShopActivity into
 * its fields, and clears them on unbind. Here tv_top_title is looked up as an EditText, so the
 * layout must hold an editable view under that id.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;

public class SearchShopActivity$$ViewBinder<T extends SearchShopActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchShopActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.imgTopBack = finder.findRequiredViewAsType(source, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
      target.tvTopTitle = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", EditText.class);
      target.activitySearchShopQxTv = finder.findRequiredViewAsType(source, R.id.activity_search_shop_qx_tv, "field 'activitySearchShopQxTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imgTopBack = null;
      target.tvTopTitle = null;
      target.activitySearchShopQxTv = null;

      this.target = null;
    }
  }
}
