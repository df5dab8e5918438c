/*
 * Binds the archive details screen's views to the activity's fields and routes clicks on seven of
 * them to a single handler. bind creates an InnerUnbinder. Its constructor looks up each view by
 * id in source and stores it on the target. For each clickable view it also keeps a private
 * reference and attaches a debouncing listener. unbind undoes all of this: it clears the target's
 * fields, detaches every listener it attached and drops its own references, so it can run only
 * once per bind.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ArchivesDetailsActivity$$ViewBinder<T extends ArchivesDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder owns these bindings, and the caller keeps it so it can release the
    // views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target plus a reference to each clicked view, so unbind can still remove the
   * listeners after it has set the target's fields to null.
   */
  protected static class InnerUnbinder<T extends ArchivesDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * These private copies of the clickable views are kept apart from the target's fields because
     * unbind nulls the target's fields before it removes the listeners.
     */
    private View viewAccountCardview;

    private View viewConsultationCardview;

    private View viewNursingCardview;

    private View viewTreatmentCardview;

    private View viewReturnvisitCardview;

    private View viewMoreLl;

    private View viewPhoneIv;

    /**
     * Every lookup is required. findRequiredView throws an exception naming the field if the id is
     * absent from source, and castView throws if the view is not the declared type. The layout
     * must therefore contain all ten ids.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      view = finder.findRequiredView(source, R.id.activity_my_customer_archives_account_cardview, "field 'mAccountCardview' and method 'onViewClicked'");
      target.mAccountCardview = (CardView) finder.castView(view, R.id.activity_my_customer_archives_account_cardview, "field 'mAccountCardview'");
      viewAccountCardview = view;
      // All seven listeners call the same onViewClicked, and the activity tells them apart by view
      // id. The debouncing listener filters rapid repeated clicks on the same view.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.activity_my_customer_archives_consultation_cardview, "field 'mConsultationCardview' and method 'onViewClicked'");
      target.mConsultationCardview = (CardView) finder.castView(view, R.id.activity_my_customer_archives_consultation_cardview, "field 'mConsultationCardview'");
      viewConsultationCardview = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.activity_my_customer_archives_nursing_cardview, "field 'mNursingCardview' and method 'onViewClicked'");
      target.mNursingCardview = (CardView) finder.castView(view, R.id.activity_my_customer_archives_nursing_cardview, "field 'mNursingCardview'");
      viewNursingCardview = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.activity_my_customer_customer_archives_treatment_cardview, "field 'mTreatmentCardview' and method 'onViewClicked'");
      target.mTreatmentCardview = (CardView) finder.castView(view, R.id.activity_my_customer_customer_archives_treatment_cardview, "field 'mTreatmentCardview'");
      viewTreatmentCardview = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.activity_my_customer_archives_returnvisit_cardview, "field 'mReturnvisitCardview' and method 'onViewClicked'");
      target.mReturnvisitCardview = (CardView) finder.castView(view, R.id.activity_my_customer_archives_returnvisit_cardview, "field 'mReturnvisitCardview'");
      viewReturnvisitCardview = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The name text and the avatar image are bound as fields only, with no click handler.
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.activity_archives_details_name_tv, "field 'mNameTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.activity_archives_details_more_ll, "field 'mMoreLl' and method 'onViewClicked'");
      target.mMoreLl = (LinearLayout) finder.castView(view, R.id.activity_archives_details_more_ll, "field 'mMoreLl'");
      viewMoreLl = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.activity_archives_details_phone_iv, "field 'mPhoneIv' and method 'onViewClicked'");
      target.mPhoneIv = (ImageView) finder.castView(view, R.id.activity_archives_details_phone_iv, "field 'mPhoneIv'");
      viewPhoneIv = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mImgIv = finder.findRequiredViewAsType(source, R.id.activity_archives_details_img_iv, "field 'mImgIv'", CircleImageView.class);
    }

    @Override
    public void unbind() {
      // The target is read into a local and this.target is nulled only at the end. A second unbind
      // call therefore fails with IllegalStateException instead of touching fields that are
      // already cleared.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.actTitle = null;
      target.mAccountCardview = null;
      target.mConsultationCardview = null;
      target.mNursingCardview = null;
      target.mTreatmentCardview = null;
      target.mReturnvisitCardview = null;
      target.mNameTv = null;
      target.mMoreLl = null;
      target.mPhoneIv = null;
      target.mImgIv = null;

      // Removing the listeners stops the views from reaching the target through the anonymous
      // listener classes once unbind is done.
      viewAccountCardview.setOnClickListener(null);
      viewAccountCardview = null;
      viewConsultationCardview.setOnClickListener(null);
      viewConsultationCardview = null;
      viewNursingCardview.setOnClickListener(null);
      viewNursingCardview = null;
      viewTreatmentCardview.setOnClickListener(null);
      viewTreatmentCardview = null;
      viewReturnvisitCardview.setOnClickListener(null);
      viewReturnvisitCardview = null;
      viewMoreLl.setOnClickListener(null);
      viewMoreLl = null;
      viewPhoneIv.setOnClickListener(null);
      viewPhoneIv = null;

      this.target = null;
    }
  }
}
