/*
 * Binds nine views of a CreateConsultionActivity2 to its fields by resource id and clears them
 * again. bind hands all the work to an InnerUnbinder, whose constructor uses the Finder to look up
 * each view in the given source and check that it is present and of the stated type. unbind later
 * nulls the same nine fields and drops the target.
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

public class CreateConsultionActivity2$$ViewBinder<T extends CreateConsultionActivity2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding happens inside the InnerUnbinder constructor, so the returned object is the only
    // handle for undoing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CreateConsultionActivity2> implements Unbinder {
    /**
     * Holds the target from construction until unbind. A null value marks the bindings as already
     * cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each quoted string names the field it fills and is passed to findRequiredViewAsType
      // alongside the id.
      target.mBackIv = finder.findRequiredViewAsType(source, R.id.act_create_consultion_back_iv, "field 'mBackIv'", ImageView.class);
      target.mNameTv = finder.findRequiredViewAsType(source, R.id.act_create_consultion_name_tv, "field 'mNameTv'", TextView.class);
      target.mUserDataLl = finder.findRequiredViewAsType(source, R.id.act_create_consultion_user_data_ll, "field 'mUserDataLl'", LinearLayout.class);
      target.mRecycler = finder.findRequiredViewAsType(source, R.id.act_create_consultion_user_data_recycler, "field 'mRecycler'", RecyclerView.class);
      target.mCureFlowlayout = finder.findRequiredViewAsType(source, R.id.act_create_consultion_cure_flowlayout, "field 'mCureFlowlayout'", TextView.class);
      target.mCureLl = finder.findRequiredViewAsType(source, R.id.act_create_consultion_cure_ll, "field 'mCureLl'", LinearLayout.class);
      target.mSaveTv = finder.findRequiredViewAsType(source, R.id.act_create_consultion_save_tv, "field 'mSaveTv'", TextView.class);
      target.mWriteEt = finder.findRequiredViewAsType(source, R.id.layout_text_write_et, "field 'mWriteEt'", EditText.class);
      target.mWriteNumTv = finder.findRequiredViewAsType(source, R.id.layout_text_write_num_tv, "field 'mWriteNumTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call is rejected with an exception rather than repeated, because the first
      // call already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBackIv = null;
      target.mNameTv = null;
      target.mUserDataLl = null;
      target.mRecycler = null;
      target.mCureFlowlayout = null;
      target.mCureLl = null;
      target.mSaveTv = null;
      target.mWriteEt = null;
      target.mWriteNumTv = null;

      // The target is dropped only after its fields are nulled, so the bindings no longer hold the
      // activity or its views.
      this.target = null;
    }
  }
}
