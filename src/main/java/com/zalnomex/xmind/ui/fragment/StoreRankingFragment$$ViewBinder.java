/*
 * Binds the ranking fragment's views to its fields, wires their click handling, and undoes both
 * when asked. bind creates an InnerUnbinder whose constructor does all the work. Each clickable
 * view is looked up, cast to its field type, assigned to the target, kept in a private field and
 * given a listener that forwards to target.onViewClicked. The other views are only looked up with
 * a type check and assigned. unbind must run once after bind: it clears every target field,
 * detaches the kept listeners and drops the target, and a second call throws.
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
 * Binder for StoreRankingFragment; the type bound T lets the same code assign fields on any
 * subclass instance.
 */
public class StoreRankingFragment$$ViewBinder<T extends StoreRankingFragment> implements ViewBinder<T> {
  /**
   * source is what the finder searches for views. All lookups and listener wiring happen inside
   * the returned object's constructor, so when bind returns, either every field is set or an
   * exception has already been thrown.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Each call builds a fresh InnerUnbinder, which the caller keeps so it can call unbind later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target plus one reference per clickable view, which is what unbind needs to
   * reverse the binding. Being a static nested class, it carries no reference to an outer binder
   * instance.
   */
  protected static class InnerUnbinder<T extends StoreRankingFragment> implements Unbinder {
    /**
     * Assigned in the constructor and set to null as the last step of unbind; a null value is how
     * unbind detects that the bindings were already cleared.
     */
    protected T target;

    /**
     * This field and the view fields below each keep one clickable view so unbind can remove its
     * listener. unbind nulls the target's own fields before it reaches the listeners, so these
     * private copies are the references it uses for that step.
     */
    private View viewDataText;

    private View viewTimeMonth;

    private View viewTimeData;

    private View viewTime;

    private View viewDataBtn;

    private View viewTbBs;

    private View viewTbQg;

    private View viewTbCz;

    private View viewTbXf;

    private View viewTbXh;

    private View viewTbCzhuo;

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
     * Binding runs in a fixed sequence: 23 clickable views first, then the typed non-clickable
     * ones. If a required id is absent from source, the finder throws and the constructor stops
     * partway, leaving the target fields assigned up to that point.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails instead of returning null when the id is missing. The description
      // string names both the field and the click method, so the failure message points at what
      // needed the view.
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_data_text_tv, "field 'mDataTextTv' and method 'onViewClicked'");
      // castView returns the same view typed as the field's declared type, so a layout element of
      // the wrong class fails here at bind time instead of at first use.
      target.mDataTextTv = finder.castView(view, R.id.new_employeeranking_layout_data_text_tv, "field 'mDataTextTv'");
      // Kept for unbind, which nulls mDataTextTv on the target before it detaches this view's
      // listener.
      viewDataText = view;
      // DebouncingOnClickListener filters rapid repeat clicks and then calls doClick. Every
      // clickable view in this constructor gets its own instance with the same body.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // All 23 listeners call the same target method, so the fragment has to tell the views
          // apart by view.getId().
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_time_month_tv, "field 'mTimeMonthTv' and method 'onViewClicked'");
      target.mTimeMonthTv = finder.castView(view, R.id.new_employeeranking_layout_time_month_tv, "field 'mTimeMonthTv'");
      viewTimeMonth = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // The day-date and month labels are both bound and clickable, whichever of the two the
      // fragment currently shows.
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_time_data_tv, "field 'mTimeDataTv' and method 'onViewClicked'");
      target.mTimeDataTv = finder.castView(view, R.id.new_employeeranking_layout_time_data_tv, "field 'mTimeDataTv'");
      viewTimeData = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_time_tv, "field 'mTimeTv' and method 'onViewClicked'");
      target.mTimeTv = finder.castView(view, R.id.new_employeeranking_layout_time_tv, "field 'mTimeTv'");
      viewTime = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // The day/month toggle is wired like the others; its mode state lives on the target, not in
      // this object.
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_data_btn_tv, "field 'mDataBtnTv' and method 'onViewClicked'");
      target.mDataBtnTv = finder.castView(view, R.id.new_employeeranking_layout_data_btn_tv, "field 'mDataBtnTv'");
      viewDataBtn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // The two range tabs are LinearLayout fields on the target. castView adapts to that type, so
      // the lookup code is the same as for the text views.
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_tb_bs_ll, "field 'mTbBsLl' and method 'onViewClicked'");
      target.mTbBsLl = finder.castView(view, R.id.new_employeeranking_layout_tb_bs_ll, "field 'mTbBsLl'");
      viewTbBs = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_tb_qg_ll, "field 'mTbQgLl' and method 'onViewClicked'");
      target.mTbQgLl = finder.castView(view, R.id.new_employeeranking_layout_tb_qg_ll, "field 'mTbQgLl'");
      viewTbQg = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // Although these ids end in tv, the target declares the four tab fields as RelativeLayout,
      // and the cast follows the field type.
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_tb_cz_tv, "field 'mTbCzTv' and method 'onViewClicked'");
      target.mTbCzTv = finder.castView(view, R.id.new_employeeranking_layout_tb_cz_tv, "field 'mTbCzTv'");
      viewTbCz = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_tb_xf_tv, "field 'mTbXfTv' and method 'onViewClicked'");
      target.mTbXfTv = finder.castView(view, R.id.new_employeeranking_layout_tb_xf_tv, "field 'mTbXfTv'");
      viewTbXf = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_tb_xh_tv, "field 'mTbXhTv' and method 'onViewClicked'");
      target.mTbXhTv = finder.castView(view, R.id.new_employeeranking_layout_tb_xh_tv, "field 'mTbXhTv'");
      viewTbXh = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      view = finder.findRequiredView(source, R.id.new_employeeranking_layout_tb_czhuo_tv, "field 'mTbCzhuoTv' and method 'onViewClicked'");
      target.mTbCzhuoTv = finder.castView(view, R.id.new_employeeranking_layout_tb_czhuo_tv, "field 'mTbCzhuoTv'");
      viewTbCzhuo = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // The avatar and value views of the three podium slots are clickable too. The slot order 2,
      // 1, 3 follows the field declarations and does not affect behavior, since each lookup is
      // independent.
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
      // The names and address lines of the three podium slots close the clickable group; no view
      // after this point receives a listener.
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
      // From here on, views are only looked up and type-checked. findRequiredViewAsType combines
      // the required lookup with the cast, and no reference is kept here because there is no
      // listener to remove later.
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_recyclerview, "field 'mRecycler'", RecyclerView.class);
      target.mWrbRl = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_wrb_rl, "field 'mWrbRl'", RelativeLayout.class);
      target.mTbIv1 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_tb_iv1, "field 'mTbIv1'", ImageView.class);
      target.mTbIv2 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_tb_iv2, "field 'mTbIv2'", ImageView.class);
      target.mTbIv3 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_tb_iv3, "field 'mTbIv3'", ImageView.class);
      target.mTbIv4 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_tb_iv4, "field 'mTbIv4'", ImageView.class);
      target.mTbBsIv = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_tb_bs_iv, "field 'mTbBsIv'", ImageView.class);
      target.mTbBsTv = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_tb_bs_tv, "field 'mTbBsTv'", TextView.class);
      target.mTbQgIv = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_tb_qg_iv, "field 'mTbQgIv'", ImageView.class);
      target.mTbQgTv = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_tb_qg_tv, "field 'mTbQgTv'", TextView.class);
      // These ids carry a different prefix from the rest but are searched in the same source. The
      // fragment's layout must therefore contain views with these ids too, or binding throws.
      target.mRankingTv = finder.findRequiredViewAsType(source, R.id.adpter_paihang_layout_ranking_tv, "field 'mRankingTv'", TextView.class);
      target.mTypeIv = finder.findRequiredViewAsType(source, R.id.adpter_paihang_layout_type_iv, "field 'mTypeIv'", ImageView.class);
      target.mNumTv = finder.findRequiredViewAsType(source, R.id.adpter_paihang_layout_num_tv, "field 'mNumTv'", TextView.class);
      target.mImg = finder.findRequiredViewAsType(source, R.id.adpter_paihang_layout_img, "field 'mImg'", CircleImageView.class);
      target.mComTv = finder.findRequiredViewAsType(source, R.id.adpter_paihang_layout_com_tv, "field 'mComTv'", TextView.class);
      target.mRegionTv = finder.findRequiredViewAsType(source, R.id.adpter_paihang_layout_region_tv, "field 'mRegionTv'", TextView.class);
      target.mPriceUtil2Tv = finder.findRequiredViewAsType(source, R.id.adpter_paihang_layout_price_util2_tv, "field 'mPriceUtil2Tv'", TextView.class);
      target.mPriceTv = finder.findRequiredViewAsType(source, R.id.adpter_paihang_layout_price_tv, "field 'mPriceTv'", TextView.class);
      target.mPriceUtil1Tv = finder.findRequiredViewAsType(source, R.id.adpter_paihang_layout_price_util1_tv, "field 'mPriceUtil1Tv'", TextView.class);
      target.mUtil1Tv3 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_util1_tv3, "field 'mUtil1Tv3'", TextView.class);
      target.mUtil2Tv3 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_util2_tv3, "field 'mUtil2Tv3'", TextView.class);
      target.mUtil2Tv1 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_util2_tv1, "field 'mUtil2Tv1'", TextView.class);
      target.mUtil1Tv1 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_util1_tv1, "field 'mUtil1Tv1'", TextView.class);
      target.mUtil2Tv2 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_util2_tv2, "field 'mUtil2Tv2'", TextView.class);
      target.mUtil1Tv2 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_util1_tv2, "field 'mUtil1Tv2'", TextView.class);
      // ll1 to ll3, llb and the llzw/mTvzw pair are the containers the fragment shows or hides
      // depending on how many entries a response has.
      target.ll2 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_ll2, "field 'll2'", LinearLayout.class);
      target.ll1 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_ll1, "field 'll1'", LinearLayout.class);
      target.ll3 = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_ll3, "field 'll3'", LinearLayout.class);
      target.llb = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_llb, "field 'llb'", LinearLayout.class);
      target.llzw = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_llzw, "field 'llzw'", LinearLayout.class);
      target.mTvzw = finder.findRequiredViewAsType(source, R.id.new_employeeranking_layout_tvzw, "field 'mTvzw'", TextView.class);
    }

    /**
     * Reverses the constructor in three steps: target fields first, then listeners, then the
     * target itself.
     */
    @Override
    public void unbind() {
      // A second call finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // All 54 bound fields are cleared, clickable and non-clickable alike, so the fragment holds
      // no view references after unbind. Fragment code that touches these fields afterwards would
      // read null.
      target.mDataTextTv = null;
      target.mTimeMonthTv = null;
      target.mTimeDataTv = null;
      target.mTimeTv = null;
      target.mDataBtnTv = null;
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
      target.mRecycler = null;
      target.mWrbRl = null;
      target.mTbIv1 = null;
      target.mTbIv2 = null;
      target.mTbIv3 = null;
      target.mTbIv4 = null;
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

      // Each listener is an anonymous class that captures target, so removing it breaks the link
      // from the view back to the fragment. The private field is then dropped as well.
      viewDataText.setOnClickListener(null);
      viewDataText = null;
      viewTimeMonth.setOnClickListener(null);
      viewTimeMonth = null;
      viewTimeData.setOnClickListener(null);
      viewTimeData = null;
      viewTime.setOnClickListener(null);
      viewTime = null;
      viewDataBtn.setOnClickListener(null);
      viewDataBtn = null;
      viewTbBs.setOnClickListener(null);
      viewTbBs = null;
      viewTbQg.setOnClickListener(null);
      viewTbQg = null;
      viewTbCz.setOnClickListener(null);
      viewTbCz = null;
      viewTbXf.setOnClickListener(null);
      viewTbXf = null;
      viewTbXh.setOnClickListener(null);
      viewTbXh = null;
      viewTbCzhuo.setOnClickListener(null);
      viewTbCzhuo = null;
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

      // Done last, so the check at the top of unbind trips only after every field and listener
      // above has been cleared.
      this.target = null;
    }
  }
}
