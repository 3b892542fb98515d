/*
 * Binds LoginFragment to its layout. The constructor stores the username and password fields into
 * the fragment, routes taps on the back view to actionBack and taps on the login button to
 * actionLogin. unbind clears the fields and both listeners, and throws if it is called a second
 * time.
 */
package com.gallero.masjedyab.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.component.CustomTransparentEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * viewBack and viewLogin are kept only so that unbind can detach their listeners.
   */
  private View viewBack;

  private View viewLogin;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, with a message naming the field.
    target.edUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'edUsername'", CustomTransparentEditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", CustomTransparentEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'actionBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'actionLogin'");
    viewLogin = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat taps, which keeps a double tap
    // from sending the login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // The first unbind clears target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edUsername = null;
    target.edPassword = null;

    // Detaching both listeners removes the views' references to the fragment.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
