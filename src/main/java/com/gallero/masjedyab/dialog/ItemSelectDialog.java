/*
 * Shows a title-less dialog listing program titles and reports the tapped one to the caller. Each
 * show call builds a new Dialog and SelectAdapter and replaces the fields, so no earlier dialog is
 * reused.
 */
package com.gallero.masjedyab.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.adapters.SelectAdapter;
import com.gallero.masjedyab.apiController.model.ProgramResponse;
import com.gallero.masjedyab.listeners.ItemClickListener;

import java.util.List;

public class ItemSelectDialog {

    private Context context;
    private Dialog dialog;
    private SelectAdapter adapter;

    public ItemSelectDialog(Context context) {
        this.context = context;
    }

    public void show(List<ProgramResponse.ProgramTitle> items, final ItemClickListener listener) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_item_layout);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SelectAdapter(context);
        // The caller's listener is wrapped so that a tap first forwards the position and item,
        // then closes the dialog, and the caller never has to dismiss it.
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position, String item) {
                listener.onItemClick(position, item);
                dialog.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.addItems(items);
        dialog.show();
    }
}
