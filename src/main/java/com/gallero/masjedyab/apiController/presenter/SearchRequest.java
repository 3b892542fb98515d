/*
 * Sends an email and password through apiRequest.login and shows the raw reply text in a
 * TextResultView, with loading shown until either callback runs. The call is added to
 * subscriptions like the other requests.
 */
package com.gallero.masjedyab.apiController.presenter;

import android.content.Context;
import android.util.Log;

import com.gallero.masjedyab.apiController.networking.ApiException;
import com.gallero.masjedyab.apiController.remote.request.ApiRequest;
import com.gallero.masjedyab.apiController.remote.request.BaseApiController;
import com.gallero.masjedyab.apiController.view.text.TextResultView;

import rx.Subscription;

public class SearchRequest extends BaseApiController {
    public SearchRequest(Context context, ApiRequest apiRequest,
                         TextResultView loginView) {
        super(context, apiRequest);
        this.loginView = loginView;
    }

    private TextResultView loginView;

    public void login(String email, String password) {
        loginView.showLoading();
        Subscription subscription = apiRequest.login(email, password, new ApiRequest.StringCallback() {
            @Override
            public void onResult(String res) {
                loginView.hideLoading();
                Log.i("res:", res);
                // The reply string is shown as is, with no parsing and no success check.
                loginView.showText(res);
            }

            @Override
            public void onError(ApiException error) {
                loginView.hideLoading();
                // initContext runs before the error is logged and shown, in the same order as the
                // error paths in DirectionsRequest and checkUpdate.
                initContext();
                Log.i("res:", error.getErrorMessage());
                loginView.showError(error);
            }
        });
        subscriptions.add(subscription);
    }
}
