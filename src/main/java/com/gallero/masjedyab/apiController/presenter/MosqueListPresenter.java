/*
 * Makes two server calls. fetchLastMosques downloads mosques newer than the stored lastID and
 * caches them. checkUpdate sends the app version and shows the answer in a HeaderView. Both show
 * loading first, hide it in either callback, and add the call to subscriptions. lastID persists in
 * preferences across runs and moves forward to the last id of each non-empty successful reply.
 */
package com.gallero.masjedyab.apiController.presenter;

import android.content.Context;
import android.util.Log;

import com.gallero.masjedyab.apiController.database.MosqueCache;
import com.gallero.masjedyab.apiController.model.MosqueListResponse;
import com.gallero.masjedyab.apiController.model.SearchResult;
import com.gallero.masjedyab.apiController.networking.ApiException;
import com.gallero.masjedyab.apiController.remote.request.ApiRequest;
import com.gallero.masjedyab.apiController.remote.request.BaseApiController;
import com.gallero.masjedyab.apiController.view.mosque.HeaderView;
import com.gallero.masjedyab.apiController.view.mosque.ToggleView;
import com.gallero.masjedyab.utils.AppInfo;

import rx.Subscription;

public class MosqueListPresenter extends BaseApiController {

    private ToggleView view;

    public MosqueListPresenter(Context context, ApiRequest apiRequest, ToggleView view) {
        super(context, apiRequest);

        this.view = view;
    }

    public void fetchLastMosques() {
        view.showLoading();
        // The saved id is sent to the server. Each accepted non-empty reply replaces it, so the
        // next call starts from there.
        int lastId = preferences.getInt("lastID");

        Subscription subscription = apiRequest.fetchMosqueLatLng(lastId, new ApiRequest.StringCallback() {
            @Override
            public void onResult(String res) {
                view.hideLoading();
                // The toggle is shown on success and on error alike, even when isActionSuccessful
                // rejects the reply.
                view.showToggle(true);
                if (ApiException.isActionSuccessful(res)) {
                    MosqueListResponse response = gson.fromJson(res, MosqueListResponse.class);
                    // No mosque newer than lastID: nothing to move it to or to cache.
                    if (response.getResult().isEmpty()) return;
                    // The last element becomes lastID, not the largest id, so this relies on
                    // ascending order; for example, ids 12, 15, 19 store 19.
                    MosqueListResponse.MosqueSummary lastMosque = response.getResult().get(response.getResult().size() - 1);
                    // The preference moves before the cache is written, so if saveMosques fails,
                    // the next call will not ask for these mosques again.
                    preferences.putInt("lastID", lastMosque.getId());
                    MosqueCache cache = new MosqueCache();
                    cache.saveMosques(response.getResult());
                }
            }

            @Override
            public void onError(ApiException error) {
                view.hideLoading();
                view.showToggle(true);
                // A network error leaves lastID unchanged, so the next call asks again from the
                // same id.
                Log.i("res:", error.getErrorMessage());
            }
        });
        subscriptions.add(subscription);
    }
    public void checkUpdate(final HeaderView headerView) {
        headerView.showLoading();
        // Whatever getVersion returns is sent in its string form through String.valueOf.
        Subscription subscription = apiRequest.checkUpdate(String.valueOf(AppInfo.getVersion(context)), new ApiRequest.StringCallback() {
            @Override
            public void onResult(String res) {
                headerView.hideLoading();
                // A reply without a successful action leads to showHeader(null), so HeaderView
                // must accept null. A network error goes to showError instead.
                if (ApiException.isActionSuccessful(res)) {


                    SearchResult response = gson.fromJson(res, SearchResult.class);
                    headerView.showHeader(response);
                }
                else
                    headerView.showHeader(null);
            }

            @Override
            public void onError(ApiException error) {
                headerView.hideLoading();
                initContext();
                Log.i("res:", error.getErrorMessage());
                headerView.showError(error);
            }


        });
        subscriptions.add(subscription);
    }
}
