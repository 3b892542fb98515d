/*
 * Loads the filter data for the search screen and runs a mosque search with the chosen filters.
 * fetchPrograms parses an accepted reply into ProgramResponse for the DetailView fixed at
 * construction. searchMosques sends the property, namaz and program id lists plus a keyword, and
 * gives the parsed NearbyResponse to the DataView passed with that call. Both add their call to
 * subscriptions.
 */
package com.gallero.masjedyab.apiController.presenter;

import android.content.Context;
import android.util.Log;

import com.gallero.masjedyab.apiController.model.NearbyResponse;
import com.gallero.masjedyab.apiController.model.ProgramResponse;
import com.gallero.masjedyab.apiController.networking.ApiException;
import com.gallero.masjedyab.apiController.remote.request.ApiRequest;
import com.gallero.masjedyab.apiController.remote.request.BaseApiController;
import com.gallero.masjedyab.apiController.view.DataView;
import com.gallero.masjedyab.apiController.view.DetailView;

import java.util.List;

import rx.Subscription;

public class ProgramRequest extends BaseApiController {
    public ProgramRequest(Context context, ApiRequest apiRequest,
                          DetailView programView) {
        super(context, apiRequest);
        this.programView = programView;
    }

    private DetailView programView;

    public void fetchPrograms() {
        programView.showLoading();
        Subscription subscription = apiRequest.fetchSearchPageData( new ApiRequest.StringCallback() {
            @Override
            public void onResult(String res) {
                programView.hideLoading();
                // A reply that fails isActionSuccessful is dropped: loading is hidden and no
                // message is shown.
                if (ApiException.isActionSuccessful(res)) {
                    ProgramResponse response = gson.fromJson(res, ProgramResponse.class);
                    programView.showDetail(response);
                }
            }

            @Override
            public void onError(ApiException error) {
                programView.hideLoading();
                programView.showError(error);
                Log.i("res:", error.getErrorMessage());
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * The three id lists and the keyword go to apiRequest unchanged; how they are encoded is left
     * to ApiRequest.searchMosques.
     */
    public void searchMosques(List<Integer> propertyIds, List<Integer> namazIds, List<Integer> programIds,String keyword ,final DataView dataView) {
        dataView.showLoading();
        Subscription subscription = apiRequest.searchMosques(propertyIds, namazIds, programIds,keyword, new ApiRequest.StringCallback() {
            @Override
            public void onResult(String res) {
                dataView.hideLoading();
                Log.i("res:", res);

                // Every reply is parsed and handed on unfiltered, and the view decides what to do
                // with isAction.
                NearbyResponse response = gson.fromJson(res, NearbyResponse.class);
                dataView.showData(response);
            }

            @Override
            public void onError(ApiException error) {
                dataView.hideLoading();
                dataView.showError(error);
                // This path logs getMessage, while the other handlers here log getErrorMessage.
                Log.i("res:", error.getMessage());
            }
        });
        subscriptions.add(subscription);
    }

}
