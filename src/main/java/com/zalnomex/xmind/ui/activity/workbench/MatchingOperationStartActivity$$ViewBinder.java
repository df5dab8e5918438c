/*
 * Connects each view in the activity's layout to the matching field on the activity, and sends ten
 * clickable views to the activity's single onViewClicked handler. bind does no work itself: the
 * InnerUnbinder constructor performs every lookup through the Finder against the given source, and
 * ButterKnife's required lookups throw instead of returning null when an id is missing. The
 * unbinder keeps its own references to the ten clickable views so that unbind can remove their
 * listeners after it has cleared the activity's fields. unbind works once; a second call throws.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The generic bound accepts the activity or any subclass, so a subclass inherits these bindings
 * for the inherited fields.
 */
public class MatchingOperationStartActivity$$ViewBinder<T extends MatchingOperationStartActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All binding happens inside the constructor, so the returned unbinder is already fully bound
    // when the caller receives it.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Owns the target reference and the clickable views for the lifetime of one binding, from
   * construction until unbind.
   */
  protected static class InnerUnbinder<T extends MatchingOperationStartActivity> implements Unbinder {
    /**
     * Assigned in the constructor and set to null as the last step of unbind; a null value is how
     * unbind detects that it already ran.
     */
    protected T target;

    /**
     * Held only so unbind can remove this view's click listener; the activity's mAdd1Tv field
     * refers to the same view cast to TextView.
     */
    private View add1TvView;

    private View add1DetailsTvView;

    private View add2TvView;

    private View add2DetailsTvView;

    private View add3TvView;

    private View add3DetailsTvView;

    private View add1RetractTvView;

    private View add2RetractTvView;

    private View add3RetractTvView;

    /**
     * Same role as the other stored views, for the save button; unbind detaches its listener and
     * drops the reference.
     */
    private View saveTvView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Scratch variable reused for every clickable view: find it as a plain View, cast it into
      // the target field, keep it in a private field, then attach the listener.
      View view;
      // Views with no click handler are found and cast in one call; the quoted description is the
      // text shown in the exception if the id is missing or the view has a different type.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      target.mImgHead = finder.findRequiredViewAsType(source, R.id.act_operation_img_head, "field 'mImgHead'", CircleImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_operation_name_tv, "field 'mNameTv'", TextView.class);
      target.mConTv = finder.findRequiredViewAsType(source, R.id.act_operation_con_tv, "field 'mConTv'", TextView.class);
      target.adapterOperationCustomewLayoutCardview = finder.findRequiredViewAsType(source, R.id.adapter_operation_customew_layout_cardview, "field 'adapterOperationCustomewLayoutCardview'", CardView.class);
      // This description names both the field and the handler method, so a missing id reports
      // both.
      view = finder.findRequiredView(source, R.id.activity_new_operation_start_add1_tv, "field 'mAdd1Tv' and method 'onViewClicked'");
      target.mAdd1Tv = finder.castView(view, R.id.activity_new_operation_start_add1_tv, "field 'mAdd1Tv'");
      add1TvView = view;
      // The debouncing listener drops a second click that arrives before the first one has
      // finished dispatching, so a fast double tap produces a single handler call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Every listener forwards to the same handler, which uses v.getId() to tell the ten
          // views apart.
          target.onViewClicked(v);
        }
      });
      target.mAdd1ComTv = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add1_com_tv, "field 'mAdd1ComTv'", TextView.class);
      target.mAdd1ProductnumTv = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add1_productnum_tv, "field 'mAdd1ProductnumTv'", TextView.class);
      target.mAdd1InstrumentnumTv = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add1_instrumentnum_tv, "field 'mAdd1InstrumentnumTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.activity_new_operation_start_add1_details_tv, "field 'mAdd1DetailsTv' and method 'onViewClicked'");
      target.mAdd1DetailsTv = finder.castView(view, R.id.activity_new_operation_start_add1_details_tv, "field 'mAdd1DetailsTv'");
      add1DetailsTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.mAdd1Llayout = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add1_llayout, "field 'mAdd1Llayout'", LinearLayout.class);
      target.mAdd2Llayout = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add2_llayout, "field 'mAdd2Llayout'", LinearLayout.class);
      target.mAdd3Llayout = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add3_llayout, "field 'mAdd3Llayout'", LinearLayout.class);
      target.mAdd1RecyclerView = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add1_recyclerView, "field 'mAdd1RecyclerView'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.activity_new_operation_start_add2_tv, "field 'mAdd2Tv' and method 'onViewClicked'");
      target.mAdd2Tv = finder.castView(view, R.id.activity_new_operation_start_add2_tv, "field 'mAdd2Tv'");
      add2TvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.mAdd2ComTv = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add2_com_tv, "field 'mAdd2ComTv'", TextView.class);
      target.mAdd2NumTv = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add2_num_tv, "field 'mAdd2NumTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.activity_new_operation_start_add2_details_tv, "field 'mAdd2DetailsTv' and method 'onViewClicked'");
      target.mAdd2DetailsTv = finder.castView(view, R.id.activity_new_operation_start_add2_details_tv, "field 'mAdd2DetailsTv'");
      add2DetailsTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.mAdd2RecyclerView = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add2_recyclerView, "field 'mAdd2RecyclerView'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.activity_new_operation_start_add3_tv, "field 'mAdd3Tv' and method 'onViewClicked'");
      target.mAdd3Tv = finder.castView(view, R.id.activity_new_operation_start_add3_tv, "field 'mAdd3Tv'");
      add3TvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.mAdd3ComTv = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add3_com_tv, "field 'mAdd3ComTv'", TextView.class);
      target.mAdd3NumTv = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add3_num_tv, "field 'mAdd3NumTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.activity_new_operation_start_add3_details_tv, "field 'mAdd3DetailsTv' and method 'onViewClicked'");
      target.mAdd3DetailsTv = finder.castView(view, R.id.activity_new_operation_start_add3_details_tv, "field 'mAdd3DetailsTv'");
      add3DetailsTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.activity_new_operation_start_add1_retract_tv, "field 'mAdd1RetractTv' and method 'onViewClicked'");
      target.mAdd1RetractTv = finder.castView(view, R.id.activity_new_operation_start_add1_retract_tv, "field 'mAdd1RetractTv'");
      add1RetractTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.activity_new_operation_start_add2_retract_tv, "field 'mAdd2RetractTv' and method 'onViewClicked'");
      target.mAdd2RetractTv = finder.castView(view, R.id.activity_new_operation_start_add2_retract_tv, "field 'mAdd2RetractTv'");
      add2RetractTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.activity_new_operation_start_add3_retract_tv, "field 'mAdd3RetractTv' and method 'onViewClicked'");
      target.mAdd3RetractTv = finder.castView(view, R.id.activity_new_operation_start_add3_retract_tv, "field 'mAdd3RetractTv'");
      add3RetractTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // Non-clickable views between the clickable ones are bound in the same way and need no
      // stored reference, because no listener has to be removed from them.
      target.mAdd1RetractCardview = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add1_cardview, "field 'mAdd1RetractCardview'", CardView.class);
      target.mAdd3RecyclerView = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add3_recyclerView, "field 'mAdd3RecyclerView'", RecyclerView.class);
      // The save button is wired like the other clickable views; the handler's case for this id
      // checks whether saving is allowed.
      view = finder.findRequiredView(source, R.id.act_operation_save_tv, "field 'mSaveTv' and method 'onViewClicked'");
      target.mSaveTv = finder.castView(view, R.id.act_operation_save_tv, "field 'mSaveTv'");
      saveTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }

    @Override
    public void unbind() {
      // A local copy lets the null check and all the clears below use one reference.
      T target = this.target;
      // Guards against a second unbind, which would otherwise call setOnClickListener on views
      // that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields stops the activity from holding its views after unbind; any activity
      // code that reads these fields afterwards gets null.
      target.mTitle = null;
      target.mImgHead = null;
      target.mNameTv = null;
      target.mConTv = null;
      target.adapterOperationCustomewLayoutCardview = null;
      target.mAdd1Tv = null;
      target.mAdd1ComTv = null;
      target.mAdd1ProductnumTv = null;
      target.mAdd1InstrumentnumTv = null;
      target.mAdd1DetailsTv = null;
      target.mAdd1Llayout = null;
      target.mAdd2Llayout = null;
      target.mAdd3Llayout = null;
      target.mAdd1RecyclerView = null;
      target.mAdd2Tv = null;
      target.mAdd2ComTv = null;
      target.mAdd2NumTv = null;
      target.mAdd2DetailsTv = null;
      target.mAdd2RecyclerView = null;
      target.mAdd3Tv = null;
      target.mAdd3ComTv = null;
      target.mAdd3NumTv = null;
      target.mAdd3DetailsTv = null;
      target.mAdd1RetractTv = null;
      target.mAdd2RetractTv = null;
      target.mAdd3RetractTv = null;
      target.mAdd1RetractCardview = null;
      target.mAdd3RecyclerView = null;
      target.mSaveTv = null;

      // Removing each listener breaks the link from the view to the anonymous listener, which
      // captures the target activity; each stored view is then released.
      add1TvView.setOnClickListener(null);
      add1TvView = null;
      add1DetailsTvView.setOnClickListener(null);
      add1DetailsTvView = null;
      add2TvView.setOnClickListener(null);
      add2TvView = null;
      add2DetailsTvView.setOnClickListener(null);
      add2DetailsTvView = null;
      add3TvView.setOnClickListener(null);
      add3TvView = null;
      add3DetailsTvView.setOnClickListener(null);
      add3DetailsTvView = null;
      add1RetractTvView.setOnClickListener(null);
      add1RetractTvView = null;
      add2RetractTvView.setOnClickListener(null);
      add2RetractTvView = null;
      add3RetractTvView.setOnClickListener(null);
      add3RetractTvView = null;
      saveTvView.setOnClickListener(null);
      saveTvView = null;

      // Cleared last, so the state check at the top rejects any later call.
      this.target = null;
    }
  }
}
