/*
 * Binds ConnectUsFragment to its layout. It stores the four input fields and the call icon into
 * the fragment, then routes three views to handlers: back to actionBack, send to onViewClicked and
 * call to actionCall. unbind nulls every field, detaches all three listeners, and refuses to run
 * twice.
 */
package com.gallero.masjedyab.fragments;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.component.CustomTransparentEditText;

public class ConnectUsFragment_ViewBinding implements Unbinder {
  private ConnectUsFragment target;

  /**
   * viewBack, viewSend and viewCall exist only so that unbind can detach their listeners.
   */
  private View viewBack;

  private View viewSend;

  private View viewCall;

  public ConnectUsFragment_ViewBinding(final ConnectUsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has a different type.
    target.edNameAndLastname = Utils.findRequiredViewAsType(source, R.id.ed_name_and_lastname, "field 'edNameAndLastname'", CustomTransparentEditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", CustomTransparentEditText.class);
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", CustomTransparentEditText.class);
    target.edMsg = Utils.findRequiredViewAsType(source, R.id.ed_msg, "field 'edMsg'", CustomTransparentEditText.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'actionBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionBack();
      }
    });
    // The send button is wired to onViewClicked, which checks the fields and composes the email.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The call button's view is not stored in a fragment field; it is only a click target.
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'actionCall'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionCall();
      }
    });
  }

  @Override
  public void unbind() {
    ConnectUsFragment target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edNameAndLastname = null;
    target.edEmail = null;
    target.edNumber = null;
    target.edMsg = null;
    target.ivCall = null;

    // All three listeners are removed so that none of them keeps a reference to the fragment.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
  }
}
