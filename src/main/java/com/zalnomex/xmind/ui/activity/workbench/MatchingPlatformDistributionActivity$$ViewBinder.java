/*
 * Binds the views and click handlers of the distribution screen, in the pattern ButterKnife uses
 * for its generated binders. bind builds an InnerUnbinder, and its constructor does all the work.
 * For each id it looks up the view under source, stores it in the activity's matching field, and
 * for ten clickable ids attaches a debounced listener that forwards to the activity's
 * onViewClicked. The unbinder keeps those ten views so that unbind can later null every activity
 * field, detach each listener and mark itself cleared.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Binder for MatchingPlatformDistributionActivity and its subclasses; it keeps no state, so one
 * instance can bind any number of targets.
 */
public class MatchingPlatformDistributionActivity$$ViewBinder<T extends MatchingPlatformDistributionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle for releasing these bindings, so the caller must
    // keep it until the views are torn down.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target plus each view that got a click listener; target becomes null once
   * unbind has run.
   */
  protected static class InnerUnbinder<T extends MatchingPlatformDistributionActivity> implements Unbinder {
    protected T target;

    /**
     * These ten views are the only ones given listeners, and they are stored so that unbind can
     * detach each listener without looking the id up again.
     */
    private View reduceIvClickView;
    private View addIvClickView;
    private View serviceLlClickView;
    private View cardview1ClickView;
    private View cardview2ClickView;
    private View cardview3ClickView;
    private View btnClickView;
    private View doctorRlClickView;
    private View nurseRlClickView;
    private View roomRlClickView;

    /**
     * Every lookup here is required, so ButterKnife throws as soon as any id is missing from the
     * source hierarchy or has the wrong type; the quoted text names the field for that error.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.actTitle = finder.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", MyTitleView.class);
      target.mImgHead = finder.findRequiredViewAsType(source, R.id.act_operation_img_head, "field 'mImgHead'", CircleImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_operation_name_tv, "field 'mNameTv'", TextView.class);
      target.mConTv = finder.findRequiredViewAsType(source, R.id.act_operation_con_tv, "field 'mConTv'", TextView.class);
      target.mCardview = finder.findRequiredViewAsType(source, R.id.adapter_operation_customew_layout_cardview, "field 'mCardview'", CardView.class);
      // Clickable ids are looked up as a plain View first so that one instance can serve as the
      // typed field, as the listener host and as the saved click view; the description names both
      // field and method for the error message.
      view = finder.findRequiredView(source, R.id.activity_matching_platform_distribution_reduce_iv, "field 'mReduceIv' and method 'onViewClicked'");
      target.mReduceIv = finder.castView(view, R.id.activity_matching_platform_distribution_reduce_iv, "field 'mReduceIv'");
      reduceIvClickView = view;
      // ButterKnife's debouncing listener drops further clicks until the main thread's next loop
      // pass, so a fast double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All ten listeners call the same onViewClicked, which tells them apart by view id.
          target.onViewClicked(p0);
        }
      });
      target.mNunEt = finder.findRequiredViewAsType(source, R.id.activity_matching_platform_distribution_nun_et, "field 'mNunEt'", EditText.class);
      view = finder.findRequiredView(source, R.id.activity_matching_platform_distribution_add_iv, "field 'mAddIv' and method 'onViewClicked'");
      target.mAddIv = finder.castView(view, R.id.activity_matching_platform_distribution_add_iv, "field 'mAddIv'");
      addIvClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mUnitTv = finder.findRequiredViewAsType(source, R.id.activity_matching_platform_distribution_unit_tv, "field 'mUnitTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.activity_matching_platform_distribution_service_ll, "field 'mServiceLl' and method 'onViewClicked'");
      target.mServiceLl = finder.castView(view, R.id.activity_matching_platform_distribution_service_ll, "field 'mServiceLl'");
      serviceLlClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mServiceRecyclerview = finder.findRequiredViewAsType(source, R.id.activity_matching_platform_distribution_service_recyclerview, "field 'mServiceRecyclerview'", RecyclerView.class);
      target.mServiceComTv = finder.findRequiredViewAsType(source, R.id.activity_matching_platform_distribution_service_com_tv, "field 'mServiceComTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.activity_matching_platform_distribution_cardview1, "field 'mCardview1' and method 'onViewClicked'");
      target.mCardview1 = finder.castView(view, R.id.activity_matching_platform_distribution_cardview1, "field 'mCardview1'");
      cardview1ClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // mView1, mView2 and mView3 are typed as View, so they are stored without a cast.
      target.mView1 = finder.findRequiredView(source, R.id.activity_matching_platform_distribution_view1, "field 'mView1'");
      view = finder.findRequiredView(source, R.id.activity_matching_platform_distribution_cardview2, "field 'mCardview2' and method 'onViewClicked'");
      target.mCardview2 = finder.castView(view, R.id.activity_matching_platform_distribution_cardview2, "field 'mCardview2'");
      cardview2ClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mView2 = finder.findRequiredView(source, R.id.activity_matching_platform_distribution_view2, "field 'mView2'");
      view = finder.findRequiredView(source, R.id.activity_matching_platform_distribution_cardview3, "field 'mCardview3' and method 'onViewClicked'");
      target.mCardview3 = finder.castView(view, R.id.activity_matching_platform_distribution_cardview3, "field 'mCardview3'");
      cardview3ClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mView3 = finder.findRequiredView(source, R.id.activity_matching_platform_distribution_view3, "field 'mView3'");
      // mCardview4 is bound as a field only; unlike cards one to three it gets no click listener.
      target.mCardview4 = finder.findRequiredViewAsType(source, R.id.activity_matching_platform_distribution_cardview4, "field 'mCardview4'", CardView.class);
      view = finder.findRequiredView(source, R.id.activity_matching_platform_distribution_btn, "field 'mBtn' and method 'onViewClicked'");
      target.mBtn = finder.castView(view, R.id.activity_matching_platform_distribution_btn, "field 'mBtn'");
      btnClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mDoctorIv = finder.findRequiredViewAsType(source, R.id.activity_matching_platform_distribution_doctor_iv, "field 'mDoctorIv'", ImageView.class);
      target.mDoctorhIv = finder.findRequiredViewAsType(source, R.id.activity_matching_platform_distribution_doctorh_iv, "field 'mDoctorhIv'", ImageView.class);
      target.mDoctorTv = finder.findRequiredViewAsType(source, R.id.activity_matching_platform_distribution_doctor_tv, "field 'mDoctorTv'", TextView.class);
      target.mNurseIv = finder.findRequiredViewAsType(source, R.id.activity_matching_platform_distribution_nurse_iv, "field 'mNurseIv'", ImageView.class);
      target.mNursehIv = finder.findRequiredViewAsType(source, R.id.activity_matching_platform_distribution_nurseh_iv, "field 'mNursehIv'", ImageView.class);
      target.mNurseTv = finder.findRequiredViewAsType(source, R.id.activity_matching_platform_distribution_nurse_tv, "field 'mNurseTv'", TextView.class);
      target.mRoomIv = finder.findRequiredViewAsType(source, R.id.activity_matching_platform_distribution_room_iv, "field 'mRoomIv'", ImageView.class);
      target.mRoomhIv = finder.findRequiredViewAsType(source, R.id.activity_matching_platform_distribution_roomh_iv, "field 'mRoomhIv'", ImageView.class);
      target.mRoomTv = finder.findRequiredViewAsType(source, R.id.activity_matching_platform_distribution_room_tv, "field 'mRoomTv'", TextView.class);
      view = finder.findRequiredView(source, R.id.activity_matching_platform_distribution_doctor_rl, "field 'mDoctorRl' and method 'onViewClicked'");
      target.mDoctorRl = finder.castView(view, R.id.activity_matching_platform_distribution_doctor_rl, "field 'mDoctorRl'");
      doctorRlClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.activity_matching_platform_distribution_nurse_rl, "field 'mNurseRl' and method 'onViewClicked'");
      target.mNurseRl = finder.castView(view, R.id.activity_matching_platform_distribution_nurse_rl, "field 'mNurseRl'");
      nurseRlClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.activity_matching_platform_distribution_room_rl, "field 'mRoomRl' and method 'onViewClicked'");
      target.mRoomRl = finder.castView(view, R.id.activity_matching_platform_distribution_room_rl, "field 'mRoomRl'");
      roomRlClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The bottom list is the last view bound; nothing after this line can fail the bind.
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.activity_matching_platform_distribution_recyclerview, "field 'mRecycler'", RecyclerView.class);
    }

    /**
     * Releases the bindings so the activity no longer holds its views and no view holds a listener
     * that captures the activity.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second call throws rather than silently doing nothing, because target is null after the
      // first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Each field set in the constructor is cleared here; a new binding needs a matching line in
      // this block.
      target.actTitle = null;
      target.mImgHead = null;
      target.mNameTv = null;
      target.mConTv = null;
      target.mCardview = null;
      target.mReduceIv = null;
      target.mNunEt = null;
      target.mAddIv = null;
      target.mUnitTv = null;
      target.mServiceLl = null;
      target.mServiceRecyclerview = null;
      target.mServiceComTv = null;
      target.mCardview1 = null;
      target.mView1 = null;
      target.mCardview2 = null;
      target.mView2 = null;
      target.mCardview3 = null;
      target.mView3 = null;
      target.mCardview4 = null;
      target.mBtn = null;
      target.mDoctorIv = null;
      target.mDoctorhIv = null;
      target.mDoctorTv = null;
      target.mNurseIv = null;
      target.mNursehIv = null;
      target.mNurseTv = null;
      target.mRoomIv = null;
      target.mRoomhIv = null;
      target.mRoomTv = null;
      target.mDoctorRl = null;
      target.mNurseRl = null;
      target.mRoomRl = null;
      target.mRecycler = null;

      // Each listener captures target, so it is removed before the saved view reference is
      // dropped.
      reduceIvClickView.setOnClickListener(null);
      reduceIvClickView = null;
      addIvClickView.setOnClickListener(null);
      addIvClickView = null;
      serviceLlClickView.setOnClickListener(null);
      serviceLlClickView = null;
      cardview1ClickView.setOnClickListener(null);
      cardview1ClickView = null;
      cardview2ClickView.setOnClickListener(null);
      cardview2ClickView = null;
      cardview3ClickView.setOnClickListener(null);
      cardview3ClickView = null;
      btnClickView.setOnClickListener(null);
      btnClickView = null;
      doctorRlClickView.setOnClickListener(null);
      doctorRlClickView = null;
      nurseRlClickView.setOnClickListener(null);
      nurseRlClickView = null;
      roomRlClickView.setOnClickListener(null);
      roomRlClickView = null;

      // Marks this unbinder as spent; the null check at the top relies on it.
      this.target = null;
    }
  }
}
