/*
 * Lists a mosque's property items as single-line titles on alternating row backgrounds. Items
 * arrive only through addItems, which appends them and redraws the whole list, and rows do nothing
 * when tapped.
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

public class PropertyAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MosqueDetailResponse.MosquePropertyItem> items;

    /**
     * The context is kept for the colour lookups made while binding.
     */
    public PropertyAdapter2(Context context) {
        this.context = context;
        initItems();
    }

    /**
     * Appends rather than replaces, so repeated calls add up rows. The full rebind also recomputes
     * the stripe of every row.
     */
    public void addItems(List<MosqueDetailResponse.MosquePropertyItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_property_item, parent, false);
        return new PropertyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MosqueDetailResponse.MosquePropertyItem item = items.get(position);

        ((PropertyHolder) holder).titleView.setText(item.getTitle());

        // Stripes depend only on the adapter position: even positions such as 0 and 2 get
        // detailsCardBg, and odd ones such as 1 and 3 get white. Both branches set a colour, so a
        // recycled view never keeps the stripe of the row it showed before.
        if (position % 2 == 1) {
            ((PropertyHolder) holder).container.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            ((PropertyHolder) holder).container.setBackgroundColor(context.getResources().getColor(R.color.detailsCardBg));
        }
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    private void initItems() {
        items = new ArrayList<>();
    }

    public class PropertyHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private LinearLayout container;

        PropertyHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.tv_title);
            container = view.findViewById(R.id.container);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }
}
