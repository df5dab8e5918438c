/*
 * Connects a NewOperationStartActivity to the views of its inflated layout and later undoes that
 * link. bind creates an InnerUnbinder whose constructor looks up each required view by id and
 * stores it in the activity's package-visible fields. For ten of those views it also installs a
 * debounced click listener that forwards to the activity's single onViewClicked method. The same
 * object is returned as the Unbinder, and its unbind must run after bind to null the activity
 * fields and detach the listeners. A second unbind throws.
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
 * Holds no state of its own, so everything a binding needs lives in the InnerUnbinder that bind
 * returns.
 */
public class NewOperationStartActivity$$ViewBinder<T extends NewOperationStartActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call builds a new unbinder that owns exactly this one binding of target against source.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Does all lookups in its constructor and reverses them in unbind, in the same field order.
   */
  protected static class InnerUnbinder<T extends NewOperationStartActivity> implements Unbinder {
    /**
     * Non-null only while bound; unbind uses it as the flag that tells a first call from a
     * repeated one.
     */
    protected T target;

    /**
     * These ten View fields keep the views that received click listeners, apart from the typed
     * target fields, so unbind can still remove the listeners after it has nulled the target's
     * fields.
     */
    private View mAdd1TvView;

    private View mAdd1DetailsView;

    private View mAdd2TvView;

    private View mAdd2DetailsView;

    private View mAdd3TvView;

    private View mAdd3DetailsView;

    private View mAdd1RetractView;

    private View mAdd2RetractView;

    private View mAdd3RetractView;

    private View mSaveView;

    /**
     * Each findRequired call throws if the id is absent from the layout. The AsType and castView
     * forms also throw if the view has another type, and the quoted text names the field or method
     * in that error. A failure stops the constructor partway, leaving the fields bound before it
     * already set on target.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
      target.mImgHead = finder.findRequiredViewAsType(source, R.id.act_operation_img_head, "field 'mImgHead'", CircleImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_operation_name_tv, "field 'mNameTv'", TextView.class);
      target.mConTv = finder.findRequiredViewAsType(source, R.id.act_operation_con_tv, "field 'mConTv'", TextView.class);
      target.adapterOperationCustomewLayoutCardview = finder.findRequiredViewAsType(source, R.id.adapter_operation_customew_layout_cardview, "field 'adapterOperationCustomewLayoutCardview'", CardView.class);
      // Click targets take two steps: findRequiredView gets the plain View for the listener, then
      // castView narrows it for the target field, so one lookup serves both.
      view = finder.findRequiredView(source, R.id.activity_new_operation_start_add1_tv, "field 'mAdd1Tv' and method 'onViewClicked'");
      target.mAdd1Tv = finder.castView(view, R.id.activity_new_operation_start_add1_tv, "field 'mAdd1Tv'");
      mAdd1TvView = view;
      // DebouncingOnClickListener drops a click that arrives while an earlier one is still
      // pending, so a quick double tap reaches onViewClicked once; the clicked view is passed on
      // so the handler can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // This is the constructor parameter, captured by the listener, so it keeps pointing at
          // the activity even after unbind clears this.target; only removing the listener in
          // unbind releases that reference.
          target.onViewClicked(clickedView);
        }
      });
      target.mAdd1ComTv = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add1_com_tv, "field 'mAdd1ComTv'", TextView.class);
      target.mAdd1ProductnumTv = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add1_productnum_tv, "field 'mAdd1ProductnumTv'", TextView.class);
      target.mAdd1InstrumentnumTv = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add1_instrumentnum_tv, "field 'mAdd1InstrumentnumTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.activity_new_operation_start_add1_details_tv, "field 'mAdd1DetailsTv' and method 'onViewClicked'");
      target.mAdd1DetailsTv = finder.castView(view, R.id.activity_new_operation_start_add1_details_tv, "field 'mAdd1DetailsTv'");
      mAdd1DetailsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      target.mAdd1Llayout = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add1_llayout, "field 'mAdd1Llayout'", LinearLayout.class);
      target.mAdd2Llayout = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add2_llayout, "field 'mAdd2Llayout'", LinearLayout.class);
      target.mAdd3Llayout = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add3_llayout, "field 'mAdd3Llayout'", LinearLayout.class);
      target.mAdd1RecyclerView = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add1_recyclerView, "field 'mAdd1RecyclerView'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.activity_new_operation_start_add2_tv, "field 'mAdd2Tv' and method 'onViewClicked'");
      target.mAdd2Tv = finder.castView(view, R.id.activity_new_operation_start_add2_tv, "field 'mAdd2Tv'");
      mAdd2TvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      target.mAdd2ComTv = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add2_com_tv, "field 'mAdd2ComTv'", TextView.class);
      target.mAdd2NumTv = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add2_num_tv, "field 'mAdd2NumTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.activity_new_operation_start_add2_details_tv, "field 'mAdd2DetailsTv' and method 'onViewClicked'");
      target.mAdd2DetailsTv = finder.castView(view, R.id.activity_new_operation_start_add2_details_tv, "field 'mAdd2DetailsTv'");
      mAdd2DetailsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      target.mAdd2RecyclerView = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add2_recyclerView, "field 'mAdd2RecyclerView'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.activity_new_operation_start_add3_tv, "field 'mAdd3Tv' and method 'onViewClicked'");
      target.mAdd3Tv = finder.castView(view, R.id.activity_new_operation_start_add3_tv, "field 'mAdd3Tv'");
      mAdd3TvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      target.mAdd3ComTv = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add3_com_tv, "field 'mAdd3ComTv'", TextView.class);
      target.mAdd3NumTv = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add3_num_tv, "field 'mAdd3NumTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.activity_new_operation_start_add3_details_tv, "field 'mAdd3DetailsTv' and method 'onViewClicked'");
      target.mAdd3DetailsTv = finder.castView(view, R.id.activity_new_operation_start_add3_details_tv, "field 'mAdd3DetailsTv'");
      mAdd3DetailsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.activity_new_operation_start_add1_retract_tv, "field 'mAdd1RetractTv' and method 'onViewClicked'");
      target.mAdd1RetractTv = finder.castView(view, R.id.activity_new_operation_start_add1_retract_tv, "field 'mAdd1RetractTv'");
      mAdd1RetractView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.activity_new_operation_start_add2_retract_tv, "field 'mAdd2RetractTv' and method 'onViewClicked'");
      target.mAdd2RetractTv = finder.castView(view, R.id.activity_new_operation_start_add2_retract_tv, "field 'mAdd2RetractTv'");
      mAdd2RetractView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.activity_new_operation_start_add3_retract_tv, "field 'mAdd3RetractTv' and method 'onViewClicked'");
      target.mAdd3RetractTv = finder.castView(view, R.id.activity_new_operation_start_add3_retract_tv, "field 'mAdd3RetractTv'");
      mAdd3RetractView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      // The field named mAdd1RetractCardview is bound to the add1_cardview id; the activity hides
      // this card when the server reports nothing to prepare.
      target.mAdd1RetractCardview = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add1_cardview, "field 'mAdd1RetractCardview'", CardView.class);
      target.mAdd3RecyclerView = finder.findRequiredViewAsType(source, R.id.activity_new_operation_start_add3_recyclerView, "field 'mAdd3RecyclerView'", RecyclerView.class);
      // The save button is bound last, so a missing save id fails only after every other field has
      // been set.
      view = finder.findRequiredView(source, R.id.act_operation_save_tv, "field 'mSaveTv' and method 'onViewClicked'");
      target.mSaveTv = finder.castView(view, R.id.act_operation_save_tv, "field 'mSaveTv'");
      mSaveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; a repeated call fails here before touching any
      // view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // After these assignments, any activity code that reads a bound field sees null rather than
      // a stale view.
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

      // Each listener is detached before its saved view is dropped, because afterwards no
      // reference would remain to call setOnClickListener(null) on.
      mAdd1TvView.setOnClickListener(null);
      mAdd1TvView = null;
      mAdd1DetailsView.setOnClickListener(null);
      mAdd1DetailsView = null;
      mAdd2TvView.setOnClickListener(null);
      mAdd2TvView = null;
      mAdd2DetailsView.setOnClickListener(null);
      mAdd2DetailsView = null;
      mAdd3TvView.setOnClickListener(null);
      mAdd3TvView = null;
      mAdd3DetailsView.setOnClickListener(null);
      mAdd3DetailsView = null;
      mAdd1RetractView.setOnClickListener(null);
      mAdd1RetractView = null;
      mAdd2RetractView.setOnClickListener(null);
      mAdd2RetractView = null;
      mAdd3RetractView.setOnClickListener(null);
      mAdd3RetractView = null;
      mSaveView.setOnClickListener(null);
      mSaveView = null;

      // Cleared last; from here on this unbinder is spent and any further unbind throws.
      this.target = null;
    }
  }
}
