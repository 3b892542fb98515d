/*
 * Shows an update prompt that lists the given strings and offers a button to open updateUrl, with
 * the option to force the update. The caller's dismiss listener fires whenever the dialog closes:
 * through the cancel button or, when cancelable, through back press or an outside touch.
 */
package com.gallero.masjedyab.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.adapters.StringAdapter;
import com.gallero.masjedyab.utils.UpdateUtils;

import java.util.List;

public class UpdateDialog {

    private Context context;
    private Dialog dialog;
    private StringAdapter adapter;

    public UpdateDialog(Context context) {
        this.context = context;
    }

    public void show(List<String> items, final String updateUrl, boolean forceUpdate, DialogInterface.OnDismissListener onDismissListener) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update_view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setOnDismissListener(onDismissListener);

        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
        TextView btnUpdate = dialog.findViewById(R.id.btn_update);
        // A forced update makes the dialog uncancelable and hides the cancel button, leaving
        // update as the only control.
        if (forceUpdate) {
            dialog.setCancelable(false);
            btnCancel.setVisibility(View.GONE);
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Opening the URL does not dismiss the dialog, so it remains showing after the link opens.
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateUtils.openUrl(context, updateUrl);
            }
        });

        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new StringAdapter();
        recyclerView.setAdapter(adapter);

        // Items are added after the adapter is attached, and the dialog is shown last, once all
        // content is in place.
        adapter.addItems(items);
        dialog.show();
    }
}
