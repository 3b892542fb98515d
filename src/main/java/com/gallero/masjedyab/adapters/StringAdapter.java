/*
 * Displays a plain list of strings using the same row layout as the program-title dropdown, with a
 * label and a divider but no click handling. Strings are added only through addItems and are shown
 * in the order they were appended.
 */
package com.gallero.masjedyab.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallero.masjedyab.R;

import java.util.ArrayList;
import java.util.List;

public class StringAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> items;

    public StringAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * viewType is ignored, and every row uses layout_select_spinner_item.
     */
    public StringHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_select_spinner_item, parent, false);
        return new StringHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String item = items.get(position);

        ((StringHolder) holder).labelView.setText(item);

        // Hides the divider under the last row only. When more strings are appended, the full
        // rebind in addItems restores the divider on the row that used to be last.
        if (position == items.size() - 1) {
            ((StringHolder) holder).underline.setVisibility(View.GONE);
        } else {
            ((StringHolder) holder).underline.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends and never clears, so a list passed twice appears twice.
     */
    public void addItems(List<String> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    public class StringHolder extends RecyclerView.ViewHolder {

        private TextView labelView;
        private View underline;

        StringHolder(View view) {
            super(view);

            labelView = view.findViewById(R.id.tv_label_item);
            underline = view.findViewById(R.id.view_underline);

        }
    }

}
