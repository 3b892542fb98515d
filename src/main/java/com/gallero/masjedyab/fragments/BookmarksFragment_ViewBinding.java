/*
 * Binds BookmarksFragment to its layout. The constructor stores the RecyclerView and the
 * empty-message view into the fragment's fields and routes taps on the back view to actionBack.
 * unbind clears those fields and the listener, and it may be called only once.
 */
package com.gallero.masjedyab.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.component.CustomTextViewBold;

public class BookmarksFragment_ViewBinding implements Unbinder {
  private BookmarksFragment target;

  /**
   * Held so that unbind can remove the back view's click listener.
   */
  private View viewBack;

  public BookmarksFragment_ViewBinding(final BookmarksFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // is of the wrong class.
    target.searchResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_recycler_view, "field 'searchResultRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", CustomTextViewBold.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'actionBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionBack();
      }
    });
  }

  @Override
  public void unbind() {
    BookmarksFragment target = this.target;
    // Guards against a double unbind; the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResultRecyclerView = null;
    target.emptyView = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
