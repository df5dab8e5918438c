/*
 * Wires the ranking fragment's views to its fields and sends their clicks to one handler. bind
 * creates an InnerUnbinder. Its constructor finds each view by id in the given source, casts it
 * into the matching field of the target fragment, and gives twenty-four of the views a debounced
 * click listener that calls target.onViewClicked. The unbinder keeps its own references to those
 * clickable views. unbind uses them to clear every target field, detach each listener and drop the
 * target. After that, a second unbind throws.
 */
package com.zalnomex.xmind.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binder for EmployeeRankingFragment and its subclasses. It holds no state itself; all state for
 * one binding lives in the InnerUnbinder that bind returns.
 */
public class EmployeeRankingFragment$$ViewBinder<T extends EmployeeRankingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens inside the unbinder's constructor. So when bind returns, every listed
    // field of target is set, or an exception has already been thrown for a missing or mistyped
    // view.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds one binding: the target plus the clickable views. It needs those views again at unbind
   * time because the target's own fields are cleared before the listeners are removed.
   */
  protected static class InnerUnbinder<T extends EmployeeRankingFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to mean the binding is already
     * cleared.
     */
    protected T target;

    /**
     * Each of these mirrors a clickable target field. They exist only so unbind can call
     * setOnClickListener(null) on the same view the listener was registered on.
     */
    private View viewDataTextTv;

    private View viewTimeMonthTv;

    private View viewTimeDataTv;

    private View viewTimeTv;

    private View viewDataBtnTv;

    private View viewTbBdLl;

    private View viewTbBsLl;

    private View viewTbQgLl;

    private View viewTbCzTv;

    private View viewTbXfTv;

    private View viewTbXhTv;

    private View viewTbCzhuoTv;

    private View viewIv2;

    private View viewTv2;

    private View viewIv1;

    private View viewTv1;

    private View viewIv3;

    private View viewTv3;

    private View viewNameTv2;

    private View viewConTv2;

    private View viewNameTv1;

    private View viewConTv1;

    private View viewNameTv3;

    private View viewConTv3;

    /**
     * source is the root the Finder searches, and every lookup is required. If the layout lacks
     * any of these ids, construction stops part-way, and the fields assigned before that point
     * stay set on the target.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // One local is reused for each clickable view: looked up, cast into the target field,
      // remembered in the unbinder, then given a listener.
      View view;
      // The description string names the field and the handler; the Finder uses it to report an id
      // that is not found.
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_data_text_tv, "field 'mDataTextTv' and method 'onViewClicked'");
      // castView converts the view to the declared type of the target field, here TextView. A
      // layout view of an incompatible class fails here rather than at first use.
      target.mDataTextTv = finder.castView(view, R.id.new_employeeranking_layout_data_text_tv, "field 'mDataTextTv'");
      viewDataTextTv = view;
      // DebouncingOnClickListener collapses rapid repeated taps so onViewClicked sees one call.
      // The anonymous class captures target, which is why unbind must remove it.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Every clickable view shares this one handler, which tells them apart by v.getId(). An
          // id bound here does something only if the handler's switch has a case for it that acts.
          target.onViewClicked(v);
        }
      });
      // Month label; in onViewClicked it opens the month picker, or first loads the month list
      // when none is cached.
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_time_month_tv, "field 'mTimeMonthTv' and method 'onViewClicked'");
      target.mTimeMonthTv = finder.castView(view, R.id.new_employeeranking_layout_time_month_tv, "field 'mTimeMonthTv'");
      viewTimeMonthTv = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // The date label's case in onViewClicked does nothing, but it still gets a listener because
      // its id is in the handler's id set.
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_time_data_tv, "field 'mTimeDataTv' and method 'onViewClicked'");
      target.mTimeDataTv = finder.castView(view, R.id.new_employeeranking_layout_time_data_tv, "field 'mTimeDataTv'");
      viewTimeDataTv = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // Also listed in the handler's id set with an empty case, so clicks reach onViewClicked and
      // stop there.
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_time_tv, "field 'mTimeTv' and method 'onViewClicked'");
      target.mTimeTv = finder.castView(view, R.id.new_employeeranking_layout_time_tv, "field 'mTimeTv'");
      viewTimeTv = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // Day/month toggle; onViewClicked flips the mode, resets time and refetches.
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_data_btn_tv, "field 'mDataBtnTv' and method 'onViewClicked'");
      target.mDataBtnTv = finder.castView(view, R.id.new_employeeranking_layout_data_btn_tv, "field 'mDataBtnTv'");
      viewDataBtnTv = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // These three targets are LinearLayout fields, so the whole tab row is clickable, not just
      // its icon or label.
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_tb_bd_ll, "field 'mTbBdLl' and method 'onViewClicked'");
      target.mTbBdLl = finder.castView(view, R.id.new_employeeranking_layout_tb_bd_ll, "field 'mTbBdLl'");
      viewTbBdLl = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_tb_bs_ll, "field 'mTbBsLl' and method 'onViewClicked'");
      target.mTbBsLl = finder.castView(view, R.id.new_employeeranking_layout_tb_bs_ll, "field 'mTbBsLl'");
      viewTbBsLl = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_tb_qg_ll, "field 'mTbQgLl' and method 'onViewClicked'");
      target.mTbQgLl = finder.castView(view, R.id.new_employeeranking_layout_tb_qg_ll, "field 'mTbQgLl'");
      viewTbQgLl = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // The next four are RelativeLayout fields despite the Tv suffix, so castView must produce a
      // RelativeLayout.
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_tb_cz_tv, "field 'mTbCzTv' and method 'onViewClicked'");
      target.mTbCzTv = finder.castView(view, R.id.new_employeeranking_layout_tb_cz_tv, "field 'mTbCzTv'");
      viewTbCzTv = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_tb_xf_tv, "field 'mTbXfTv' and method 'onViewClicked'");
      target.mTbXfTv = finder.castView(view, R.id.new_employeeranking_layout_tb_xf_tv, "field 'mTbXfTv'");
      viewTbXfTv = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_tb_xh_tv, "field 'mTbXhTv' and method 'onViewClicked'");
      target.mTbXhTv = finder.castView(view, R.id.new_employeeranking_layout_tb_xh_tv, "field 'mTbXhTv'");
      viewTbXhTv = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_tb_czhuo_tv, "field 'mTbCzhuoTv' and method 'onViewClicked'");
      target.mTbCzhuoTv = finder.castView(view, R.id.new_employeeranking_layout_tb_czhuo_tv, "field 'mTbCzhuoTv'");
      viewTbCzhuoTv = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // The podium images are CircleImageView fields on the target, so the view at each of these
      // ids must be that class.
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_iv2, "field 'mIv2' and method 'onViewClicked'");
      target.mIv2 = finder.castView(view, R.id.new_employeeranking_layout_iv2, "field 'mIv2'");
      viewIv2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_tv2, "field 'mTv2' and method 'onViewClicked'");
      target.mTv2 = finder.castView(view, R.id.new_employeeranking_layout_tv2, "field 'mTv2'");
      viewTv2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // Entry 0 of the ranking is drawn into mIv1 and mTv1. Their case in onViewClicked, like the
      // other podium image and score cases, does nothing.
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_iv1, "field 'mIv1' and method 'onViewClicked'");
      target.mIv1 = finder.castView(view, R.id.new_employeeranking_layout_iv1, "field 'mIv1'");
      viewIv1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_tv1, "field 'mTv1' and method 'onViewClicked'");
      target.mTv1 = finder.castView(view, R.id.new_employeeranking_layout_tv1, "field 'mTv1'");
      viewTv1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_iv3, "field 'mIv3' and method 'onViewClicked'");
      target.mIv3 = finder.castView(view, R.id.new_employeeranking_layout_iv3, "field 'mIv3'");
      viewIv3 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_tv3, "field 'mTv3' and method 'onViewClicked'");
      target.mTv3 = finder.castView(view, R.id.new_employeeranking_layout_tv3, "field 'mTv3'");
      viewTv3 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // Podium names and store lines are clickable too. onViewClicked has no case for these ids,
      // so their clicks do nothing.
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_name_tv2, "field 'mNameTv2' and method 'onViewClicked'");
      target.mNameTv2 = finder.castView(view, R.id.new_employeeranking_layout_name_tv2, "field 'mNameTv2'");
      viewNameTv2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_con_tv2, "field 'mConTv2' and method 'onViewClicked'");
      target.mConTv2 = finder.castView(view, R.id.new_employeeranking_layout_con_tv2, "field 'mConTv2'");
      viewConTv2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_name_tv1, "field 'mNameTv1' and method 'onViewClicked'");
      target.mNameTv1 = finder.castView(view, R.id.new_employeeranking_layout_name_tv1, "field 'mNameTv1'");
      viewNameTv1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_con_tv1, "field 'mConTv1' and method 'onViewClicked'");
      target.mConTv1 = finder.castView(view, R.id.new_employeeranking_layout_con_tv1, "field 'mConTv1'");
      viewConTv1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_name_tv3, "field 'mNameTv3' and method 'onViewClicked'");
      target.mNameTv3 = finder.castView(view, R.id.new_employeeranking_layout_name_tv3, "field 'mNameTv3'");
      viewNameTv3 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_con_tv3, "field 'mConTv3' and method 'onViewClicked'");
      target.mConTv3 = finder.castView(view, R.id.new_employeeranking_layout_con_tv3, "field 'mConTv3'");
      viewConTv3 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // From here on, views are bound without listeners. findRequiredViewAsType does the lookup
      // and the cast in one step. No unbinder reference is kept, since there is nothing to detach
      // later.
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_recyclerview, "field 'mRecycler'", RecyclerView.class);
      // Container for the viewer's own row, shown or hidden by the fragment from the response's
      // show flag.
      target.mWrbRl = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_wrb_rl, "field 'mWrbRl'", RelativeLayout.class);
      // Four selection indicators; the fragment's setTbIv shows one and hides the rest.
      target.mTbIv1 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_tb_iv1, "field 'mTbIv1'", ImageView.class);
      target.mTbIv2 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_tb_iv2, "field 'mTbIv2'", ImageView.class);
      target.mTbIv3 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_tb_iv3, "field 'mTbIv3'", ImageView.class);
      target.mTbIv4 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_tb_iv4, "field 'mTbIv4'", ImageView.class);
      target.mTbBdIv = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_tb_bd_iv, "field 'mTbBdIv'", ImageView.class);
      target.mTbBdTv = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_tb_bd_tv, "field 'mTbBdTv'", TextView.class);
      target.mTbBsIv = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_tb_bs_iv, "field 'mTbBsIv'", ImageView.class);
      target.mTbBsTv = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_tb_bs_tv, "field 'mTbBsTv'", TextView.class);
      target.mTbQgIv = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_tb_qg_iv, "field 'mTbQgIv'", ImageView.class);
      target.mTbQgTv = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_tb_qg_tv, "field 'mTbQgTv'", TextView.class);
      // These ids carry a different layout prefix but are searched in the same source. So the
      // fragment's layout must contain views with these ids, for example through an include.
      target.mRankingTv = finder.findRequiredViewAsType(source, R.id.adpter_paihang_layout_ranking_tv, "field 'mRankingTv'", TextView.class);
      target.mTypeIv = finder.findRequiredViewAsType(source, R.id.adpter_paihang_layout_type_iv, "field 'mTypeIv'", ImageView.class);
      target.mNumTv = finder.findRequiredViewAsType(source, R.id.adpter_paihang_layout_num_tv, "field 'mNumTv'", TextView.class);
      target.mImg = finder.findRequiredViewAsType(source, R.id.adpter_paihang_layout_img, "field 'mImg'", CircleImageView.class);
      target.mComTv = finder.findRequiredViewAsType(source, R.id.adpter_paihang_layout_com_tv, "field 'mComTv'", TextView.class);
      target.mRegionTv = finder.findRequiredViewAsType(source, R.id.adpter_paihang_layout_region_tv, "field 'mRegionTv'", TextView.class);
      target.mPriceUtil2Tv = finder.findRequiredViewAsType(source, R.id.adpter_paihang_layout_price_util2_tv, "field 'mPriceUtil2Tv'", TextView.class);
      target.mPriceTv = finder.findRequiredViewAsType(source, R.id.adpter_paihang_layout_price_tv, "field 'mPriceTv'", TextView.class);
      target.mPriceUtil1Tv = finder.findRequiredViewAsType(source, R.id.adpter_paihang_layout_price_util1_tv, "field 'mPriceUtil1Tv'", TextView.class);
      // Unit labels for the three podium slots, switched by the fragment between the count unit
      // and the amount unit.
      target.mUtil1Tv3 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_util1_tv3, "field 'mUtil1Tv3'", TextView.class);
      target.mUtil2Tv3 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_util2_tv3, "field 'mUtil2Tv3'", TextView.class);
      target.mUtil2Tv1 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_util2_tv1, "field 'mUtil2Tv1'", TextView.class);
      target.mUtil1Tv1 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_util1_tv1, "field 'mUtil1Tv1'", TextView.class);
      target.mUtil2Tv2 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_util2_tv2, "field 'mUtil2Tv2'", TextView.class);
      target.mUtil1Tv2 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_util1_tv2, "field 'mUtil1Tv2'", TextView.class);
      // Podium slot containers and the bottom container, made visible, INVISIBLE or GONE depending
      // on how many ranked entries arrive.
      target.ll2 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_ll2, "field 'll2'", LinearLayout.class);
      target.ll1 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_ll1, "field 'll1'", LinearLayout.class);
      target.ll3 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_ll3, "field 'll3'", LinearLayout.class);
      target.llb = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_llb, "field 'llb'", LinearLayout.class);
      // Placeholder container and its text, shown by the fragment when the ranking is empty.
      target.llzw = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_llzw, "field 'llzw'", LinearLayout.class);
      target.mTvzw = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_tvzw, "field 'mTvzw'", TextView.class);
    }

    /**
     * Releases the binding so the fragment no longer holds views after its view hierarchy is gone.
     */
    @Override
    public void unbind() {
      // Read into a local so the null check and all the field writes use one snapshot.
      T target = this.target;
      // Calling unbind twice is an error rather than a no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Target fields are cleared first. The clickable views stay reachable through the unbinder's
      // own fields until their listeners are removed below.
      target.mDataTextTv = null;
      target.mTimeMonthTv = null;
      target.mTimeDataTv = null;
      target.mTimeTv = null;
      target.mDataBtnTv = null;
      target.mTbBdLl = null;
      target.mTbBsLl = null;
      target.mTbQgLl = null;
      target.mTbCzTv = null;
      target.mTbXfTv = null;
      target.mTbXhTv = null;
      target.mTbCzhuoTv = null;
      target.mIv2 = null;
      target.mTv2 = null;
      target.mIv1 = null;
      target.mTv1 = null;
      target.mIv3 = null;
      target.mTv3 = null;
      target.mNameTv2 = null;
      target.mConTv2 = null;
      target.mNameTv1 = null;
      target.mConTv1 = null;
      target.mNameTv3 = null;
      target.mConTv3 = null;
      // Views bound without a click listener need only their field cleared.
      target.mRecycler = null;
      target.mWrbRl = null;
      target.mTbIv1 = null;
      target.mTbIv2 = null;
      target.mTbIv3 = null;
      target.mTbIv4 = null;
      target.mTbBdIv = null;
      target.mTbBdTv = null;
      target.mTbBsIv = null;
      target.mTbBsTv = null;
      target.mTbQgIv = null;
      target.mTbQgTv = null;
      target.mRankingTv = null;
      target.mTypeIv = null;
      target.mNumTv = null;
      target.mImg = null;
      target.mComTv = null;
      target.mRegionTv = null;
      target.mPriceUtil2Tv = null;
      target.mPriceTv = null;
      target.mPriceUtil1Tv = null;
      target.mUtil1Tv3 = null;
      target.mUtil2Tv3 = null;
      target.mUtil2Tv1 = null;
      target.mUtil1Tv1 = null;
      target.mUtil2Tv2 = null;
      target.mUtil1Tv2 = null;
      target.ll2 = null;
      target.ll1 = null;
      target.ll3 = null;
      target.llb = null;
      target.llzw = null;
      target.mTvzw = null;

      // Removing each listener drops the anonymous class that captured target; nulling the field
      // afterwards lets the view be collected.
      viewDataTextTv.setOnClickListener(null);
      viewDataTextTv = null;
      viewTimeMonthTv.setOnClickListener(null);
      viewTimeMonthTv = null;
      viewTimeDataTv.setOnClickListener(null);
      viewTimeDataTv = null;
      viewTimeTv.setOnClickListener(null);
      viewTimeTv = null;
      viewDataBtnTv.setOnClickListener(null);
      viewDataBtnTv = null;
      viewTbBdLl.setOnClickListener(null);
      viewTbBdLl = null;
      viewTbBsLl.setOnClickListener(null);
      viewTbBsLl = null;
      viewTbQgLl.setOnClickListener(null);
      viewTbQgLl = null;
      viewTbCzTv.setOnClickListener(null);
      viewTbCzTv = null;
      viewTbXfTv.setOnClickListener(null);
      viewTbXfTv = null;
      viewTbXhTv.setOnClickListener(null);
      viewTbXhTv = null;
      viewTbCzhuoTv.setOnClickListener(null);
      viewTbCzhuoTv = null;
      viewIv2.setOnClickListener(null);
      viewIv2 = null;
      viewTv2.setOnClickListener(null);
      viewTv2 = null;
      viewIv1.setOnClickListener(null);
      viewIv1 = null;
      viewTv1.setOnClickListener(null);
      viewTv1 = null;
      viewIv3.setOnClickListener(null);
      viewIv3 = null;
      viewTv3.setOnClickListener(null);
      viewTv3 = null;
      viewNameTv2.setOnClickListener(null);
      viewNameTv2 = null;
      viewConTv2.setOnClickListener(null);
      viewConTv2 = null;
      viewNameTv1.setOnClickListener(null);
      viewNameTv1 = null;
      viewConTv1.setOnClickListener(null);
      viewConTv1 = null;
      viewNameTv3.setOnClickListener(null);
      viewNameTv3 = null;
      viewConTv3.setOnClickListener(null);
      viewConTv3 = null;

      // Set last; from here on, any further unbind call throws the IllegalStateException above.
      this.target = null;
    }
  }
}
