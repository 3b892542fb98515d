/*
 * Butter Knife binding for SearchResultFragment. The constructor finds the count text, the
 * recycler view and the back button in the given root view, and routes back-button clicks to
 * actionBack. unbind clears those fields and the click listener. It may be called only once.
 */
package com.gallero.masjedyab.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.component.CustomTextView;

public class SearchResultFragment_ViewBinding implements Unbinder
{
	private SearchResultFragment target;
	private View backView;
	
	public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source)
	{
		this.target = target;
		
		View view;
		// A required view that is missing from the layout, or of another type, throws at bind time
		// rather than leaving a null field.
		target.tvListCount = Utils.findRequiredViewAsType(source, R.id.tv_list_count, "field 'tvListCount'", CustomTextView.class);
		target.searchResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_recycler_view, "field 'searchResultRecyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'actionBack'");
		backView = view;
		// The debouncing listener drops a click that comes straight after another, so actionBack
		// is not run twice by a double tap.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.actionBack();
			}
		});
	}
	
	@Override
	public void unbind()
	{
		SearchResultFragment target = this.target;
		// A second unbind fails because target was set to null by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.tvListCount = null;
		target.searchResultRecyclerView = null;
		// Removing the listener stops the view from holding the fragment through the click
		// callback.
		backView.setOnClickListener(null);
		backView = null;
	}
}
