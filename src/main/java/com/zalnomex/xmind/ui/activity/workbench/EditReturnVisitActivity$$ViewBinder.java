/*
 * Binds each annotated view field of the editing screen to its view by id, then clears those
 * fields again on unbind. bind passes the finder, target and source to InnerUnbinder, whose
 * constructor looks up every view with findRequiredViewAsType. That call fails if the id is
 * missing or the view has the wrong type, and it names the field in its message. The unbinder
 * keeps the target until unbind, which nulls the same eighteen fields and then drops the target,
 * so a second unbind throws.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.customview.MyTitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditReturnVisitActivity$$ViewBinder<T extends EditReturnVisitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The lookups run inside the constructor, so every field is assigned by the time bind returns.
    return new EditReturnVisitActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target only between binding and unbinding; a null target means the bindings were
   * already cleared.
   */
  protected static class InnerUnbinder<T extends EditReturnVisitActivity> implements Unbinder {
    protected T target;

    /**
     * All lookups search the same source object. If any one fails, the constructor throws, and the
     * fields assigned before it stay set.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTitleTv = finder.findRequiredViewAsType(source, R.id.act_title, "field 'mTitleTv'", MyTitleView.class);
      target.mTimeTv = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_time_tv, "field 'mTimeTv'", TextView.class);
      target.mImgHead = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_img_head, "field 'mImgHead'", CircleImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_name_tv, "field 'mNameTv'", TextView.class);
      target.mConTv = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_con_tv, "field 'mConTv'", TextView.class);
      target.mSelfTimeTv = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_self_time_tv, "field 'mSelfTimeTv'", TextView.class);
      target.mRecycer = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_recycer, "field 'mRecycer'", RecyclerView.class);
      // mFlowlayout is found as a TextView, so the layout must hold a TextView or subclass under
      // this id whatever its name suggests.
      target.mFlowlayout = finder.findRequiredViewAsType(source, R.id.act_edit_return_visit_flowlayout, "field 'mFlowlayout'", TextView.class);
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
    }

    @Override
    public void unbind() {
      // Reads the field once into a local, so the null check and the clearing below use the same
      // reference.
      T target = this.target;
      // A repeated unbind reaches this throw because the first call nulls the field at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this the activity holds no view references until the next bind, and any use of these
      // fields meanwhile gets null.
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

      // Cleared last, only after every field is nulled, so a later call fails at the check above.
      this.target = null;
    }
  }
}
