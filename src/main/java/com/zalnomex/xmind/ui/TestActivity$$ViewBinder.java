/*
 * Binds TestActivity's two input fields for ButterKnife. bind creates an InnerUnbinder whose
 * constructor looks up each required view in the source and stores it on the activity. unbind
 * later clears those fields and the held target.
 */
package com.zalnomex.xmind.ui;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TestActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted description names the field in the error raised when the view is absent or is
      // not an EditText.
      target.e1 = finder.findRequiredViewAsType(source, R.id.e1, "field 'e1'", EditText.class);
      target.e3 = finder.findRequiredViewAsType(source, R.id.e3, "field 'e3'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.e1 = null;
      target.e3 = null;

      this.target = null;
    }
  }
}
