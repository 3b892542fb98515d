/*
 * Loads one mosque's details into a ListingView and checks whether a virtual address exists,
 * reporting to a StatusView. Each call shows loading, hides it in both callbacks and is added to
 * subscriptions. The detail view is fixed at construction, while the status view comes with each
 * checkVirtualUrl call.
 */
package com.gallero.masjedyab.apiController.presenter;

import android.content.Context;
import android.util.Log;

import com.gallero.masjedyab.apiController.model.MosqueDetailResponse;
import com.gallero.masjedyab.apiController.model.VirtualUrlResponse;
import com.gallero.masjedyab.apiController.networking.ApiException;
import com.gallero.masjedyab.apiController.remote.request.ApiRequest;
import com.gallero.masjedyab.apiController.remote.request.BaseApiController;
import com.gallero.masjedyab.apiController.view.mosque.ListingView;
import com.gallero.masjedyab.apiController.view.mosque.StatusView;

import rx.Subscription;

public class MosqueRequest extends BaseApiController {
    public MosqueRequest(Context context, ApiRequest apiRequest, ListingView detailView) {
        super(context, apiRequest);
        this.detailView = detailView;
    }

    private ListingView detailView;

    public void fetchMosqueDetail(int id) {
        Log.i("res:", "mosqueID:"+id);
        detailView.showLoading();
        Subscription subscription = apiRequest.fetchMosqueById(id, new ApiRequest.StringCallback() {
            @Override
            public void onResult(String res) {
                detailView.hideLoading();
                Log.i("res:", res);

                // A reply that fails isActionSuccessful is dropped: loading is hidden, but neither
                // data nor an error reaches the view.
                if (ApiException.isActionSuccessful(res)) {
                    MosqueDetailResponse response = gson.fromJson(res, MosqueDetailResponse.class);
                    // The whole parsed response goes to the view, which picks the main record out
                    // of mosqueData itself.
                    detailView.showListing(response);
                }
            }

            @Override
            public void onError(ApiException error) {
                detailView.hideLoading();
                // The error is shown before it is logged, and the log records getErrorMessage.
                detailView.showError(error);
                Log.i("res:", error.getErrorMessage());
            }
        });
        subscriptions.add(subscription);
    }

    public void checkVirtualUrl(String virtualUrl, final StatusView statusView) {
        statusView.showLoading();
        Subscription subscription = apiRequest.checkUrl(virtualUrl, new ApiRequest.StringCallback() {
            @Override
            public void onResult(String res) {
                Log.i("res:", String.valueOf(res));
                statusView.hideLoading();
                // Only null is screened out here. Unlike fetchMosqueDetail there is no action
                // check, so any non-null text is parsed as VirtualUrlResponse.
                if(res!=null)
                {
                    VirtualUrlResponse urlResponse=gson.fromJson(res, VirtualUrlResponse.class);
                    // When the address exists, the server's virtualUrl is passed on; otherwise the
                    // view gets false and null.
                    if(urlResponse.getExists())
                    {
                        statusView.showStatus(true,urlResponse.getVirtualUrl());
                    }
                    else
                    {
                        statusView.showStatus(false,null);
                    }

                }
            }

            @Override
            public void onError(ApiException error) {
                statusView.hideLoading();
                statusView.showError(error);
                Log.i("res:", error.getErrorMessage());
            }
        });
        subscriptions.add(subscription);
    }
}
