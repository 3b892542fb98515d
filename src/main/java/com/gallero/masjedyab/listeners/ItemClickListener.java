package com.gallero.masjedyab.listeners;

/**
 * Told the id and title of the row that was tapped.
 */
public interface ItemClickListener {
    void onItemClick(int position, String title);
}
