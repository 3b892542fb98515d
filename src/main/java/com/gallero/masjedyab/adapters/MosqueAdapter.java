/*
 * Lists MosqueRecord rows as cards with a name, address and image, plus star, share and location
 * buttons. Records arrive through addMosques. Tapping a card opens MosqueDetailsFragment for its
 * id, the share button passes the name and coordinates to MapLauncher, and the location button
 * opens a MapFragment centred on the mosque. The star button works against a MosqueRealmStore:
 * depending on the star's tag it either saves the record, or deletes it and removes its row, then
 * reports the new row count to an optional ItemCountListener. Every click handler looks up its
 * record by the holder's current adapter position.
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
import com.gallero.masjedyab.apiController.database.MosqueRealmStore;
import com.gallero.masjedyab.apiController.database.MosqueRecord;
import com.gallero.masjedyab.config.MyApp;
import com.gallero.masjedyab.helpers.MapLauncher;
import com.gallero.masjedyab.utils.FragmentNavigator;
import com.gallero.masjedyab.utils.ImageLoader;
import com.gallero.masjedyab.fragments.MapFragment;
import com.gallero.masjedyab.fragments.MosqueDetailsFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MosqueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<MosqueRecord> mosques;
	/**
	 * Passed to FragmentNavigator to open the detail and map screens from row taps.
	 */
	private FragmentManager fragmentManager;
	private Context context;
	/**
	 * Store of favorite mosques; the adapter creates it itself in the constructor.
	 */
	private MosqueRealmStore favoriteManager;
	/**
	 * Optional; after each star tap it is told the current row count.
	 */
	private ItemCountListener itemCountListener;

	public void setItemCountListener(ItemCountListener itemCountListener) {
		this.itemCountListener = itemCountListener;
	}

	public MosqueAdapter(Context context, FragmentManager fragmentManager) {
		this.context = context;
		this.fragmentManager = fragmentManager;
		initMosques();
		favoriteManager=new MosqueRealmStore();
	}

	public void addMosques(List<MosqueRecord> list) {
		mosques.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.layout_mosque_card, parent, false);

		return new MosqueViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

		// The star's state is carried in its view tag, not on the record; the star click handler
		// reads the tag back to choose between saving and deleting.
		final MosqueRecord mosque = mosques.get(position);
		// tag "1" marks the star as switched on
		((MosqueViewHolder) holder).starButton.setImageResource(R.drawable.ic_on_star);
		((MosqueViewHolder) holder).starButton.setTag("1");
		((MosqueViewHolder) holder).name.setText(mosque.getName());
		((MosqueViewHolder) holder).address.setText(mosque.getAddress());

		// A non-empty getPhone value is appended to the server URL under storage/profileImages/
		// and the image is loaded from there. A null or empty value falls back to a bundled
		// drawable, so a recycled view never keeps the previous row's image.
		if (mosque.getPhone() != null && !mosque.getPhone().isEmpty()) {
			ImageLoader.loadFromUrl(
					MyApp.getServerUrl() + "storage/profileImages/" + mosque.getPhone()
					, ((MosqueViewHolder) holder).imageView);
		} else {
			ImageLoader.loadFromResource(R.drawable.ic_logo_search
					, ((MosqueViewHolder) holder).imageView);
		}


	}


	@Override
	public int getItemCount() {
		return mosques.size();
	}

	private void initMosques() {
		mosques = new ArrayList<MosqueRecord>();
	}


	public class MosqueViewHolder extends RecyclerView.ViewHolder {

		private TextView name;
		private TextView address;
		private AppCompatImageView shareButton;
		private AppCompatImageView locationButton;
		private ImageView imageView;
		private AppCompatImageView starButton;

		MosqueViewHolder(View itemView) {
			super(itemView);

			name = itemView.findViewById(R.id.tv_mosque_name);
			address = itemView.findViewById(R.id.tv_address);
			shareButton = itemView.findViewById(R.id.iv_share);
			starButton = itemView.findViewById(R.id.iv_star);
			locationButton = itemView.findViewById(R.id.iv_location);
			imageView = itemView.findViewById(R.id.iv_image);

			// The share and star icons are tinted once, when the holder is created, because the
			// tint does not depend on the row.
			shareButton.setColorFilter(context.getResources().getColor(R.color.primaryDarkColor), PorterDuff.Mode.SRC_IN);
			starButton.setColorFilter(context.getResources().getColor(R.color.primaryDarkColor), PorterDuff.Mode.SRC_IN);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					FragmentNavigator.navigateTo(
							MosqueDetailsFragment.newInstance(mosques.get(getAdapterPosition()).getId())
							, fragmentManager);

				}
			});

			starButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					MosqueRecord mosque = mosques.get(getAdapterPosition());
					// Tag "0" saves the record. Any other tag deletes it from the store by id and
					// removes the row, so the list shrinks by one and the getItemCount call below
					// reads the count after the removal.
					if (starButton.getTag().toString().equals("0"))
						favoriteManager.saveMosque(mosque);
					else {
						favoriteManager.deleteMosque(mosque.getId());
						mosques.remove(getAdapterPosition());
					}

					// Example: with 5 rows, deleting one reports 4.
					if (itemCountListener != null) {
						itemCountListener.onCountChanged(getItemCount());
					}

					// A full refresh rather than notifyItemRemoved, so every remaining row is
					// rebound.
					notifyDataSetChanged();

				}
			});

			shareButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					MosqueRecord mosque = mosques.get(getAdapterPosition());
					MapLauncher.shareLocation(context, mosque.getName(), mosque.getLatitude(), mosque.getLongitude());
				}
			});
			locationButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					MapFragment mapFragment = new MapFragment();
					MosqueRecord mosque = mosques.get(getAdapterPosition());
					// A coordinate of exactly zero on either axis is treated as missing, and the
					// tap does nothing; a mosque at latitude 0 therefore opens no map.
					if (mosque.getLatitude() != 0 && mosque.getLongitude() != 0) {
						mapFragment.setSelectedLocation(new LatLng(mosque.getLatitude(), mosque.getLongitude()));
						FragmentNavigator.navigateTo(mapFragment, fragmentManager);
					}
				}
			});
		}
	}

	/**
	 * Callback that receives the row count after star taps.
	 */
	public interface ItemCountListener {
		void onCountChanged(int count);
	}
}
