/*
 * Looks up each view the visit screen uses in the given source, stores it in the matching field of
 * the activity, and sends clicks on six of those views to the activity's single onViewClicked
 * handler. bind only creates an InnerUnbinder, whose constructor does every lookup at once. A
 * missing id stops binding with an exception that quotes the field description. The six clickable
 * views are also kept in the unbinder's own fields, so that unbind can detach their listeners and
 * clear every activity field, after which a second unbind fails.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.EditText;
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

public class NewVisitEditActivity$$ViewBinder<T extends com.zalnomex.xmind.ui.activity.workbench.NewVisitEditActivity> implements ViewBinder<T> {
  /**
   * All lookups happen inside the InnerUnbinder constructor, so every field on target is set by
   * the time this returns; the caller keeps the returned object to undo the bindings later.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clicked views so the bindings can be undone; target becomes null once
   * unbind has run, which is how a repeated unbind is detected.
   */
  protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.activity.workbench.NewVisitEditActivity> implements Unbinder {
    protected T target;

    /**
     * The six views that received click listeners, kept only so unbind can remove those listeners;
     * views without listeners need no such field.
     */
    private View nameLlView;
    private View repairIvView;
    private View addTimeLlView;
    private View flowlayoutLlView;
    private View saveLlView;
    private View timeLlView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each clickable view: it is found untyped, cast into the activity field,
      // remembered, and given a listener, so one View both fills the field and receives clicks.
      View view;
      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.activity_new_visit_edit_name_tv, "field 'mNameTv'", TextView.class);
      target.mNameIv = finder.findRequiredViewAsType(source, R.id.activity_new_visit_edit_name_iv, "field 'mNameIv'", ImageView.class);
      // findRequiredView throws if the id is absent from source; the description string is used
      // only in that error message.
      view = finder.findRequiredView(source, R.id.activity_new_visit_edit_name_ll, "field 'mNameLl' and method 'onViewClicked'");
      target.mNameLl = finder.castView(view, R.id.activity_new_visit_edit_name_ll, "field 'mNameLl'");
      nameLlView = view;
      // The debouncing listener ignores further clicks until the main thread has re-enabled it
      // after the first, so a quick double tap calls onViewClicked once; the clicked View is
      // passed on so the handler can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.activity_new_visit_edit_repair_iv, "field 'mRepairIv' and method 'onViewClicked'");
      target.mRepairIv = finder.castView(view, R.id.activity_new_visit_edit_repair_iv, "field 'mRepairIv'");
      repairIvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mTimeRecycler = finder.findRequiredViewAsType(source, R.id.activity_new_visit_edit_time_recycler, "field 'mTimeRecycler'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.activity_new_visit_edit_add_time_ll, "field 'mAddTimeLl' and method 'onViewClicked'");
      target.mAddTimeLl = finder.castView(view, R.id.activity_new_visit_edit_add_time_ll, "field 'mAddTimeLl'");
      addTimeLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mFlowlayout = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_flowlayout, "field 'mFlowlayout'", TextView.class);
      target.mFlowlayoutIv = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_flowlayout_iv, "field 'mFlowlayoutIv'", ImageView.class);
      view = finder.findRequiredView(source, R.id.act_edit_return_visit_flowlayout_ll, "field 'mFlowlayoutLl' and method 'onViewClicked'");
      target.mFlowlayoutLl = finder.castView(view, R.id.act_edit_return_visit_flowlayout_ll, "field 'mFlowlayoutLl'");
      flowlayoutLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mWriteEt = finder.findRequiredViewAsType(source, R.id.layout_text_write_et, "field 'mWriteEt'", EditText.class);
      target.mWriteNumTv = finder.findRequiredViewAsType(source, R.id.layout_text_write_num_tv, "field 'mWriteNumTv'", TextView.class);
      target.mWriteLl = finder.findRequiredViewAsType(source, R.id.layout_text_write_ll, "field 'mWriteLl'", LinearLayout.class);
      target.mWriteTv = finder.findRequiredViewAsType(source, R.id.layout_text_write_tv, "field 'mWriteTv'", TextView.class);
      target.mSaveTv = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_save_tv, "field 'mSaveTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.act_edit_return_visit_save_ll, "field 'mSaveLl' and method 'onViewClicked'");
      target.mSaveLl = finder.castView(view, R.id.act_edit_return_visit_save_ll, "field 'mSaveLl'");
      saveLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.act_create_return_visit_time_ll, "field 'mTimeLl' and method 'onViewClicked'");
      target.mTimeLl = finder.castView(view, R.id.act_create_return_visit_time_ll, "field 'mTimeLl'");
      timeLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mTimeTv = finder.findRequiredViewAsType(source, R.id.act_create_return_visit_time_tv, "field 'mTimeTv'", TextView.class);
      target.mTimeIv = finder.findRequiredViewAsType(source, R.id.act_create_return_visit_time_iv, "field 'mTimeIv'", ImageView.class);
    }

    /**
     * Copying target to a local and checking it for null makes a second call fail loudly instead
     * of silently clearing nothing.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.mNameTv = null;
      target.mNameIv = null;
      target.mNameLl = null;
      target.mRepairIv = null;
      target.mTimeRecycler = null;
      target.mAddTimeLl = null;
      target.mFlowlayout = null;
      target.mFlowlayoutIv = null;
      target.mFlowlayoutLl = null;
      target.mWriteEt = null;
      target.mWriteNumTv = null;
      target.mWriteLl = null;
      target.mWriteTv = null;
      target.mSaveTv = null;
      target.mSaveLl = null;
      target.mTimeLl = null;
      target.mTimeTv = null;
      target.mTimeIv = null;

      // Listeners are removed before the stored views are dropped, because each anonymous listener
      // holds target and would otherwise keep the activity reachable from its views.
      nameLlView.setOnClickListener(null);
      nameLlView = null;
      repairIvView.setOnClickListener(null);
      repairIvView = null;
      addTimeLlView.setOnClickListener(null);
      addTimeLlView = null;
      flowlayoutLlView.setOnClickListener(null);
      flowlayoutLlView = null;
      saveLlView.setOnClickListener(null);
      saveLlView = null;
      timeLlView.setOnClickListener(null);
      timeLlView = null;

      // Cleared last, so the null check at the top only trips once every field and listener above
      // has been released.
      this.target = null;
    }
  }
}
