/*
 * Connects the views of an ExpertAppointmentActivity to its fields and later clears them. bind
 * creates an InnerUnbinder whose constructor looks up each required view by id in the source and
 * assigns it to the target's fields. It also attaches a debouncing click listener to the name row
 * that calls the target's onViewClicked. unbind nulls the target's view fields, detaches that
 * listener from the kept row view and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class ExpertAppointmentActivity$$ViewBinder<T extends com.zalnomex.xmind.ui.activity.workbench.ExpertAppointmentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.activity.workbench.ExpertAppointmentActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.mNameLl so unbind can still remove the click listener after the
     * target's field has been cleared.
     */
    private View mNameLlView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mMyTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mMyTitle'", MyTitleView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_edit_appointment_name_tv, "field 'mNameTv'", TextView.class);
      target.mNameIv = finder.findRequiredViewAsType(source, R.id.act_edit_appointment_name_iv, "field 'mNameIv'", ImageView.class);
      View view;
      // Looked up as a plain View first because this one view both fills a field and receives a
      // click listener. The description names both, for the error raised when the id is missing.
      view = finder.findRequiredView(source, R.id.act_edit_appointment_name_ll, "field 'mNameLl' and method 'onViewClicked'");
      target.mNameLl = finder.castView(view, R.id.act_edit_appointment_name_ll, "field 'mNameLl'");
      mNameLlView = view;
      // The debouncing listener filters rapid repeat clicks, so a quick double tap reaches
      // onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.act_edit_appointment_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran. Without this check a second pass would call
      // setOnClickListener on the nulled mNameLlView.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mMyTitle = null;
      target.mNameTv = null;
      target.mNameIv = null;
      target.mNameLl = null;
      target.mRecyclerview = null;

      mNameLlView.setOnClickListener(null);
      mNameLlView = null;

      this.target = null;
    }
  }
}
