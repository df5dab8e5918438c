/*
 * Connects the fields of an EditVisitActivity to the views of its layout, as ButterKnife's
 * ViewBinder contract requires. bind hands all the work to an InnerUnbinder. Its constructor looks
 * up each view by id in source, casts it and stores it on the target, and it attaches the one
 * click listener. unbind later reverses this: it clears every field, detaches that listener and
 * drops the target, so it can run only once.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Automatic code generation
 */
@SuppressWarnings("SimplifiableIfStatement")
public class EditVisitActivity$$ViewBinder<T extends EditVisitActivity> implements ViewBinder<T> {

    /**
     * The returned Unbinder is the only handle for undoing the binding, so the caller must keep it
     * and call unbind when the views go away.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the activity between bind and unbind. A null target means the bindings were already
     * cleared.
     */
    protected static class InnerUnbinder<T extends EditVisitActivity> implements Unbinder {
        protected T target;

        /**
         * Kept separately from target.mMoreLl so unbind can remove the click listener from the
         * exact view it was set on.
         */
        private View more_llView;


        /**
         * Each lookup is a required one: ButterKnife throws if the id is absent from source or the
         * view is not of the requested class. The quoted description only names the field in that
         * error message.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.mTitleTv = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitleTv'", MyTitleView.class);
            target.mTimeTv = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_time_tv, "field 'mTimeTv'", TextView.class);
            target.mImgHead = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_img_head, "field 'mImgHead'", CircleImageView.class);
            target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_name_tv, "field 'mNameTv'", TextView.class);
            target.mConTv = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_con_tv, "field 'mConTv'", TextView.class);
            target.mSelfTimeTv = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_self_time_tv, "field 'mSelfTimeTv'", TextView.class);
            target.mRecycer = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_recycer, "field 'mRecycer'", RecyclerView.class);
            // mFlowlayout is bound as a plain TextView, so the layout view with this id must be a
            // TextView or a subclass of it.
            target.mFlowlayout = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_flowlayout, "field 'mFlowlayout'", TextView.class);
            // These three ids share the layout_text_write prefix, unlike the activity's other ids,
            // so they must still be present in source for binding to succeed.
            target.mWriteEt = finder.findRequiredViewAsType(source, R.id.layout_text_write_et, "field 'mWriteEt'", EditText.class);
            target.mWriteNumTv = finder.findRequiredViewAsType(source, R.id.layout_text_write_num_tv, "field 'mWriteNumTv'", TextView.class);
            target.mSaveTv = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_save_tv, "field 'mSaveTv'", TextView.class);
            target.mSaveLl = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_save_ll, "field 'mSaveLl'", LinearLayout.class);
            target.mFlowlayoutLl = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_flowlayout_ll, "field 'mFlowlayoutLl'", LinearLayout.class);
            target.mConLl = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_con_ll, "field 'mConLl'", LinearLayout.class);
            target.mFlowlayoutIv = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_flowlayout_iv, "field 'mFlowlayoutIv'", ImageView.class);
            target.mWriteLl = finder.findRequiredViewAsType(source, R.id.layout_text_write_ll, "field 'mWriteLl'", LinearLayout.class);
            target.mWriteTv = finder.findRequiredViewAsType(source, R.id.layout_text_write_tv, "field 'mWriteTv'", TextView.class);
            target.mLl = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_ll, "field 'mLl'", LinearLayout.class);
            target.mPhoneIv = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_phone_iv, "field 'mPhoneIv'", ImageView.class);
            target.mMoreTv = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_more_tv, "field 'mMoreTv'", TextView.class);
            target.mMoreIv = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_more_iv, "field 'mMoreIv'", ImageView.class);
            // The view is fetched once without a type because it serves two roles: it is the
            // mMoreLl field and it is the click source for onViewClicked. The description covers
            // both roles.
            View view = finder.findRequiredView(source, R.id.act_edit_return_visit_more_ll, "field 'mMoreLl' and method 'onViewClicked'");
            target.mMoreLl = finder.castView(view, R.id.act_edit_return_visit_more_ll, "field 'mMoreLl'");
            // Stored so unbind can detach the listener, since target.mMoreLl is nulled before that
            // step.
            more_llView = view;
            // The debouncing listener suppresses rapid repeat taps, so the expand toggle in
            // onViewClicked does not flip twice from one quick double tap.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked();
                }
            });
        }

        /**
         * Must run at most once. A second call finds target null and throws IllegalStateException.
         */
        @Override
        public void unbind() {
            // A local copy is used so the fields can be cleared before this.target itself is
            // nulled at the end.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTitleTv = null;
            target.mTimeTv = null;
            target.mImgHead = null;
            target.mNameTv = null;
            target.mConTv = null;
            target.mSelfTimeTv = null;
            target.mRecycer = null;
            target.mFlowlayout = null;
            target.mWriteEt = null;
            target.mWriteNumTv = null;
            target.mSaveTv = null;
            target.mSaveLl = null;
            target.mFlowlayoutLl = null;
            target.mConLl = null;
            target.mFlowlayoutIv = null;
            target.mWriteLl = null;
            target.mWriteTv = null;
            target.mLl = null;
            target.mPhoneIv = null;
            target.mMoreTv = null;
            target.mMoreIv = null;
            target.mMoreLl = null;

            // Detaching matters because the anonymous listener captures target and would otherwise
            // keep the activity reachable from the view.
            more_llView.setOnClickListener(null);
            more_llView = null;

            // Cleared last. Once this is null, any later unbind fails fast at the check above.
            this.target = null;
        }
    }
}
