/*
 * Binds the views of ProductInstrumentPreparationActivity by their resource ids and sends clicks
 * on its product and instrument header texts to the activity's onViewClicked. bind passes the work
 * to InnerUnbinder. Its constructor looks up and assigns each view field, and its unbind later
 * nulls those fields and detaches the click listeners. unbind must follow bind and may run only
 * once.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

public class ProductInstrumentPreparationActivity$$ViewBinder<T extends ProductInstrumentPreparationActivity> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the two clickable views so that unbind can release exactly what the
   * constructor attached.
   */
  protected static class InnerUnbinder<T extends ProductInstrumentPreparationActivity> implements Unbinder {
    protected T target;

    private View view2131296823;

    private View view2131296821;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The findRequired calls throw when the id is missing from the source, with the quoted
      // description in the message, so a layout without one of these ids fails at bind time.
      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      view = finder.findRequiredView(source, R.id.activity_product_instrument_preparation_product_tv, "field 'mProductTv' and method 'onViewClicked'");
      target.mProductTv = (TextView) finder.castView(view, R.id.activity_product_instrument_preparation_product_tv, "field 'mProductTv'");
      view2131296823 = view;
      // The debouncing listener drops a second click that comes in while the first is still being
      // handled, so one tap toggles select-all once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mProductRecyclerView = finder.findRequiredViewAsType(source, R.id.activity_product_instrument_preparation_product_recyclerView, "field 'mProductRecyclerView'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.activity_product_instrument_preparation_instrument_tv, "field 'mInstrumentTv' and method 'onViewClicked'");
      target.mInstrumentTv = (TextView) finder.castView(view, R.id.activity_product_instrument_preparation_instrument_tv, "field 'mInstrumentTv'");
      view2131296821 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mInstrumentRecyclerView = finder.findRequiredViewAsType(source, R.id.activity_product_instrument_preparation_instrument_recyclerView, "field 'mInstrumentRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and fails here, before it touches any field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.mProductTv = null;
      target.mProductRecyclerView = null;
      target.mInstrumentTv = null;
      target.mInstrumentRecyclerView = null;

      // The listeners are cleared along with the fields because the anonymous listeners capture
      // target and would otherwise keep the activity reachable from its views.
      view2131296823.setOnClickListener(null);
      view2131296823 = null;
      view2131296821.setOnClickListener(null);
      view2131296821 = null;

      this.target = null;
    }
  }
}
