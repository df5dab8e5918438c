/*
 * Binds CreateConsultionActivity's annotated view fields to views looked up in a layout source,
 * and attaches debounced click handlers to the user-data row and the save button, both routed to
 * the activity's onViewClicked. bind only creates an InnerUnbinder, whose constructor does every
 * lookup. The unbinder keeps the target and both clicked views so that unbind can null the fields,
 * detach the listeners and refuse a second call.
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

public class CreateConsultionActivity$$ViewBinder<T extends CreateConsultionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CreateConsultionActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the user-data row until unbind, so its click listener can be removed.
     */
    private View view2131296442;

    /**
     * Holds the save button until unbind, for the same reason.
     */
    private View view2131296441;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws if the id is missing from source, so a layout without one of
      // these views fails at bind time.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_create_consultion_name_tv, "field 'mNameTv'", TextView.class);
      // The description names both the field and the click method, so a failure message covers
      // both uses of this view.
      view = finder.findRequiredView(source, R.id.act_create_consultion_user_data_ll, "field 'mUserDataLl' and method 'onViewClicked'");
      target.mUserDataLl = (LinearLayout) finder.castView(view, R.id.act_create_consultion_user_data_ll, "field 'mUserDataLl'");
      view2131296442 = view;
      // The debouncing listener drops repeated taps that arrive in quick succession.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.act_create_consultion_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.act_create_consultion_save_tv, "field 'mSaveTv' and method 'onViewClicked'");
      target.mSaveTv = (TextView) finder.castView(view, R.id.act_create_consultion_save_tv, "field 'mSaveTv'");
      view2131296441 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // this.target is nulled at the end of unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mNameTv = null;
      target.mUserDataLl = null;
      target.mRecyclerView = null;
      target.mSaveTv = null;

      // Removing the listener stops the view from still referencing the target through the
      // anonymous class.
      view2131296442.setOnClickListener(null);
      view2131296442 = null;
      view2131296441.setOnClickListener(null);
      view2131296441 = null;

      this.target = null;
    }
  }
}
