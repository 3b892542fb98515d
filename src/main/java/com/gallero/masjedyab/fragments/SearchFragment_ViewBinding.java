/*
 * Binding for SearchFragment: it looks up the two radio texts, the name field, the three lists and
 * the program title in the layout and assigns them to the fragment. It also routes debounced
 * clicks on five views to the fragment's handlers. Every lookup is required, so a missing id or a
 * wrong view class throws at bind time. unbind clears the fragment fields and the listeners, and
 * can run only once.
 */
package com.gallero.masjedyab.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.component.CustomTextView;
import com.gallero.masjedyab.component.CustomTextViewBold;
import com.gallero.masjedyab.component.CustomTransparentEditText;

/**
 * Keeps the fragment until unbind, and keeps each clicked view so its listener can be removed
 * later.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  private View rbNearView;
  private View rbAllView;
  private View ivBackView;
  private View btnShowDialogView;
  private View btnSearchView;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // rb_near and rb_all are both stored as fields, and both forward to onViewClicked(View), which
    // switches on the view's id.
    view = Utils.findRequiredView(source, R.id.rb_near, "field 'rbNear' and method 'onViewClicked'");
    target.rbNear = Utils.castView(view, R.id.rb_near, "field 'rbNear'", CustomTextViewBold.class);
    rbNearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_all, "field 'rbAll' and method 'onViewClicked'");
    target.rbAll = Utils.castView(view, R.id.rb_all, "field 'rbAll'", CustomTextViewBold.class);
    rbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edMosqueName = Utils.findRequiredViewAsType(source, R.id.ed_mosque_name, "field 'edMosqueName'", CustomTransparentEditText.class);
    target.propertyRecyclerView = Utils.findRequiredViewAsType(source, R.id.propertyRecyclerView, "field 'propertyRecyclerView'", RecyclerView.class);
    target.namazRecyclerView = Utils.findRequiredViewAsType(source, R.id.namazRecyclerView, "field 'namazRecyclerView'", RecyclerView.class);
    target.programRecyclerView = Utils.findRequiredViewAsType(source, R.id.programRecyclerView, "field 'programRecyclerView'", RecyclerView.class);
    target.tvProgramTitle = Utils.findRequiredViewAsType(source, R.id.tv_program_title, "field 'tvProgramTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'actionBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionBack();
      }
    });
    // Both onViewClicked overloads are bound to btn_show_dialog, so one click runs two calls in a
    // fixed order.
    view = Utils.findRequiredView(source, R.id.btn_show_dialog, "method 'onViewClicked' and method 'onViewClicked'");
    btnShowDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The View overload runs first and opens the program dialog when data is present; the
        // no-argument overload follows.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    // The search button has no fragment field; only its listener is held here.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbNear = null;
    target.rbAll = null;
    target.edMosqueName = null;
    target.propertyRecyclerView = null;
    target.namazRecyclerView = null;
    target.programRecyclerView = null;
    target.tvProgramTitle = null;

    // Removing the listeners stops the old views from calling into the fragment after its view is
    // destroyed.
    rbNearView.setOnClickListener(null);
    rbNearView = null;
    rbAllView.setOnClickListener(null);
    rbAllView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnShowDialogView.setOnClickListener(null);
    btnShowDialogView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
