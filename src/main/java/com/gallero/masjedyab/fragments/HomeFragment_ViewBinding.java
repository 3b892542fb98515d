/*
 * Binds HomeFragment to its layout. The constructor stores the menu and logo icons into the
 * fragment and attaches click listeners to four views: menu, search, nearby and about. Each
 * listener forwards to the matching handler method. unbind nulls the fields, detaches all four
 * listeners, and can run only once.
 */
package com.gallero.masjedyab.fragments;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallero.masjedyab.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The four view fields are held only so that unbind can remove their listeners.
   */
  private View viewMenu;

  private View viewSearch;

  private View viewNearBy;

  private View viewAbout;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // iv_menu is both a bound field and a click target, so it is looked up once. castView then
    // checks its type before it is stored.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", AppCompatImageView.class);
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The logo is only a field and gets no click listener.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'actionSearch'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionSearch();
      }
    });
    // The nearby view forwards to actionNearBy, which may ask the user to enable GPS instead of
    // navigating.
    view = Utils.findRequiredView(source, R.id.nearby_mosque, "method 'actionNearBy'");
    viewNearBy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionNearBy();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_about, "method 'actionShowAboutPage'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionShowAboutPage();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMenu = null;
    target.ivLogo = null;

    // Every listener is detached so that no view keeps the fragment reachable after its view is
    // destroyed.
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewNearBy.setOnClickListener(null);
    viewNearBy = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
  }
}
