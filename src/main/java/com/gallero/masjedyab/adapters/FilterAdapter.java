/*
 * Shows ProgramResponse.ProgramEntry values as chips, where two flags on each entry drive the
 * display: expanded decides whether the chip is visible at all, and pinned decides its on or off
 * style. selectById sets expanded on entries whose program id matches and clears it on the rest,
 * so only that group stays visible. Tapping a visible chip flips pinned. getSelectedIds returns
 * ids of entries that are both pinned and expanded, so pins on hidden entries are left out.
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

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<ProgramResponse.ProgramEntry> filters;
	private Context context;

	public FilterAdapter(Context context) {
		this.context = context;
		filters = new ArrayList<ProgramResponse.ProgramEntry>();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createFilterViewHolder(parent, viewType);
	}

	/**
	 * One layout for every row; viewType is not used.
	 */
	public FilterViewHolder createFilterViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.layout_search_item, parent, false);

		return new FilterViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ProgramResponse.ProgramEntry filter = filters.get(position);
		// Collapsed entries are set to GONE so they take no space in the list; text and colors are
		// set only for visible rows.
		if (filter.isExpanded()) {
			((FilterViewHolder) holder).label.setVisibility(View.VISIBLE);
			((FilterViewHolder) holder).label.setText(filter.getTitle());
			if (filter.isPinned()) {
				((FilterViewHolder) holder).label.setBackgroundResource(R.drawable.radius_switch_on);
				((FilterViewHolder) holder).label.setTextColor(context.getResources().getColor(android.R.color.white));
			} else {
				((FilterViewHolder) holder).label.setBackgroundResource(R.drawable.radius_switch_off);
				((FilterViewHolder) holder).label.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
			}
		} else {
			((FilterViewHolder) holder).label.setVisibility(View.GONE);
		}
	}

	public void addFilters(List<ProgramResponse.ProgramEntry> list) {
		filters.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Example: entries A (pinned, expanded), B (pinned, not expanded) and C (not pinned, expanded)
	 * yield only A's getId().
	 */
	public List<Integer> getSelectedIds() {
		List<Integer> ids = new ArrayList<Integer>();
		for (ProgramResponse.ProgramEntry entry : filters) {
			if (entry.isPinned() && entry.isExpanded())
				ids.add(entry.getId());
		}
		return ids;
	}

	/**
	 * Compares against getProgramId, not getId, so all entries sharing that program id become
	 * visible together; an id that matches nothing hides every chip.
	 */
	public void selectById(int id) {
		for (ProgramResponse.ProgramEntry entry : filters) {
			if (entry.getProgramId() == id)
				entry.setExpanded(true);
			else
				entry.setExpanded(false);
		}
		notifyDataSetChanged();
	}


	@Override
	public int getItemCount() {
		return filters.size();
	}

	public class FilterViewHolder extends RecyclerView.ViewHolder {

		private TextView label;


		FilterViewHolder(View itemView) {
			super(itemView);
			label = itemView.findViewById(R.id.tv_item);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Toggles only pinned and leaves expanded as it is, so the chip stays visible
					// after the tap.
					if (!filters.get(getAdapterPosition()).isPinned())
						filters.get(getAdapterPosition()).setPinned(true);
					else
						filters.get(getAdapterPosition()).setPinned(false);
					notifyItemChanged(getAdapterPosition());
				}
			});
		}
	}

}
