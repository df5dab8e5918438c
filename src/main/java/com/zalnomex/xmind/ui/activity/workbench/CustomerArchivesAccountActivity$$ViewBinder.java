/*
 * Wires the account screen's views to its fields and its four expand rows to its click handler,
 * then undoes that wiring. bind hands off to InnerUnbinder, whose constructor looks up every view
 * by id in the given source, casts it and stores it into the activity's fields. It also attaches a
 * debouncing click listener to each of the four expand rows, and each listener forwards to
 * onViewClicked. The unbinder keeps its own references to those four rows so unbind can detach
 * their listeners after nulling the activity's fields. unbind may run once per binding; a second
 * call throws.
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
 * Implements ButterKnife's ViewBinder for CustomerArchivesAccountActivity and its subclasses. The
 * type bound lets the constructor write the activity's package-private view fields directly, which
 * works because this class sits in the same package.
 */
public class CustomerArchivesAccountActivity$$ViewBinder<T extends CustomerArchivesAccountActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups happen eagerly inside the InnerUnbinder constructor, so a layout that lacks
        // any listed id fails here, before the activity touches any view.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound activity plus the four clickable rows; the activity reference doubles as the
     * bound/unbound marker that unbind checks.
     */
    protected static class InnerUnbinder<T extends CustomerArchivesAccountActivity> implements Unbinder {
        protected T target;

        /**
         * Kept only so unbind can remove the click listener from the first expand row; the next
         * three fields play the same role for rows two to four.
         */
        private View view2131296671;
        private View view2131296672;
        private View view2131296673;
        private View view2131296674;

        /**
         * Each required lookup throws if its id is absent from source, and the quoted description
         * names the missing field in that error. target is final so the anonymous listeners below
         * can capture it.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
            target.amImgHead = finder.findRequiredViewAsType(source, R.id.act_operation_img_head, "field 'amImgHead'", CircleImageView.class);
            target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_operation_name_tv, "field 'mNameTv'", TextView.class);

            // Each section gets three views: a no-data label, a short RecyclerView and a second
            // RecyclerView for the full list, and the activity toggles between the two lists.
            target.mNoDataTv1 = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_no_data_tv1, "field 'mNoDataTv1'", TextView.class);
            target.mRecyclerview1 = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_account_recyclerview1, "field 'mRecyclerview1'", RecyclerView.class);
            target.mRecyclerview11 = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_account_recyclerview11, "field 'mRecyclerview11'", RecyclerView.class);

            target.mNoDataTv2 = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_no_data_tv2, "field 'mNoDataTv2'", TextView.class);
            target.mRecyclerview2 = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_account_recyclerview2, "field 'mRecyclerview2'", RecyclerView.class);
            target.mRecyclerview22 = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_account_recyclerview22, "field 'mRecyclerview22'", RecyclerView.class);

            target.mNoDataTv3 = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_no_data_tv3, "field 'mNoDataTv3'", TextView.class);
            target.mRecyclerview3 = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_account_recyclerview3, "field 'mRecyclerview3'", RecyclerView.class);
            target.mRecyclerview33 = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_account_recyclerview33, "field 'mRecyclerview33'", RecyclerView.class);

            target.mNoDataTv4 = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_no_data_tv4, "field 'mNoDataTv4'", TextView.class);
            target.mRecyclerview4 = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_account_recyclerview4, "field 'mRecyclerview4'", RecyclerView.class);
            target.mRecyclerview44 = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_account_recyclerview44, "field 'mRecyclerview44'", RecyclerView.class);

            target.mNumTv = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_account_num_tv, "field 'mNumTv'", TextView.class);
            target.mCardView = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_account_coupon_cardview, "field 'mCardView'", CardView.class);

            // Expand rows are found untyped first because the same View also needs the listener,
            // then cast for the field; castView throws if the view is not a LinearLayout.
            View view = finder.findRequiredView(source, R.id.activity_customer_archives_account_more_ll, "field 'mMoreLL1' and method 'onViewClicked'");
            target.mMoreLL1 = (LinearLayout) finder.castView(view, R.id.activity_customer_archives_account_more_ll, "field 'mMoreLL1'");
            view2131296671 = view;
            // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the
            // previous click's re-enable has run, so a fast double tap toggles a section once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // All four rows share one handler, and onViewClicked tells them apart by the
                    // id of p0.
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.activity_customer_archives_account_more_ll2, "field 'mMoreLL2' and method 'onViewClicked'");
            target.mMoreLL2 = (LinearLayout) finder.castView(view, R.id.activity_customer_archives_account_more_ll2, "field 'mMoreLL2'");
            view2131296672 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.activity_customer_archives_account_more_ll3, "field 'mMoreLL3' and method 'onViewClicked'");
            target.mMoreLL3 = (LinearLayout) finder.castView(view, R.id.activity_customer_archives_account_more_ll3, "field 'mMoreLL3'");
            view2131296673 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.activity_customer_archives_account_more_ll4, "field 'mMoreLL4' and method 'onViewClicked'");
            target.mMoreLL4 = (LinearLayout) finder.castView(view, R.id.activity_customer_archives_account_more_ll4, "field 'mMoreLL4'");
            view2131296674 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });

            // The labels inside the expand rows are bound without listeners; only their parent
            // rows take clicks.
            target.mMore1Tv = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_account_more_tv1, "field 'mMore1Tv'", TextView.class);
            target.mMore2Tv = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_account_more_tv2, "field 'mMore2Tv'", TextView.class);
            target.mMore3Tv = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_account_more_tv3, "field 'mMore3Tv'", TextView.class);
            target.mMore4Tv = finder.findRequiredViewAsType(source, R.id.activity_customer_archives_account_more_tv4, "field 'mMore4Tv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, because it sets this.target to null last, so
            // a repeat call throws instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Every field the constructor set is nulled here, so the activity keeps no view
            // references after unbind.
            target.actTitle = null;
            target.amImgHead = null;
            target.mNameTv = null;

            target.mNoDataTv1 = null;
            target.mRecyclerview1 = null;
            target.mRecyclerview11 = null;

            target.mNoDataTv2 = null;
            target.mRecyclerview2 = null;
            target.mRecyclerview22 = null;

            target.mNoDataTv3 = null;
            target.mRecyclerview3 = null;
            target.mRecyclerview33 = null;

            target.mNoDataTv4 = null;
            target.mRecyclerview4 = null;
            target.mRecyclerview44 = null;

            target.mNumTv = null;
            target.mCardView = null;

            target.mMoreLL1 = null;
            target.mMoreLL2 = null;
            target.mMoreLL3 = null;
            target.mMoreLL4 = null;

            target.mMore1Tv = null;
            target.mMore2Tv = null;
            target.mMore3Tv = null;
            target.mMore4Tv = null;

            // Each listener captured target, so detaching them keeps a late click from reaching an
            // activity whose fields are already null.
            view2131296671.setOnClickListener(null);
            view2131296671 = null;
            view2131296672.setOnClickListener(null);
            view2131296672 = null;
            view2131296673.setOnClickListener(null);
            view2131296673 = null;
            view2131296674.setOnClickListener(null);
            view2131296674 = null;

            // Cleared last so the guard above fires on any repeat call.
            this.target = null;
        }
    }
}
