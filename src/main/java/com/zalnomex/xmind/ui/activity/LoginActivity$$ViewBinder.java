/*
 * Wires the login screen's views to the activity. The constructor looks up the phone and code
 * inputs and two clickable text views in the given source and stores them on the target's fields.
 * It routes clicks on both clickables to the target's single onViewClicked handler through
 * debouncing listeners. The unbinder keeps the target and the two clickable views so that unbind
 * can later null the fields and detach the listeners, and it must be called at most once.
 */
package com.zalnomex.xmind.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalnomex.staffb.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    protected T target;

    private View view2131297679;
    private View view2131297218;

    /**
     * Each required lookup fails if its view is absent, and the quoted description names the field
     * or method that needed it.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
      target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
      view = finder.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
      target.sendCode = (TextView) finder.castView(view, R.id.send_code, "field 'sendCode'");
      // The view is kept here so that unbind can remove the listener from this same view.
      view2131297679 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.bt_reguser, "field 'btReguser' and method 'onViewClicked'");
      target.btReguser = (TextView) finder.castView(view, R.id.bt_reguser, "field 'btReguser'");
      view2131297218 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end, so a second unbind finds it cleared and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.etPhone = null;
      target.etCode = null;
      target.sendCode = null;
      target.btReguser = null;

      view2131297679.setOnClickListener(null);
      view2131297679 = null;
      view2131297218.setOnClickListener(null);
      view2131297218 = null;

      this.target = null;
    }
  }
}
