/*
 * Drives a navigation menu built from MenuItem rows, each either a header or a normal item. Items
 * are supplied through addItems, and getItemViewType maps each item's type to one of two holders.
 * Tapping an inactive item makes it the only active one and hands its fragment to the
 * NavigationListener. selectByClassName lets a caller move the highlight to match a fragment shown
 * by other means. Tapping the header's logo navigates to a new LoginFragment, and
 * setNavigationListener has to be called before any tap that navigates.
 */
package com.gallero.masjedyab.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.listeners.NavigationListener;
import com.gallero.masjedyab.config.MenuItem;
import com.gallero.masjedyab.fragments.LoginFragment;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<MenuItem> items;
	private Context context;
	/**
	 * Receives the fragments to show; the tap handlers call it without a null check, so it has to
	 * be set first.
	 */
	private NavigationListener navigationListener;

	public MenuAdapter(Context context) {
		this.context = context;
		initItems();
	}

	public void setNavigationListener(NavigationListener navigationListener) {
		this.navigationListener = navigationListener;
	}

	public void addItems(List<MenuItem> list) {
		items.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.layout_menu_card, parent, false);
		View headerView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.menu_header_layout, parent, false);
		switch (itemType) {
			case MenuItem.TYPE_HEADER:
				return new HeaderViewHolder(headerView);
			case MenuItem.TYPE_ITEM:
				return new MenuItemViewHolder(itemView);
		}
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// Header rows need no binding, so only TYPE_ITEM is handled here.
		switch (holder.getItemViewType()) {
			case MenuItem.TYPE_ITEM:
				((MenuItemViewHolder) holder).titleView.setText(items.get(position).getTitle());
				((MenuItemViewHolder) holder).iconView.setImageResource(items.get(position).getIconRes());
				// The active item shows its indicator and colors its title and icon with the
				// primary color. Inactive items use gray and hide the indicator with INVISIBLE,
				// which keeps its space so titles stay aligned.
				if (items.get(position).isActive()) {
					((MenuItemViewHolder) holder).activeIndicator.setVisibility(View.VISIBLE);
					((MenuItemViewHolder) holder).titleView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
					((MenuItemViewHolder) holder).iconView.setColorFilter(context.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
				} else {
					((MenuItemViewHolder) holder).titleView.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
					((MenuItemViewHolder) holder).activeIndicator.setVisibility(View.INVISIBLE);
					((MenuItemViewHolder) holder).iconView.setColorFilter(context.getResources().getColor(android.R.color.darker_gray), PorterDuff.Mode.SRC_IN);
				}
				break;
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Any type other than TYPE_HEADER is treated as a normal item.
		if (items.get(position).getType() == MenuItem.TYPE_HEADER)
			return MenuItem.TYPE_HEADER;
		return MenuItem.TYPE_ITEM;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	private void initItems() {
		items = new ArrayList<MenuItem>();
	}

	/**
	 * Clears every active flag first so exactly one item ends up active. An item with no fragment
	 * is still highlighted, but no navigation happens. The full refresh also repaints the
	 * previously active row.
	 */
	private void selectItem(int position) {
		for (MenuItem item : items) {
			item.setActive(false);
		}
		items.get(position).setActive(true);
		if (items.get(position).getFragment() != null) {
			navigationListener.onNavigate(items.get(position).getFragment());
		}
		notifyDataSetChanged();
	}

	/**
	 * Matches on the fully qualified class name of each item's fragment; items without a fragment,
	 * and items that don't match, are cleared. If no item matches, nothing is highlighted.
	 */
	public void selectByClassName(String name) {
		for (MenuItem item : items) {
			if (item.getFragment() != null && item.getFragment().getClass().getName().equals(name))
				item.setActive(true);
			else
				item.setActive(false);
		}
		notifyDataSetChanged();
	}

	public class HeaderViewHolder extends RecyclerView.ViewHolder {

		private AppCompatImageView logoView;

		HeaderViewHolder(View itemView) {
			super(itemView);
			logoView = itemView.findViewById(R.id.iv_icon);
			logoView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					navigationListener.onNavigate(LoginFragment.newInstance());
				}
			});
		}
	}

	public class MenuItemViewHolder extends RecyclerView.ViewHolder {

		private TextView titleView;
		private AppCompatImageView iconView;
		private View activeIndicator;

		MenuItemViewHolder(View itemView) {
			super(itemView);
			titleView = itemView.findViewById(R.id.tv_menu);
			iconView = itemView.findViewById(R.id.iv_menu);
			activeIndicator = itemView.findViewById(R.id.view_active);

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Tapping the item that is already active does nothing, so the same fragment
					// is not navigated to again.
					if (!items.get(getAdapterPosition()).isActive())
						selectItem(getAdapterPosition());
				}
			});
		}
	}
}
