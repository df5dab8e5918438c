/*
 * Binds the views of CustomerReportFragment's layout to the fragment's fields and wires fourteen
 * of them to the fragment's single click handler, then undoes all of it on request. bind creates
 * an InnerUnbinder, and that constructor does every lookup and listener assignment. The returned
 * Unbinder is the handle that releases them. The fragment's view fields and the unbinder's private
 * view fields are the state both halves share. unbind may run only once per bind, and it leaves
 * every bound fragment field null.
 */
package com.zalnomex.xmind.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.piechart.MyPieChartView2;
import com.zalnomex.xmind.customview.piechart.PieView;
import com.zalnomex.xmind.customview.piechart.PieView2;

/**
 * Holds no state. Each call to bind builds a new InnerUnbinder, so each call produces a fresh,
 * independent set of bindings.
 */
public class CustomerReportFragment$$ViewBinder<T extends CustomerReportFragment> implements ViewBinder<T> {
  /**
   * finder and source are passed straight through. Binding is complete when bind returns, because
   * all lookups happen inside the constructor.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and every view that was given a click listener. target doubles as the bound
   * flag: it is non-null while the bindings are live and null after unbind.
   */
  protected static class InnerUnbinder<T extends CustomerReportFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove this view's listener. The fragment's own field for the view
     * is nulled separately.
     */
    private View monthDataLlView;

    private View dataBtnTvView;

    private View monthBtnTvView;

    private View hxBdLlView;

    private View hxXkLlView;

    private View hxSkLlView;

    private View hxFbdLlView;

    private View yxkCardviewView;

    private View lkJhLlView;

    private View lkLsLlView;

    private View rsSklLlView;

    private View rsSkhyLlView;

    /**
     * The views for the xhy and xk layout ids have no field on the fragment, so these two private
     * references are the only handles to them.
     */
    private View xhyLlView;

    private View xkLlView;

    /**
     * Lookups run in layout-id order. The first missing or mistyped view throws, and the fragment
     * fields assigned before it stay set.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      // unbind relies on this field. The listeners below capture the constructor parameter
      // instead, so they still reach the fragment after the field is cleared, which is why unbind
      // also removes them.
      this.target = target;
      // Reused for every view that needs both a fragment field and a listener.
      View view;
      // findRequiredViewAsType throws if the id is absent or the view has a different type. The
      // quoted text names the field in that error.
      target.mDataTv = finder.findRequiredViewAsType(source, R.id.layout_report_time_data_tv, "field 'mDataTv'", TextView.class);
      target.mMonthTv = finder.findRequiredViewAsType(source, R.id.layout_report_time_month_tv, "field 'mMonthTv'", TextView.class);
      target.mTimeTv = finder.findRequiredViewAsType(source, R.id.layout_report_time_tv, "field 'mTimeTv'", TextView.class);
      // For clickable views, the lookup and the cast are split so the same View reference can
      // receive the listener. The description names both the field and the method in case the view
      // is missing.
      view = finder.findRequiredView(source, R.id.layout_report_time_month_ll, "field 'mMonthDataLl' and method 'onViewClicked'");
      target.mMonthDataLl = (LinearLayout) finder.castView(view, R.id.layout_report_time_month_ll, "field 'mMonthDataLl'");
      monthDataLlView = view;
      // DebouncingOnClickListener drops a click that arrives while an earlier one is still
      // pending. Otherwise it forwards to onViewClicked, where the view id selects the action.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_report_time_data_btn_tv, "field 'mDataBtnTv' and method 'onViewClicked'");
      target.mDataBtnTv = (TextView) finder.castView(view, R.id.layout_report_time_data_btn_tv, "field 'mDataBtnTv'");
      dataBtnTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_report_time_month_btn_tv, "field 'mMonthBtnTv' and method 'onViewClicked'");
      target.mMonthBtnTv = (TextView) finder.castView(view, R.id.layout_report_time_month_btn_tv, "field 'mMonthBtnTv'");
      monthBtnTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      // The chart fields are typed to their own custom classes, so the lookup fails here if the
      // layout puts a different chart type at one of these ids.
      target.piechartView1 = finder.findRequiredViewAsType(source, R.id.piechart_view1, "field 'piechartView1'", PieView.class);
      target.mDataLl = finder.findRequiredViewAsType(source, R.id.new_customer_achievement_layout_data_ll, "field 'mDataLl'", LinearLayout.class);
      target.piechartView2 = finder.findRequiredViewAsType(source, R.id.piechart_view2, "field 'piechartView2'", MyPieChartView2.class);
      target.piechartView3 = finder.findRequiredViewAsType(source, R.id.piechart_view3, "field 'piechartView3'", MyPieChartView2.class);
      target.piechartView4 = finder.findRequiredViewAsType(source, R.id.piechart_view4, "field 'piechartView4'", PieView2.class);
      target.mMonthLl = finder.findRequiredViewAsType(source, R.id.new_customer_achievement_layout_month_ll, "field 'mMonthLl'", LinearLayout.class);
      target.mAllPriceTv = finder.findRequiredViewAsType(source, R.id.new_customer_achievement_layout_all_price_tv, "field 'mAllPriceTv'", TextView.class);
      target.mHxBdTv = finder.findRequiredViewAsType(source, R.id.new_customer_achievement_layout_hx_bd_tv, "field 'mHxBdTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.new_customer_achievement_layout_hx_bd_ll, "field 'mHxBdLl' and method 'onViewClicked'");
      target.mHxBdLl = (LinearLayout) finder.castView(view, R.id.new_customer_achievement_layout_hx_bd_ll, "field 'mHxBdLl'");
      hxBdLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.mHxXkTv = finder.findRequiredViewAsType(source, R.id.new_customer_achievement_layout_hx_xk_tv, "field 'mHxXkTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.new_customer_achievement_layout_hx_xk_ll, "field 'mHxXkLl' and method 'onViewClicked'");
      target.mHxXkLl = (LinearLayout) finder.castView(view, R.id.new_customer_achievement_layout_hx_xk_ll, "field 'mHxXkLl'");
      hxXkLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.mHxSkTv = finder.findRequiredViewAsType(source, R.id.new_customer_achievement_layout_hx_sk_tv, "field 'mHxSkTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.new_customer_achievement_layout_hx_sk_ll, "field 'mHxSkLl' and method 'onViewClicked'");
      target.mHxSkLl = (LinearLayout) finder.castView(view, R.id.new_customer_achievement_layout_hx_sk_ll, "field 'mHxSkLl'");
      hxSkLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.mHxFbdTv = finder.findRequiredViewAsType(source, R.id.new_customer_achievement_layout_hx_fbd_tv, "field 'mHxFbdTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.new_customer_achievement_layout_hx_fbd_ll, "field 'mHxFbdLl' and method 'onViewClicked'");
      target.mHxFbdLl = (LinearLayout) finder.castView(view, R.id.new_customer_achievement_layout_hx_fbd_ll, "field 'mHxFbdLl'");
      hxFbdLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.mRsXkTv = finder.findRequiredViewAsType(source, R.id.new_customer_achievement_layout_rs_xk_tv, "field 'mRsXkTv'", TextView.class);
      target.mRsPcTv = finder.findRequiredViewAsType(source, R.id.new_customer_achievement_layout_rs_pc_tv, "field 'mRsPcTv'", TextView.class);
      target.mRsZhyTv = finder.findRequiredViewAsType(source, R.id.new_customer_achievement_layout_rs_zhy_tv, "field 'mRsZhyTv'", TextView.class);
      // This view is a CardView rather than a LinearLayout. castView checks its type the same way
      // as the others.
      view = finder.findRequiredView(source, R.id.new_customer_achievement_layout_yxk_cardview, "field 'mYxkCardview' and method 'onViewClicked'");
      target.mYxkCardview = (CardView) finder.castView(view, R.id.new_customer_achievement_layout_yxk_cardview, "field 'mYxkCardview'");
      yxkCardviewView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.mRsSklTv = finder.findRequiredViewAsType(source, R.id.new_customer_achievement_layout_rs_skl_tv, "field 'mRsSklTv'", TextView.class);
      target.mRsSkhyTv = finder.findRequiredViewAsType(source, R.id.new_customer_achievement_layout_rs_skhy_tv, "field 'mRsSkhyTv'", TextView.class);
      target.mRsLkTv = finder.findRequiredViewAsType(source, R.id.new_customer_achievement_layout_rs_lk_tv, "field 'mRsLkTv'", TextView.class);
      target.mRsLkzTv = finder.findRequiredViewAsType(source, R.id.new_customer_achievement_layout_rs_lkz_tv, "field 'mRsLkzTv'", TextView.class);
      target.mRsHyTv = finder.findRequiredViewAsType(source, R.id.new_customer_achievement_layout_rs_hy_tv, "field 'mRsHyTv'", TextView.class);
      target.mRsM1Tv = finder.findRequiredViewAsType(source, R.id.new_customer_achievement_layout_rs_m1_tv, "field 'mRsM1Tv'", TextView.class);
      target.mRsM3Tv = finder.findRequiredViewAsType(source, R.id.new_customer_achievement_layout_rs_m3_tv, "field 'mRsM3Tv'", TextView.class);
      target.mRsM6Tv = finder.findRequiredViewAsType(source, R.id.new_customer_achievement_layout_rs_m6_tv, "field 'mRsM6Tv'", TextView.class);
      target.mJhLkTv = finder.findRequiredViewAsType(source, R.id.new_customer_achievement_layout_jh_lk_tv, "field 'mJhLkTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.new_customer_achievement_layout_lk_jh_ll, "field 'mLkJhLl' and method 'onViewClicked'");
      target.mLkJhLl = (LinearLayout) finder.castView(view, R.id.new_customer_achievement_layout_lk_jh_ll, "field 'mLkJhLl'");
      lkJhLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.mLsLkTv = finder.findRequiredViewAsType(source, R.id.new_customer_achievement_layout_ls_lk_tv, "field 'mLsLkTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.new_customer_achievement_layout_lk_ls_ll, "field 'mLkLsLl' and method 'onViewClicked'");
      target.mLkLsLl = (LinearLayout) finder.castView(view, R.id.new_customer_achievement_layout_lk_ls_ll, "field 'mLkLsLl'");
      lkLsLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.new_customer_achievement_layout_rs_skl_ll, "field 'mRsSklLl' and method 'onViewClicked'");
      target.mRsSklLl = (LinearLayout) finder.castView(view, R.id.new_customer_achievement_layout_rs_skl_ll, "field 'mRsSklLl'");
      rsSklLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.new_customer_achievement_layout_rs_skhy_ll, "field 'mRsSkhyLl' and method 'onViewClicked'");
      target.mRsSkhyLl = (LinearLayout) finder.castView(view, R.id.new_customer_achievement_layout_rs_skhy_ll, "field 'mRsSkhyLl'");
      rsSkhyLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      // Plain View fields need no cast, but findRequiredView still throws if the id is missing.
      target.mView = finder.findRequiredView(source, R.id.new_customer_achievement_layout_view, "field 'mView'");
      target.mJhM1 = finder.findRequiredView(source, R.id.new_customer_achievement_layout_jh_m1, "field 'mJhM1'");
      target.mJhM3 = finder.findRequiredView(source, R.id.new_customer_achievement_layout_jh_m3, "field 'mJhM3'");
      target.mJhM6 = finder.findRequiredView(source, R.id.new_customer_achievement_layout_jh_m6, "field 'mJhM6'");
      target.mLsM1 = finder.findRequiredView(source, R.id.new_customer_achievement_layout_ls_m1, "field 'mLsM1'");
      target.mLsM3 = finder.findRequiredView(source, R.id.new_customer_achievement_layout_ls_m3, "field 'mLsM3'");
      target.mLsM6 = finder.findRequiredView(source, R.id.new_customer_achievement_layout_ls_m6, "field 'mLsM6'");
      // Only a listener is bound here. The fragment has no field for this view, so the description
      // names the method alone.
      view = finder.findRequiredView(source, R.id.new_customer_achievement_layout_xhy_ll, "method 'onViewClicked'");
      xhyLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.new_customer_achievement_layout_xk_ll, "method 'onViewClicked'");
      xkLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      // A second call fails here, because the first call clears target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Nulling each field drops the fragment's references to views that are being torn down.
      // After this, any dereference of these fields inside the fragment throws
      // NullPointerException.
      target.mDataTv = null;
      target.mMonthTv = null;
      target.mTimeTv = null;
      target.mMonthDataLl = null;
      target.mDataBtnTv = null;
      target.mMonthBtnTv = null;
      target.piechartView1 = null;
      target.mDataLl = null;
      target.piechartView2 = null;
      target.piechartView3 = null;
      target.piechartView4 = null;
      target.mMonthLl = null;
      target.mAllPriceTv = null;
      target.mHxBdTv = null;
      target.mHxBdLl = null;
      target.mHxXkTv = null;
      target.mHxXkLl = null;
      target.mHxSkTv = null;
      target.mHxSkLl = null;
      target.mHxFbdTv = null;
      target.mHxFbdLl = null;
      target.mRsXkTv = null;
      target.mRsPcTv = null;
      target.mRsZhyTv = null;
      target.mYxkCardview = null;
      target.mRsSklTv = null;
      target.mRsSkhyTv = null;
      target.mRsLkTv = null;
      target.mRsLkzTv = null;
      target.mRsHyTv = null;
      target.mRsM1Tv = null;
      target.mRsM3Tv = null;
      target.mRsM6Tv = null;
      target.mJhLkTv = null;
      target.mLkJhLl = null;
      target.mLsLkTv = null;
      target.mLkLsLl = null;
      target.mRsSklLl = null;
      target.mRsSkhyLl = null;
      target.mView = null;
      target.mJhM1 = null;
      target.mJhM3 = null;
      target.mJhM6 = null;
      target.mLsM1 = null;
      target.mLsM3 = null;
      target.mLsM6 = null;

      // Each anonymous listener holds the fragment. Removing it stops a view that is still alive
      // from keeping the fragment reachable, or from calling onViewClicked after unbind.
      monthDataLlView.setOnClickListener(null);
      monthDataLlView = null;
      dataBtnTvView.setOnClickListener(null);
      dataBtnTvView = null;
      monthBtnTvView.setOnClickListener(null);
      monthBtnTvView = null;
      hxBdLlView.setOnClickListener(null);
      hxBdLlView = null;
      hxXkLlView.setOnClickListener(null);
      hxXkLlView = null;
      hxSkLlView.setOnClickListener(null);
      hxSkLlView = null;
      hxFbdLlView.setOnClickListener(null);
      hxFbdLlView = null;
      yxkCardviewView.setOnClickListener(null);
      yxkCardviewView = null;
      lkJhLlView.setOnClickListener(null);
      lkJhLlView = null;
      lkLsLlView.setOnClickListener(null);
      lkLsLlView = null;
      rsSklLlView.setOnClickListener(null);
      rsSklLlView = null;
      rsSkhyLlView.setOnClickListener(null);
      rsSkhyLlView = null;
      xhyLlView.setOnClickListener(null);
      xhyLlView = null;
      xkLlView.setOnClickListener(null);
      xkLlView = null;

      // Cleared last, after every other reference, so the guard at the top catches a repeated
      // call.
      this.target = null;
    }
  }
}
