/*
 * Wires the refund-application screen's views into the activity's fields and routes clicks on the
 * submit button to onViewClicked. bind creates an InnerUnbinder, and its constructor does every
 * lookup at once. unbind reverses that by nulling the same fields and detaching the click
 * listener, and it may run only once.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class OrderApplyRefundActivity$$ViewBinder<T extends com.zalnomex.xmind.ui.activity.workbench.OrderApplyRefundActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity and the one view that carries a listener, so unbind can undo both.
   */
  protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.activity.workbench.OrderApplyRefundActivity> implements Unbinder {
    protected T target;

    private View mBtnTvView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup throws, naming the field, when the layout lacks the id or the view
      // has another type, so layout and field declarations must change together.
      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.activity_order_apply_refund_recyclerview, "field 'mRecycler'", RecyclerView.class);
      target.mSymbolTv = finder.findRequiredViewAsType(source, R.id.activity_order_apply_refund_symbol_tv, "field 'mSymbolTv'", TextView.class);
      target.mPriceEt = finder.findRequiredViewAsType(source, R.id.activity_order_apply_refund_price_et, "field 'mPriceEt'", EditText.class);
      target.mPriceTv = finder.findRequiredViewAsType(source, R.id.activity_order_apply_refund_price_tv, "field 'mPriceTv'", TextView.class);
      target.mRemarksEt = finder.findRequiredViewAsType(source, R.id.activity_order_apply_refund_remarks_et, "field 'mRemarksEt'", EditText.class);
      // The button is found untyped first because the same view object is cast into mBtnTv and
      // also kept in mBtnTvView so its listener can be detached later.
      View view = finder.findRequiredView(source, R.id.activity_order_apply_refund_btn_tv, "field 'mBtnTv' and method 'onViewClicked'");
      target.mBtnTv = finder.castView(view, R.id.activity_order_apply_refund_btn_tv, "field 'mBtnTv'");
      mBtnTvView = view;
      // The debouncing listener drops further clicks until the main thread has processed the first
      // one, on top of onViewClicked disabling the button itself.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked();
        }
      });
      target.mBtnLlayout = finder.findRequiredViewAsType(source, R.id.activity_order_apply_refund_btn_llayout, "field 'mBtnLlayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.mRecycler = null;
      target.mSymbolTv = null;
      target.mPriceEt = null;
      target.mPriceTv = null;
      target.mRemarksEt = null;
      target.mBtnTv = null;
      target.mBtnLlayout = null;

      // Clearing the listener drops the anonymous class's captured reference to target, so the
      // view no longer reaches the activity.
      mBtnTvView.setOnClickListener(null);
      mBtnTvView = null;

      this.target = null;
    }
  }
}
