/*
 * View contract for showing or hiding a loading indicator and for showing an ApiException.
 */
package com.gallero.masjedyab.apiController.view;

import com.gallero.masjedyab.apiController.networking.ApiException;

public interface BaseView {

    void showLoading();
    void showError(ApiException exception);
    void hideLoading();
}
