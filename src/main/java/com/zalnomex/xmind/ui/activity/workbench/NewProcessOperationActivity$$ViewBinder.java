/*
 * Attaches the activity's views to its fields and later detaches them, as a ButterKnife
 * ViewBinder. bind builds an InnerUnbinder whose constructor looks up each view by resource id in
 * the given source and stores it in the matching field of the target. unbind sets those same
 * fields to null and drops the target, so it must come after bind and only once.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

/**
 * The type bound lets one binder serve NewProcessOperationActivity or any subclass of it.
 */
public class NewProcessOperationActivity$$ViewBinder<T extends com.zalnomex.xmind.ui.activity.workbench.NewProcessOperationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Binding happens eagerly in the constructor, so the returned Unbinder is the only handle
    // needed to release the views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.activity.workbench.NewProcessOperationActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: if the id is missing from the source or the view has another
      // type, ButterKnife raises an error naming the quoted field, so layout ids and field types
      // must stay in step.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      target.mConTv = finder.findRequiredViewAsType(source, R.id.act_operation_con_tv, "field 'mConTv'", TextView.class);
      target.mStepTv = finder.findRequiredViewAsType(source, R.id.act_operation_process_step_tv, "field 'mStepTv'", TextView.class);
      target.mTimeTv = finder.findRequiredViewAsType(source, R.id.act_operation_process_time_tv, "field 'mTimeTv'", TextView.class);
      target.mCardview = finder.findRequiredViewAsType(source, R.id.adapter_operation_customew_layout_cardview, "field 'mCardview'", CardView.class);
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.act_operation_process_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
      target.mBtn1Tv = finder.findRequiredViewAsType(source, R.id.act_operation_process_btn1_tv, "field 'mBtn1Tv'", TextView.class);
      target.mBtn2Tv = finder.findRequiredViewAsType(source, R.id.act_operation_process_btn2_tv, "field 'mBtn2Tv'", TextView.class);
      target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.act_operation_process_ScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Because the target is cleared at the end, a second unbind call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.mTitle = null;
      target.mConTv = null;
      target.mStepTv = null;
      target.mTimeTv = null;
      target.mCardview = null;
      target.mRecyclerview = null;
      target.mBtn1Tv = null;
      target.mBtn2Tv = null;
      target.nestedScrollView = null;

      // Dropping the target after nulling its fields stops this unbinder from keeping the activity
      // reachable.
      this.target = null;
    }
  }
}
