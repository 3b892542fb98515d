/*
 * Binding for ProfileFragment: it finds the back icon in the layout, forwards its debounced clicks
 * to actionBack, and detaches the listener on unbind.
 */
package com.gallero.masjedyab.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallero.masjedyab.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  private View ivBackView;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'actionBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionBack();
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated unbind finds target null and throws. Otherwise the target is dropped and the
    // listener removed, so the view stops calling the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
