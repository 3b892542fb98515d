/*
 * Shows the MosqueNamazItem list from a mosque's details as titles with alternating background
 * colors. Items are appended through addProperties and bound by position, so each row's shade
 * depends only on its index.
 */
package com.gallero.masjedyab.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.apiController.model.MosqueDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class PropertyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<MosqueDetailResponse.MosqueNamazItem> properties;
	private Context context;

	public PropertyAdapter(Context context) {
		this.context = context;
		initProperties();
	}

	/**
	 * Appends to any existing items, so the alternating shades of later rows continue from the
	 * current count.
	 */
	public void addProperties(List<MosqueDetailResponse.MosqueNamazItem> list) {
		properties.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.layout_property_item, parent, false);

		// One row layout for all items, the same layout ProgramAdapter uses for its item rows.
		return new PropertyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		// Odd positions are white and even ones use detailsCardBg, so positions 0, 1 and 2 give
		// detailsCardBg, white and detailsCardBg. Both branches set a color, so a recycled row
		// never keeps the wrong shade.
		MosqueDetailResponse.MosqueNamazItem property = properties.get(position);
		((PropertyViewHolder) holder).titleView.setText(property.getTitle());
		// alternate row backgrounds
		if (position % 2 == 1)
			((PropertyViewHolder) holder).container.setBackgroundColor(context.getResources().getColor(R.color.white));
		else
			((PropertyViewHolder) holder).container.setBackgroundColor(context.getResources().getColor(R.color.detailsCardBg));

	}

	@Override
	public int getItemCount() {
		return properties.size();
	}

	private void initProperties() {
		properties = new ArrayList<MosqueDetailResponse.MosqueNamazItem>();
	}


	public class PropertyViewHolder extends RecyclerView.ViewHolder {

		private TextView titleView;
		private LinearLayout container;

		PropertyViewHolder(View itemView) {
			super(itemView);
			titleView = itemView.findViewById(R.id.tv_title);
			container = itemView.findViewById(R.id.container);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

				}
			});
		}
	}

}
