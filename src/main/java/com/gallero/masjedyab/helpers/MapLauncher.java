/*
 * Builds a plain-text send intent and opens a chooser titled with the place's name. The text is
 * the name, a newline, then a map search link ending in q=latitude,longitude. For example, 35.6861
 * and 51.3941 give q=35.6861,51.3941.
 */
package com.gallero.masjedyab.helpers;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a place as its name and a map link.
 */
public class MapLauncher {

    public static void shareLocation(Context context, String name, double latitude, double longitude) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, name + "\nhttps://maps.google.com/maps?q=" + latitude + "," + longitude);
        context.startActivity(Intent.createChooser(intent, name));
    }
}
