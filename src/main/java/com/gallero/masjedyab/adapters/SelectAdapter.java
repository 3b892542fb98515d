/*
 * Backs a dropdown-style list of program titles where picking a row hands its id and title to an
 * ItemClickListener. addItems puts a "none" choice with id 0 ahead of the supplied titles. Picking
 * that row therefore reaches the listener as id 0 with the none_select text.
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
import com.gallero.masjedyab.listeners.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ItemClickListener listener;
    private List<ProgramResponse.ProgramTitle> items;

    public SelectAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public SelectHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_select_spinner_item, parent, false);
        return new SelectHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProgramResponse.ProgramTitle item = items.get(position);

        ((SelectHolder) holder).labelView.setText(item.getTitle());

        // The divider is hidden under the last row only. Because addItems calls
        // notifyDataSetChanged, the row that used to be last is rebound and gets its divider back.
        if (position == items.size() - 1) {
            ((SelectHolder) holder).underline.setVisibility(View.GONE);
        } else {
            ((SelectHolder) holder).underline.setVisibility(View.VISIBLE);
        }
    }

    public void addItems(List<ProgramResponse.ProgramTitle> items) {
        // Each call inserts another none entry before the new titles, so two calls give rows such
        // as none, A, B, none, C.
        this.items.add(new ProgramResponse.ProgramTitle(0, context.getString(R.string.none_select)));

        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Must be set before any row is clicked, since the click handler calls the listener without a
     * null check.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    public class SelectHolder extends RecyclerView.ViewHolder {

        private TextView labelView;
        private View underline;

        SelectHolder(View view) {
            super(view);

            labelView = view.findViewById(R.id.tv_label_item);
            underline = view.findViewById(R.id.view_underline);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Read from the adapter position when the tap happens, so the listener
                    // receives the entry currently shown in that row.
                    ProgramResponse.ProgramTitle item = items.get(getAdapterPosition());

                    listener.onItemClick(item.getId(), item.getTitle());
                }
            });
        }
    }

}
