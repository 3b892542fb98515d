/*
 * Connects AboutFragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up the text and logo views and routes taps on the back view to actionBack.
 * unbind undoes all of this, and it can run only once.
 */
package com.gallero.masjedyab.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.component.CustomTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the back view.
   */
  private View viewBack;

  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is absent from the
    // layout or the view has another type.
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", CustomTextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'actionBack'");
    viewBack = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps, so actionBack does not pop
    // the stack twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionBack();
      }
    });
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAbout = null;
    target.ivLogo = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
