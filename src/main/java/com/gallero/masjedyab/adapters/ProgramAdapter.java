/*
 * Renders a schedule list of MenuEntry values that mixes section headers with program items.
 * getItemViewType maps header entries to view type 0 and all others to 1, and onCreateViewHolder
 * builds the matching holder. onBindViewHolder then fills in either a header title or an item's
 * title, formatted date and optional description. Entries are appended with addPrograms and shown
 * in list order, so each header appears exactly where it sits among the items.
 */
package com.gallero.masjedyab.adapters;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.apiController.model.MenuEntry;

import java.util.ArrayList;
import java.util.List;

public class ProgramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<MenuEntry> programs;
	private Context context;

	public ProgramAdapter(Context context) {
		this.context = context;
		initPrograms();
	}

	public void addPrograms(List<MenuEntry> list) {
		programs.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.layout_property_item, parent, false);
		View headerView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.layout_property_header, parent, false);

		// Type 0 gets the header holder and any other value gets the item holder, matching the two
		// values getItemViewType returns.
		return viewType == 0 ? new ProgramHeaderViewHolder(headerView) : new ProgramItemViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		MenuEntry entry = programs.get(position);
		// Switches on the same type that chose the holder, so each cast matches the holder class
		// created for this position.
		switch (getItemViewType(position)) {

			case 0:
				((ProgramHeaderViewHolder) holder).titleView.setText(entry.getHeaderTitle());
				break;

			case 1:
				((ProgramItemViewHolder) holder).titleView.setText(entry.getTitle());
				((ProgramItemViewHolder) holder).dateView.setVisibility(View.VISIBLE);
				((ProgramItemViewHolder) holder).dateView.setText(String.format(context.getString(R.string.program_date), entry.getDate()));
				// A null or empty description hides the view with GONE. The else branch is needed
				// because a recycled holder may still show an earlier row's description.
				if (entry.getDescription() != null && !entry.getDescription().isEmpty()) {
					((ProgramItemViewHolder) holder).descriptionView.setVisibility(View.VISIBLE);
					((ProgramItemViewHolder) holder).descriptionView.setText(String.format(context.getString(R.string.program_description), entry.getDescription()));
				} else
					((ProgramItemViewHolder) holder).descriptionView.setVisibility(View.GONE);
				break;
		}
	}

	@Override
	public int getItemCount() {
		return programs.size();
	}

	private void initPrograms() {
		programs = new ArrayList<MenuEntry>();
	}

	@Override
	public int getItemViewType(int position) {
		// Only EntryType.header maps to 0; every other type is rendered as an item.
		return programs.get(position).getType() == MenuEntry.EntryType.header ? 0 : 1;
	}

	public class ProgramItemViewHolder extends RecyclerView.ViewHolder {

		private TextView titleView;
		private TextView dateView;
		private TextView descriptionView;
		private LinearLayout container;

		ProgramItemViewHolder(View itemView) {
			super(itemView);
			titleView = itemView.findViewById(R.id.tv_title);
			dateView = itemView.findViewById(R.id.tv_date);
			descriptionView = itemView.findViewById(R.id.tv_description);
			container = itemView.findViewById(R.id.container);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

				}
			});
		}
	}

	public class ProgramHeaderViewHolder extends RecyclerView.ViewHolder {

		private TextView titleView;
		private ConstraintLayout headerContainer;

		ProgramHeaderViewHolder(View itemView) {
			super(itemView);
			titleView = itemView.findViewById(R.id.tv_title);
			headerContainer = itemView.findViewById(R.id.header_container);
			// The header background color is set once, at creation, because it never changes from
			// row to row.
			headerContainer.setBackgroundColor(context.getResources().getColor(R.color.detailsCardBg));

		}
	}

}
