/*
 * Shows a progress dialog that back press and outside touches cannot cancel, so it stays until
 * dismiss is called.
 */
package com.gallero.masjedyab.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.gallero.masjedyab.R;

public class LoadingDialog {

    private Context context;
    private Dialog dialog;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void show() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_loading);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The dialog is assigned only in show, so show must run first, and only the most recently
     * shown dialog is closed.
     */
    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
