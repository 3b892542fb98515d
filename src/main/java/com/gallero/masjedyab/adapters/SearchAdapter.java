/*
 * Shows property entries as chips the user toggles on and off, and reports which ones are on. The
 * selected state lives on each entry object through setSelected, not in the adapter. A click flips
 * the entry's flag, notifyItemChanged rebinds that chip, and getSelectedIds later reads the same
 * flags back.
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

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ProgramResponse.PropertyEntry> items;

    public SearchAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Always inflates layout_search_item, whatever viewType is passed.
     */
    public SearchHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_item, parent, false);
        return new SearchHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProgramResponse.PropertyEntry item = items.get(position);

        ((SearchHolder) holder).textView.setText(item.getTitle());
        // Both branches set the background and the text colour, so a recycled chip never carries
        // over the look of an entry bound to it before.
        if (item.isSelected()) {
            ((SearchHolder) holder).textView.setBackgroundResource(R.drawable.radius_switch_on);
            ((SearchHolder) holder).textView.setTextColor(context.getResources().getColor(android.R.color.white));
        } else {
            ((SearchHolder) holder).textView.setBackgroundResource(R.drawable.radius_switch_off);
            ((SearchHolder) holder).textView.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
        }
    }

    /**
     * Entries keep whatever selected flag they arrive with, so an entry that comes in already
     * selected shows as on from its first bind.
     */
    public void addItems(List<ProgramResponse.PropertyEntry> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Walks the list in display order and collects the ids of selected entries. With nothing
     * selected, or no entries at all, it returns an empty list rather than null.
     */
    public List<Integer> getSelectedIds() {
        List<Integer> ids = new ArrayList<>();
        for (ProgramResponse.PropertyEntry p : items) {
            if (p.isSelected()) {
                ids.add(p.getId());
            }
        }
        return ids;
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    public class SearchHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        SearchHolder(View view) {
            super(view);

            textView = view.findViewById(R.id.tv_item);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the entry's flag, then rebinds only this row to redraw its chip.
                    if (!items.get(getAdapterPosition()).isSelected()) {
                        items.get(getAdapterPosition()).setSelected(true);
                    } else {
                        items.get(getAdapterPosition()).setSelected(false);
                    }
                    notifyItemChanged(getAdapterPosition());
                }
            });
        }
    }

}
