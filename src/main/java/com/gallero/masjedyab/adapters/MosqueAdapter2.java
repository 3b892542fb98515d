/*
 * Shows nearby mosques as cards and turns each card's controls into actions. Tapping the card
 * opens the details screen for that mosque's id, and the star saves the mosque to or removes it
 * from the local favourites store. Share passes the name and coordinates to MapLauncher, and the
 * location icon opens a map fragment at the mosque's coordinates. Favourite state is not cached
 * here: every bind asks the MosqueRealmStore, so a star click followed by notifyItemChanged is
 * what redraws the icon. Click handlers find their row through getAdapterPosition at click time,
 * not through the position given at bind.
 */
package com.gallero.masjedyab.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.apiController.model.NearbyResponse;
import com.gallero.masjedyab.apiController.database.MosqueRealmStore;
import com.gallero.masjedyab.config.MyApp;
import com.gallero.masjedyab.helpers.MapLauncher;
import com.gallero.masjedyab.utils.FragmentNavigator;
import com.gallero.masjedyab.utils.ImageLoader;
import com.gallero.masjedyab.fragments.MapFragment;
import com.gallero.masjedyab.fragments.MosqueDetailsFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MosqueAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private FragmentManager fragmentManager;
    /**
     * The adapter creates its own store in the constructor. Every bind asks it whether the row's
     * id is saved, and star clicks write to it.
     */
    private MosqueRealmStore favorites;
    /**
     * Starts as an empty list from initItems and grows only through addItems, keeping rows in the
     * order they were appended.
     */
    private List<NearbyResponse.NearbyMosque> items;

    public MosqueAdapter2(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        favorites = new MosqueRealmStore();
        // Must run before the RecyclerView asks for anything, since getItemCount reads
        // items.size().
        initItems();
    }

    /**
     * Appends to the existing rows rather than replacing them, so a second batch keeps the first
     * and passing the same list twice shows each mosque twice. notifyDataSetChanged rebinds every
     * row, which also refreshes every star from the store.
     */
    public void addItems(List<NearbyResponse.NearbyMosque> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mosque_card, parent, false);
        return new MosqueHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NearbyResponse.NearbyMosque item = items.get(position);

        // the star's tag holds the favourite state: "1" saved, "0" not saved
        if (favorites.hasMosque(item.getId())) {
            ((MosqueHolder) holder).starButton.setImageResource(R.drawable.ic_on_star);
            ((MosqueHolder) holder).starButton.setTag("1");
        } else {
            ((MosqueHolder) holder).starButton.setImageResource(R.drawable.ic_off_star);
            ((MosqueHolder) holder).starButton.setTag("0");
        }

        ((MosqueHolder) holder).nameView.setText(item.getMosqueName());
        ((MosqueHolder) holder).addressView.setText(item.getAddress());

        // A null or empty file name falls back to the bundled logo. Otherwise the file name is
        // joined to the server's storage path, so a name a.jpg becomes the server URL followed by
        // storage/profileImages/a.jpg.
        if (item.getProfileImage() != null && !item.getProfileImage().isEmpty()) {
            ImageLoader.loadFromUrl(MyApp.getServerUrl() + "storage/profileImages/" + item.getProfileImage(),
                    ((MosqueHolder) holder).imageView);
        } else {
            ImageLoader.loadFromResource(R.drawable.ic_logo_search, ((MosqueHolder) holder).imageView);
        }
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    private void initItems() {
        items = new ArrayList<>();
    }

    public class MosqueHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView addressView;
        private ImageView imageView;
        private AppCompatImageView shareButton;
        private AppCompatImageView starButton;
        private AppCompatImageView locationButton;

        MosqueHolder(View view) {
            super(view);

            nameView = view.findViewById(R.id.tv_mosque_name);
            addressView = view.findViewById(R.id.tv_address);
            shareButton = view.findViewById(R.id.iv_share);
            starButton = view.findViewById(R.id.iv_star);
            locationButton = view.findViewById(R.id.iv_location);
            imageView = view.findViewById(R.id.iv_image);

            // Share and star are tinted with the primary dark colour in SRC_IN mode, so each icon
            // keeps its shape but takes that colour, whichever star drawable is set later. The
            // location icon is left untinted.
            shareButton.setColorFilter(context.getResources().getColor(R.color.primaryDarkColor), PorterDuff.Mode.SRC_IN);
            starButton.setColorFilter(context.getResources().getColor(R.color.primaryDarkColor), PorterDuff.Mode.SRC_IN);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The id is looked up when the tap happens, so the details screen gets the
                    // item currently in this row even after the list has grown.
                    FragmentNavigator.navigateTo(MosqueDetailsFragment.newInstance(items.get(getAdapterPosition()).getId()), fragmentManager);

                }
            });

            starButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    NearbyResponse.NearbyMosque item = items.get(getAdapterPosition());

                    // Tag "0" means not saved, so the mosque's fields are copied into the store
                    // and the on-star image is left for the rebind to set. Otherwise the entry is
                    // deleted and the off state is set at once, which the rebind then confirms.
                    if (starButton.getTag().toString().equals("0")) {
                        favorites.saveMosqueDetails(item.getId(), item.getMosqueName(),
                                item.getLatitude(), item.getLongitude(), item.getAddress(), item.getProfileImage());
                    } else {
                        favorites.deleteMosque(item.getId());
                        starButton.setImageResource(R.drawable.ic_off_star);
                        starButton.setTag("0");
                    }
                    // Rebinds only this row, and onBindViewHolder re-reads the store to set the
                    // image and tag to match it.
                    notifyItemChanged(getAdapterPosition());
                }
            });

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NearbyResponse.NearbyMosque item = items.get(getAdapterPosition());
                    MapLauncher.shareLocation(context, item.getMosqueName(), item.getLatitude(), item.getLongitude());
                }
            });

            locationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapFragment fragment = new MapFragment();

                    NearbyResponse.NearbyMosque item = items.get(getAdapterPosition());

                    // A latitude or longitude of exactly 0 is taken as no location, and the tap
                    // then does nothing. For example, coordinates of 35.7 and 0 are skipped too.
                    if (item.getLatitude() != 0 && item.getLongitude() != 0) {
                        fragment.setSelectedLocation(new LatLng(item.getLatitude(), item.getLongitude()));
                        FragmentNavigator.navigateTo(fragment, fragmentManager);
                    }
                }
            });
        }
    }
}
