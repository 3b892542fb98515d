package com.gallero.masjedyab.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a URL to a browser, or an address to a mail app.
 */
public class UpdateUtils {

    public static void openUrl(Context context, String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void sendEmail(Context context, String address) {
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
    }
}
