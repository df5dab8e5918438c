/*
 * Binds the period-selection screen's eight view fields and routes clicks on its two row layouts
 * to onViewClicked. The InnerUnbinder constructor does every lookup at once and keeps the two
 * clickable rows in its own fields. It needs them because unbind must both null the target's
 * fields and remove the click listeners it set. unbind then drops the target, so a second call
 * throws.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class ExpertTimeActivity$$ViewBinder<T extends com.zalnomex.xmind.ui.activity.workbench.ExpertTimeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.activity.workbench.ExpertTimeActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the first clickable row so unbind can still reach it to remove its listener after the
     * target's fields are nulled.
     */
    private View view2131296701;

    private View view2131296702;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      target.activityExpertTimeNameTv1 = finder.findRequiredViewAsType(source, R.id.activity_expert_time_name_tv1, "field 'activityExpertTimeNameTv1'", TextView.class);
      target.activityExpertTimeNumTv1 = finder.findRequiredViewAsType(source, R.id.activity_expert_time_num_tv1, "field 'activityExpertTimeNumTv1'", TextView.class);
      // findRequiredView throws if the id is absent. castView then converts that same view to the
      // field's LinearLayout type, so one lookup serves both the field and the listener.
      view = finder.findRequiredView(source, R.id.activity_expert_time_ll1, "field 'activityExpertTimeLl1' and method 'onViewClicked'");
      target.activityExpertTimeLl1 = finder.castView(view, R.id.activity_expert_time_ll1, "field 'activityExpertTimeLl1'");
      view2131296701 = view;
      // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
      // handled, so a quick double tap reaches onViewClicked once. doClick passes the clicked view
      // so onViewClicked can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Bound without a cast, since the field's declared type is plain View.
      target.adapterChooseLayoutView = finder.findRequiredView(source, R.id.adapter_choose_layout_view, "field 'adapterChooseLayoutView'");
      target.activityExpertTimeNameTv2 = finder.findRequiredViewAsType(source, R.id.activity_expert_time_name_tv2, "field 'activityExpertTimeNameTv2'", TextView.class);
      target.activityExpertTimeNumTv2 = finder.findRequiredViewAsType(source, R.id.activity_expert_time_num_tv2, "field 'activityExpertTimeNumTv2'", TextView.class);
      view = finder.findRequiredView(source, R.id.activity_expert_time_ll2, "field 'activityExpertTimeLl2' and method 'onViewClicked'");
      target.activityExpertTimeLl2 = finder.castView(view, R.id.activity_expert_time_ll2, "field 'activityExpertTimeLl2'");
      view2131296702 = view;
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
      // Guards against a second unbind, which would otherwise dereference the already cleared
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.activityExpertTimeNameTv1 = null;
      target.activityExpertTimeNumTv1 = null;
      target.activityExpertTimeLl1 = null;
      target.adapterChooseLayoutView = null;
      target.activityExpertTimeNameTv2 = null;
      target.activityExpertTimeNumTv2 = null;
      target.activityExpertTimeLl2 = null;

      // Listeners are removed through the views stored here, because the target's row fields were
      // already nulled just above.
      view2131296701.setOnClickListener(null);
      view2131296701 = null;
      view2131296702.setOnClickListener(null);
      view2131296702 = null;

      this.target = null;
    }
  }
}
