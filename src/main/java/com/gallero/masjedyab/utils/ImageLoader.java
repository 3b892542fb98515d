package com.gallero.masjedyab.utils;

import android.widget.ImageView;

import com.gallero.masjedyab.R;
import com.squareup.picasso.Picasso;

/**
 * Puts a bundled drawable, or an image fetched from a URL, into an ImageView.
 */
public class ImageLoader {

    public static void loadFromResource(int resId, ImageView view) {
        view.setImageResource(resId);
    }

    public static void loadFromUrl(String url, ImageView view) {
        Picasso.with(view.getContext())
                .load(url)
                .placeholder(R.drawable.ic_logo_search)
                .into(view);
    }
}
