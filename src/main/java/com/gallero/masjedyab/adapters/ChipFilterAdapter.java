/*
 * Shows a list of ProgramResponse.NamazEntry values as chips that toggle on and off in a
 * RecyclerView. Callers append entries with addChips. Each tap flips that entry's selected flag in
 * the shared chips list and rebinds that row, and onBindViewHolder draws the on or off style from
 * the flag. getSelectedIds later reads the same flags to report which entries the user picked, in
 * list order.
 */
package com.gallero.masjedyab.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.apiController.model.ProgramResponse;

import java.util.ArrayList;
import java.util.List;

public class ChipFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Backing list owned by the adapter; the click handler changes entries in place, so selection
	 * state lives on the entry objects themselves.
	 */
	private List<ProgramResponse.NamazEntry> chips;
	private Context context;

	public ChipFilterAdapter(Context context) {
		this.context = context;
		chips = new ArrayList<ProgramResponse.NamazEntry>();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createChipViewHolder(parent, viewType);
	}

	/**
	 * Every row uses the same layout, so viewType is not used.
	 */
	public ChipViewHolder createChipViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.layout_search_item, parent, false);

		return new ChipViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ProgramResponse.NamazEntry chip = chips.get(position);
		((ChipViewHolder) holder).label.setText(chip.getTitle());
		// Selected chips get the "on" drawable with white text, others the "off" drawable with
		// gray text; both branches set both properties so a recycled view never keeps the previous
		// row's look.
		if (chip.isSelected()) {
			((ChipViewHolder) holder).label.setBackgroundResource(R.drawable.radius_switch_on);
			((ChipViewHolder) holder).label.setTextColor(context.getResources().getColor(android.R.color.white));
		} else {
			((ChipViewHolder) holder).label.setBackgroundResource(R.drawable.radius_switch_off);
			((ChipViewHolder) holder).label.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
		}
	}


	/**
	 * Appends rather than replaces; passing the same list twice shows each entry twice.
	 */
	public void addChips(List<ProgramResponse.NamazEntry> list) {
		chips.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Returns ids of selected entries in list order, or an empty list if nothing is selected or no
	 * chips were added.
	 */
	public List<Integer> getSelectedIds() {
		List<Integer> ids = new ArrayList<Integer>();
		for (ProgramResponse.NamazEntry entry : chips) {
			if (entry.isSelected()) ids.add(entry.getId());
		}
		return ids;
	}


	@Override
	public int getItemCount() {
		return chips.size();
	}

	public class ChipViewHolder extends RecyclerView.ViewHolder {

		private TextView label;


		ChipViewHolder(View itemView) {
			super(itemView);
			label = itemView.findViewById(R.id.tv_item);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Flips the tapped entry's selection flag, then rebinds only that row instead
					// of the whole list.
					if (!chips.get(getAdapterPosition()).isSelected())
						chips.get(getAdapterPosition()).setSelected(true);
					else
						chips.get(getAdapterPosition()).setSelected(false);
					notifyItemChanged(getAdapterPosition());
				}
			});
		}
	}

}
