/*
 * Binds the five views of SelectArchivesCustomersActivity: the title bar, the search field, the
 * search icon, the no-results layout and the results list. bind returns an InnerUnbinder that
 * fills those fields as it is constructed and holds the activity. unbind later nulls each field,
 * so the views are released, and then drops its own reference to the activity. Because of that,
 * unbind works only once and throws on a second call.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class SelectArchivesCustomersActivity$$ViewBinder<T extends com.zalnomex.xmind.ui.activity.workbench.SelectArchivesCustomersActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new SelectArchivesCustomersActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.activity.workbench.SelectArchivesCustomersActivity> implements Unbinder {
    protected T target;

    /**
     * The target is stored before any lookup. Each field is then filled from source by its layout
     * id and cast to its declared widget type. A view that cannot be found or cast makes the
     * lookup fail, with the quoted field name describing which one.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mMyTitleView = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mMyTitleView'", MyTitleView.class);
      target.mCustomersEt = finder.findRequiredViewAsType(source, R.id.act_select_customers_et, "field 'mCustomersEt'", EditText.class);
      target.mSearchIv = finder.findRequiredViewAsType(source, R.id.act_select_customers_search_iv, "field 'mSearchIv'", ImageView.class);
      target.mNosearchLl = finder.findRequiredViewAsType(source, R.id.act_select_customers_nosearch_ll, "field 'mNosearchLl'", LinearLayout.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.act_select_customers_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind this.target is null, so calling unbind again throws here instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mMyTitleView = null;
      target.mCustomersEt = null;
      target.mSearchIv = null;
      target.mNosearchLl = null;
      target.mRecyclerView = null;

      this.target = null;
    }
  }
}
