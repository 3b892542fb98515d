/*
 * Shows a list of nearby mosques and their count. newInstance stores the list as a Serializable
 * under "results" in the fragment's arguments. onCreateView inflates and binds the views with
 * Butter Knife and reads the list back from there. onViewCreated then fills the RecyclerView
 * through MosqueAdapter2 and writes the item count. The back button pops the fragment back stack,
 * and onDestroyView releases the bindings.
 */
package com.gallero.masjedyab.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.adapters.MosqueAdapter2;
import com.gallero.masjedyab.apiController.model.NearbyResponse;
import com.gallero.masjedyab.component.CustomTextView;

import java.io.Serializable;
import java.util.List;

public class SearchResultFragment extends Fragment
{
	/**
	 * This instance's list, kept in its arguments Bundle, so a restored fragment shows it again.
	 */
	private List<NearbyResponse.NearbyMosque> results;
	@BindView(R.id.tv_list_count)
	CustomTextView tvListCount;
	@BindView(R.id.search_result_recycler_view)
	RecyclerView searchResultRecyclerView;
	Unbinder unbinder;
	private Context context;
	
	public SearchResultFragment()
	{
	}
	
	public static SearchResultFragment newInstance(List<NearbyResponse.NearbyMosque> results)
	{
		Bundle args = new Bundle();
		// The cast needs a list type that implements Serializable, such as ArrayList; any other
		// List type throws ClassCastException here.
		args.putSerializable("results", (Serializable) results);
		SearchResultFragment f = new SearchResultFragment();
		f.setArguments(args);
		return f;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_search_list, container, false);
		unbinder = ButterKnife.bind(this, view);
		context = getActivity();
		// Expects the arguments set by newInstance. A fragment created with only the empty
		// constructor has no arguments Bundle to read from.
		results = (List<NearbyResponse.NearbyMosque>) getArguments().getSerializable("results");
		return view;
	}
	
	@OnClick(R.id.iv_back)
	public void actionBack()
	{
		// Pops the last back-stack entry of the fragment manager that holds this fragment.
		getFragmentManager().popBackStack();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Filling the list must come after onCreateView, which binds the views and reads results.
		setupList();
	}
	
	private void setupList()
	{
		searchResultRecyclerView.setNestedScrollingEnabled(false);
		searchResultRecyclerView.setHasFixedSize(false);
		searchResultRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		// The adapter gets the fragment manager, so it can navigate from a list item.
		MosqueAdapter2 adapter = new MosqueAdapter2(context, getFragmentManager());
		searchResultRecyclerView.setAdapter(adapter);
		// A missing list leaves the adapter empty.
		if (results != null)
		{
			adapter.addItems(results);
		}
		// The count comes from the adapter, so a null list shows "0", and three mosques show "3".
		tvListCount.setText(String.valueOf(adapter.getItemCount()));
	}
	
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Clears the bound view fields and the back-button listener after the view is gone.
		unbinder.unbind();
	}
}
