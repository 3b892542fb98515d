/*
 * Callback for a failed request; ApiRequest delivers the failure as an ApiException.
 */
package com.gallero.masjedyab.apiController.remote.request;

import com.gallero.masjedyab.apiController.networking.ApiException;

public interface ErrorCallback {
    void onError(ApiException error);
}
