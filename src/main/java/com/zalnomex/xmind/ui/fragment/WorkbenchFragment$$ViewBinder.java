/*
 * Binds the workbench fragment's seven view fields to views looked up by id in the given source,
 * and clears them again. bind hands all the work to InnerUnbinder, whose constructor performs
 * every lookup at once and keeps the target. unbind nulls the same fields in the same set and then
 * forgets the target, so the pair must be called bind-then-unbind exactly once.
 */
package com.zalnomex.xmind.ui.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorkbenchFragment$$ViewBinder<T extends WorkbenchFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends WorkbenchFragment> implements Unbinder {
        protected T target;

        /**
         * Each lookup uses findRequiredViewAsType, so a missing id or a view of another class
         * fails at bind time; the quoted string names the field in that failure message.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.mWorkbenchRecycler = finder.findRequiredViewAsType(source, R.id.frag_workbench_recycler, "field \'mWorkbenchRecycler\'", RecyclerView.class);
            target.mImgHead = finder.findRequiredViewAsType(source, R.id.act_main_img_head, "field \'mImgHead\'", CircleImageView.class);
            target.mImgHeadRl = finder.findRequiredViewAsType(source, R.id.act_main_img_head_rl, "field \'mImgHeadRl\'", RelativeLayout.class);
            target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_main_name_tv, "field 'mNameTv'", TextView.class);
            target.mPositionTv = finder.findRequiredViewAsType(source, R.id.act_main_position_tv, "field 'mPositionTv'", TextView.class);
            target.mShopTv = finder.findRequiredViewAsType(source, R.id.act_main_shop_tv, "field 'mShopTv'", TextView.class);
            target.mToDayIv = finder.findRequiredViewAsType(source, R.id.frag_workbench_today_iv, "field 'mToDayIv'", ImageView.class);

        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call throws instead of silently
            // doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.mWorkbenchRecycler = null;
                target.mImgHead = null;
                target.mImgHeadRl = null;
                target.mNameTv = null;
                target.mPositionTv = null;
                target.mShopTv = null;
                target.mToDayIv = null;
                // Dropping the reference releases the fragment and is what makes the null check
                // above detect repeated unbinding.
                this.target = null;
            }
        }
    }
}
