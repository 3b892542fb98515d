/*
 * Sets SplashScreenActivity's version text and logo fields from the given view tree, throwing if
 * either id is missing or has another type; unbind nulls them.
 */
package com.gallero.masjedyab.activates;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.component.CustomTextView;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", CustomTextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SplashScreenActivity target = this.target;
    // The target is nulled on the first call, which makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.logo = null;
  }
}
