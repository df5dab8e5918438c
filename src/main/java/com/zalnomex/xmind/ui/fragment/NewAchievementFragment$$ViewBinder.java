/*
 * Connects a NewAchievementFragment to its inflated layout and later disconnects it. bind hands
 * the Finder, target and source to InnerUnbinder, whose constructor looks up every required id,
 * casts it and stores it in the matching target field. For thirteen of those views it also
 * installs a debouncing click listener that forwards to target.onViewClicked. The returned
 * Unbinder keeps those thirteen views so that unbind can remove their listeners, null every target
 * field and then drop the target, after which a second unbind call throws.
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
import com.zalnomex.xmind.customview.piechart.MyPieChartView;

/**
 * Typed on T so the same binder serves any subclass of the fragment; the fragment's bound fields
 * must stay non-private, because the assignments below write them directly from this class in the
 * same package.
 */
public class NewAchievementFragment$$ViewBinder<T extends NewAchievementFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen inside the constructor, so when this returns every bound field is already
    // set, or an exception has already been thrown.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the binding state for one target: the target itself plus the views that carry listeners,
   * which are exactly the views unbind must detach.
   */
  protected static class InnerUnbinder<T extends NewAchievementFragment> implements Unbinder {
    protected T target;

    /**
     * Like the twelve fields after it, keeps a view that receives a listener in the constructor,
     * so unbind can later call setOnClickListener(null) on it.
     */
    private View monthLlClickView;

    private View dataBtnClickView;

    private View monthBtnClickView;

    private View czQyjPriceLlClickView;

    private View czDkPriceLlClickView;

    private View xfQyjPriceLlClickView;

    private View xfDkPriceLlClickView;

    private View xfQtPriceLlClickView;

    private View tkQyjPriceLlClickView;

    private View tkDkPriceLlClickView;

    private View tkQtPriceLlClickView;

    private View hxPriceLlClickView;

    private View xhPriceLlClickView;

    /**
     * Each findRequired call fails, with the quoted description in its message, when the id is
     * absent from source or the view has the wrong type. Binding therefore stops at the first bad
     * view, and fields assigned before it stay assigned.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Scratch reference reused for each clickable view. It is looked up uncast so the same
      // object can be cast into the fragment field and also kept for listener removal.
      View view;
      // Views with no click handler are fetched and cast in one step with findRequiredViewAsType.
      target.pieChartView1 = finder.findRequiredViewAsType(source, R.id.piechart_view1, "field 'pieChartView1'", MyPieChartView.class);
      target.pieChartView2 = finder.findRequiredViewAsType(source, R.id.piechart_view2, "field 'pieChartView2'", MyPieChartView.class);
      target.pieChartView3 = finder.findRequiredViewAsType(source, R.id.piechart_view3, "field 'pieChartView3'", MyPieChartView.class);
      target.mLinearLayout = finder.findRequiredViewAsType(source, R.id.new_achievement_layout_ll, "field 'mLinearLayout'", LinearLayout.class);
      target.mDataTv = finder.findRequiredViewAsType(source, R.id.layout_report_time_data_tv, "field 'mDataTv'", TextView.class);
      target.mMonthTv = finder.findRequiredViewAsType(source, R.id.layout_report_time_month_tv, "field 'mMonthTv'", TextView.class);
      target.mTimeTv = finder.findRequiredViewAsType(source, R.id.layout_report_time_tv, "field 'mTimeTv'", TextView.class);
      // Clickable views take two steps, find then castView, because the uncast View is also stored
      // and given a listener. The LinearLayout cast must match the field type declared in the
      // fragment.
      view = finder.findRequiredView(source, R.id.layout_report_time_month_ll, "field 'mMonthLl' and method 'onViewClicked'");
      target.mMonthLl = (LinearLayout) finder.castView(view, R.id.layout_report_time_month_ll, "field 'mMonthLl'");
      monthLlClickView = view;
      // Butter Knife's debouncing listener drops a tap that arrives, on this or any other
      // debouncing listener, before clicks are re-enabled after the previous one; otherwise it
      // calls doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every clickable view forwards to the same method, which tells them apart by view id,
          // so a new clickable id also needs its own case there.
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_report_time_data_btn_tv, "field 'mDataBtnTv' and method 'onViewClicked'");
      target.mDataBtnTv = (TextView) finder.castView(view, R.id.layout_report_time_data_btn_tv, "field 'mDataBtnTv'");
      dataBtnClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_report_time_month_btn_tv, "field 'mMonthBtnTv' and method 'onViewClicked'");
      target.mMonthBtnTv = (TextView) finder.castView(view, R.id.layout_report_time_month_btn_tv, "field 'mMonthBtnTv'");
      monthBtnClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Amount text views have no listener; their lookup order only decides which missing id gets
      // reported first.
      target.mAllPriceTv = finder.findRequiredViewAsType(source, R.id.new_achievement_layout_all_price_tv, "field 'mAllPriceTv'", TextView.class);
      target.mCzQyjPriceTv = finder.findRequiredViewAsType(source, R.id.new_achievement_layout_cz_qyj_price_tv, "field 'mCzQyjPriceTv'", TextView.class);
      target.mCzDkPriceTv = finder.findRequiredViewAsType(source, R.id.new_achievement_layout_cz_dk_price_tv, "field 'mCzDkPriceTv'", TextView.class);
      target.mCzDkDpriceTv = finder.findRequiredViewAsType(source, R.id.new_achievement_layout_cz_dk_dprice_tv, "field 'mCzDkDpriceTv'", TextView.class);
      target.mXfQyjPriceTv = finder.findRequiredViewAsType(source, R.id.new_achievement_layout_xf_qyj_price_tv, "field 'mXfQyjPriceTv'", TextView.class);
      target.mXfDkPriceTv = finder.findRequiredViewAsType(source, R.id.new_achievement_layout_xf_dk_price_tv, "field 'mXfDkPriceTv'", TextView.class);
      target.mXfDkDpriceTv = finder.findRequiredViewAsType(source, R.id.new_achievement_layout_xf_dk_dprice_tv, "field 'mXfDkDpriceTv'", TextView.class);
      target.mXfQtPriceTv = finder.findRequiredViewAsType(source, R.id.new_achievement_layout_xf_qt_price_tv, "field 'mXfQtPriceTv'", TextView.class);
      target.mTkQyjPriceTv = finder.findRequiredViewAsType(source, R.id.new_achievement_layout_tk_qyj_price_tv, "field 'mTkQyjPriceTv'", TextView.class);
      target.mTkDkPriceTv = finder.findRequiredViewAsType(source, R.id.new_achievement_layout_tk_dk_price_tv, "field 'mTkDkPriceTv'", TextView.class);
      target.mTkDkDpriceTv = finder.findRequiredViewAsType(source, R.id.new_achievement_layout_tk_dk_dprice_tv, "field 'mTkDkDpriceTv'", TextView.class);
      target.mTkQtPriceTv = finder.findRequiredViewAsType(source, R.id.new_achievement_layout_tk_qt_price_tv, "field 'mTkQtPriceTv'", TextView.class);
      target.mHxPriceTv = finder.findRequiredViewAsType(source, R.id.new_achievement_layout_hx_price_tv, "field 'mHxPriceTv'", TextView.class);
      target.mXhPriceTv = finder.findRequiredViewAsType(source, R.id.new_achievement_layout_xh_price_tv, "field 'mXhPriceTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.new_achievement_layout_cz_qyj_price_ll, "field 'newAchievementLayoutCzQyjPriceLl' and method 'onViewClicked'");
      target.newAchievementLayoutCzQyjPriceLl = (LinearLayout) finder.castView(view, R.id.new_achievement_layout_cz_qyj_price_ll, "field 'newAchievementLayoutCzQyjPriceLl'");
      czQyjPriceLlClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.new_achievement_layout_cz_dk_price_ll, "field 'newAchievementLayoutCzDkPriceLl' and method 'onViewClicked'");
      target.newAchievementLayoutCzDkPriceLl = (LinearLayout) finder.castView(view, R.id.new_achievement_layout_cz_dk_price_ll, "field 'newAchievementLayoutCzDkPriceLl'");
      czDkPriceLlClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.new_achievement_layout_xf_qyj_price_ll, "field 'newAchievementLayoutXfQyjPriceLl' and method 'onViewClicked'");
      target.newAchievementLayoutXfQyjPriceLl = (LinearLayout) finder.castView(view, R.id.new_achievement_layout_xf_qyj_price_ll, "field 'newAchievementLayoutXfQyjPriceLl'");
      xfQyjPriceLlClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.new_achievement_layout_xf_dk_price_ll, "field 'newAchievementLayoutXfDkPriceLl' and method 'onViewClicked'");
      target.newAchievementLayoutXfDkPriceLl = (LinearLayout) finder.castView(view, R.id.new_achievement_layout_xf_dk_price_ll, "field 'newAchievementLayoutXfDkPriceLl'");
      xfDkPriceLlClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.new_achievement_layout_xf_qt_price_ll, "field 'newAchievementLayoutXfQtPriceLl' and method 'onViewClicked'");
      target.newAchievementLayoutXfQtPriceLl = (LinearLayout) finder.castView(view, R.id.new_achievement_layout_xf_qt_price_ll, "field 'newAchievementLayoutXfQtPriceLl'");
      xfQtPriceLlClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.new_achievement_layout_tk_qyj_price_ll, "field 'newAchievementLayoutTkQyjPriceLl' and method 'onViewClicked'");
      target.newAchievementLayoutTkQyjPriceLl = (LinearLayout) finder.castView(view, R.id.new_achievement_layout_tk_qyj_price_ll, "field 'newAchievementLayoutTkQyjPriceLl'");
      tkQyjPriceLlClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.new_achievement_layout_tk_dk_price_ll, "field 'newAchievementLayoutTkDkPriceLl' and method 'onViewClicked'");
      target.newAchievementLayoutTkDkPriceLl = (LinearLayout) finder.castView(view, R.id.new_achievement_layout_tk_dk_price_ll, "field 'newAchievementLayoutTkDkPriceLl'");
      tkDkPriceLlClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.new_achievement_layout_tk_qt_price_ll, "field 'newAchievementLayoutTkQtPriceLl' and method 'onViewClicked'");
      target.newAchievementLayoutTkQtPriceLl = (LinearLayout) finder.castView(view, R.id.new_achievement_layout_tk_qt_price_ll, "field 'newAchievementLayoutTkQtPriceLl'");
      tkQtPriceLlClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.new_achievement_layout_hx_price_ll, "field 'newAchievementLayoutHxPriceLl' and method 'onViewClicked'");
      // This view and the xh view are cast to CardView rather than LinearLayout, to match their
      // field types. A layout that changes either container type makes castView throw here.
      target.newAchievementLayoutHxPriceLl = (CardView) finder.castView(view, R.id.new_achievement_layout_hx_price_ll, "field 'newAchievementLayoutHxPriceLl'");
      hxPriceLlClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Bound between the two card lookups; unbind nulls it in the same relative position, and the
      // order carries no other meaning.
      target.mXhCxpriceTv = finder.findRequiredViewAsType(source, R.id.new_achievement_layout_xh_cxprice_tv, "field 'mXhCxpriceTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.new_achievement_layout_xh_price_ll, "field 'newAchievementLayoutXhPriceLl' and method 'onViewClicked'");
      target.newAchievementLayoutXhPriceLl = (CardView) finder.castView(view, R.id.new_achievement_layout_xh_price_ll, "field 'newAchievementLayoutXhPriceLl'");
      xhPriceLlClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Undoes the constructor. It clears the target's view fields, removes and forgets the thirteen
     * listeners, and finally nulls target, which is what makes a repeated call fail at the check
     * below.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // The constructor always sets target, so a null here can only mean unbind already ran.
      // Throwing stops a second call before it dereferences the already-null click view fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fragment's fields lets the destroyed views be collected while the fragment
      // lives on; any code that reads these fields after unbind sees null.
      target.pieChartView1 = null;
      target.pieChartView2 = null;
      target.pieChartView3 = null;
      target.mLinearLayout = null;
      target.mDataTv = null;
      target.mMonthTv = null;
      target.mTimeTv = null;
      target.mMonthLl = null;
      target.mDataBtnTv = null;
      target.mMonthBtnTv = null;
      target.mAllPriceTv = null;
      target.mCzQyjPriceTv = null;
      target.mCzDkPriceTv = null;
      target.mCzDkDpriceTv = null;
      target.mXfQyjPriceTv = null;
      target.mXfDkPriceTv = null;
      target.mXfDkDpriceTv = null;
      target.mXfQtPriceTv = null;
      target.mTkQyjPriceTv = null;
      target.mTkDkPriceTv = null;
      target.mTkDkDpriceTv = null;
      target.mTkQtPriceTv = null;
      target.mHxPriceTv = null;
      target.mXhPriceTv = null;
      target.newAchievementLayoutCzQyjPriceLl = null;
      target.newAchievementLayoutCzDkPriceLl = null;
      target.newAchievementLayoutXfQyjPriceLl = null;
      target.newAchievementLayoutXfDkPriceLl = null;
      target.newAchievementLayoutXfQtPriceLl = null;
      target.newAchievementLayoutTkQyjPriceLl = null;
      target.newAchievementLayoutTkDkPriceLl = null;
      target.newAchievementLayoutTkQtPriceLl = null;
      target.newAchievementLayoutHxPriceLl = null;
      target.mXhCxpriceTv = null;
      target.newAchievementLayoutXhPriceLl = null;

      // Each listener is an anonymous class holding the captured target, so removing it stops the
      // views from keeping the fragment reachable. The field is then nulled for the same reason.
      monthLlClickView.setOnClickListener(null);
      monthLlClickView = null;
      dataBtnClickView.setOnClickListener(null);
      dataBtnClickView = null;
      monthBtnClickView.setOnClickListener(null);
      monthBtnClickView = null;
      czQyjPriceLlClickView.setOnClickListener(null);
      czQyjPriceLlClickView = null;
      czDkPriceLlClickView.setOnClickListener(null);
      czDkPriceLlClickView = null;
      xfQyjPriceLlClickView.setOnClickListener(null);
      xfQyjPriceLlClickView = null;
      xfDkPriceLlClickView.setOnClickListener(null);
      xfDkPriceLlClickView = null;
      xfQtPriceLlClickView.setOnClickListener(null);
      xfQtPriceLlClickView = null;
      tkQyjPriceLlClickView.setOnClickListener(null);
      tkQyjPriceLlClickView = null;
      tkDkPriceLlClickView.setOnClickListener(null);
      tkDkPriceLlClickView = null;
      tkQtPriceLlClickView.setOnClickListener(null);
      tkQtPriceLlClickView = null;
      hxPriceLlClickView.setOnClickListener(null);
      hxPriceLlClickView = null;
      xhPriceLlClickView.setOnClickListener(null);
      xhPriceLlClickView = null;

      // Last step, so the null check at the top of unbind only trips once all earlier clearing has
      // completed.
      this.target = null;
    }
  }
}
