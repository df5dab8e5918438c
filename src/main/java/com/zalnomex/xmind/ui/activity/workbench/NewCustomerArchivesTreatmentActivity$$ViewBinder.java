/*
 * Connects the activity's view fields to the views in its layout. bind creates an InnerUnbinder,
 * and its constructor looks up each view by resource id through the Finder and assigns it to the
 * matching field. unbind later sets those same fields to null. The unbinder keeps the target
 * between the two calls, so unbind has to follow binding and can succeed just once.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.AutoHeightViewPager;
import com.zalnomex.xmind.customview.JudgeNestedScrollView;
import com.zalnomex.xmind.customview.MyTitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewCustomerArchivesTreatmentActivity$$ViewBinder<T extends NewCustomerArchivesTreatmentActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // All lookups happen inside the InnerUnbinder constructor, so the returned Unbinder
        // already holds a fully bound target.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends NewCustomerArchivesTreatmentActivity> implements Unbinder {
        protected T target;

        /**
         * Each lookup is required. findRequiredViewAsType fails when the id is absent from source
         * or the view is not of the requested class. The quoted field description names the field
         * in that failure. No lookup depends on another, so their order does not matter.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.mTabLayout = finder.findRequiredViewAsType(source, R.id.act_shopping_tabLayout, "field 'mTabLayout'", XTabLayout.class);
            target.mTabLayout1 = finder.findRequiredViewAsType(source, R.id.act_shopping_tabLayout1, "field 'mTabLayout1'", XTabLayout.class);
            target.mViewPager = finder.findRequiredViewAsType(source, R.id.act_shopping_viewPager, "field 'mViewPager'", AutoHeightViewPager.class);
            target.mImgHead = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_img_head, "field 'mImgHead'", CircleImageView.class);
            target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_name_tv, "field 'mNameTv'", TextView.class);
            target.mPhoneTv = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_phone_tv, "field 'mPhoneTv'", TextView.class);
            target.mComTv = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_com_tv, "field 'mComTv'", TextView.class);
            target.ll = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_ll, "field 'll'", LinearLayout.class);
            target.recyclerviewLl = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_recyclerviewll, "field 'recyclerviewLl'", LinearLayout.class);
            target.rl = finder.findRequiredViewAsType(source, R.id.act_shopping_tabLayout_rl, "field 'rl'", LinearLayout.class);
            target.mNestedScrollView = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_scrollview, "field 'mNestedScrollView'", JudgeNestedScrollView.class);
            target.mTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitle'", MyTitleView.class);
            target.mRecycler = finder.findRequiredViewAsType(source, R.id.act_check_operation_details_recyclerview, "field 'mRecycler'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            // Reading the field into a local lets the null check and the clearing act on one
            // reference. A null target means unbind has already run, so a second call throws
            // instead of silently doing nothing.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTabLayout = null;
            target.mTabLayout1 = null;
            target.mViewPager = null;
            target.mImgHead = null;
            target.mNameTv = null;
            target.mPhoneTv = null;
            target.mComTv = null;
            target.ll = null;
            target.recyclerviewLl = null;
            target.rl = null;
            target.mNestedScrollView = null;
            target.mTitle = null;
            target.mRecycler = null;

            // Clearing the held target last stops this unbinder from keeping the activity
            // reachable. It also makes the guard above trip on any repeat call.
            this.target = null;
        }
    }
}
