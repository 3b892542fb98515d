/*
 * Sets WebViewActivity's progress bar and WebView fields from the view tree and wires the back
 * button so a click calls actionBack; unbind nulls the fields and removes the click listener.
 */
package com.gallero.masjedyab.activates;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallero.masjedyab.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Kept so that unbind can remove the click listener it sets.
   */
  private View btnBack;

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressContentLoader, "field 'progressBar'", ProgressBar.class);
    target.browser = Utils.findRequiredViewAsType(source, R.id.webview, "field 'browser'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'actionBack'");
    btnBack = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the first one is
    // handled, so a quick burst calls actionBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionBack();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw.
    this.target = null;

    target.progressBar = null;
    target.browser = null;

    // Removing the listener stops the button from calling into the activity after it has been
    // unbound.
    btnBack.setOnClickListener(null);
    btnBack = null;
  }
}
