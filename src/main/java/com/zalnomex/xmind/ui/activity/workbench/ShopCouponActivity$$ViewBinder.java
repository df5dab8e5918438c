/*
 * Binds the coupon screen's views to the activity's fields by resource id and wires the no-coupon
 * row to a debounced click that calls onViewClicked. All lookups happen when bind creates the
 * unbinder. unbind later clears those fields and the row's listener, and may run only once per
 * binding.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCouponActivity$$ViewBinder<T extends com.zalnomex.xmind.ui.activity.workbench.ShopCouponActivity> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		// Binding runs inside the unbinder's constructor, so the layout must already be inflated
		// in source when bind is called.
		return new InnerUnbinder<>(target, finder, source);
	}

	protected static class InnerUnbinder<T extends com.zalnomex.xmind.ui.activity.workbench.ShopCouponActivity> implements Unbinder {
		protected T target;

		/**
		 * Kept only so unbind can detach the click listener from the row after the target's field
		 * has been cleared.
		 */
		private View noUseCouponLlView;

		protected InnerUnbinder(final T target, Finder finder, Object source) {
			this.target = target;

			View view;
			// findRequiredView fails if the id is missing from the layout, and the description
			// string names the field and method in that failure message.
			view = finder.findRequiredView(source, R.id.act_shop_coupon_no_use_ll, "field 'mNoUseCouponLl' and method 'onViewClicked'");
			target.mNoUseCouponLl = (LinearLayout) finder.castView(view, R.id.act_shop_coupon_no_use_ll, "field 'mNoUseCouponLl'");
			noUseCouponLlView = view;
			// The debouncing listener drops further clicks that arrive in quick succession, so a
			// double tap posts one result, not two.
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onViewClicked();
				}
			});
			target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
			target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
			target.mNoUseCouponCkb = finder.findRequiredViewAsType(source, R.id.act_shop_coupon_no_use_ckb, "field 'mNoUseCouponCkb'", CheckBox.class);
			target.mRecycler = finder.findRequiredViewAsType(source, R.id.act_shop_coupon_recycler, "field 'mRecycler'", RecyclerView.class);
		}

		@Override
		public void unbind() {
			T target = this.target;
			// target is set to null at the end of unbind, so a second call fails here instead of
			// clearing twice.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			target.mNoUseCouponLl = null;
			target.refreshLayout = null;
			target.mTitle = null;
			target.mNoUseCouponCkb = null;
			target.mRecycler = null;

			// Removing the listener releases the anonymous class's hold on the target activity.
			noUseCouponLlView.setOnClickListener(null);
			noUseCouponLlView = null;

			this.target = null;
		}
	}
}
