/*
 * Sets MasterPage's drawer list and drawer layout fields from the given view tree, failing when
 * either id is missing or has the wrong type; unbind nulls both again.
 */
package com.gallero.masjedyab.activates;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallero.masjedyab.R;

public class MasterPage_ViewBinding implements Unbinder {
  private MasterPage target;

  public MasterPage_ViewBinding(MasterPage target, View source) {
    this.target = target;

    target.lvDrawer = Utils.findRequiredViewAsType(source, R.id.lv_drawer, "field 'lvDrawer'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    MasterPage target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDrawer = null;
    target.drawerLayout = null;
  }
}
