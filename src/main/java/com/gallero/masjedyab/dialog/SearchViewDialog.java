/*
 * Asks whether to view a list of nearby mosques on a map or as a list, then navigates to the
 * chosen fragment with that same list. Back press and outside touches cannot cancel the dialog, so
 * here it closes only through one of its two buttons.
 */
package com.gallero.masjedyab.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.apiController.model.NearbyResponse;
import com.gallero.masjedyab.utils.FragmentNavigator;
import com.gallero.masjedyab.fragments.MapFragment;
import com.gallero.masjedyab.fragments.SearchResultFragment;

import java.util.List;

public class SearchViewDialog {

    private Context context;
    private Dialog dialog;

    public SearchViewDialog(Context context) {
        this.context = context;
    }

    public void show(final List<NearbyResponse.NearbyMosque> mosques, final FragmentManager fragmentManager) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_search_view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);

        TextView btnViewInMap = dialog.findViewById(R.id.btn_view_in_map);
        TextView btnViewInList = dialog.findViewById(R.id.btn_view_in_list);

        btnViewInMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map fragment receives the mosques through a setter, while the list fragment
                // is built by its newInstance factory.
                MapFragment fragment = new MapFragment();
                fragment.setMosques(mosques);
                FragmentNavigator.navigateTo(fragment, fragmentManager);

                // Navigation is requested before the dialog is dismissed.
                dialog.dismiss();
            }
        });
        btnViewInList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentNavigator.navigateTo(SearchResultFragment.newInstance(mosques), fragmentManager);
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
