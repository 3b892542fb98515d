/*
 * Adds showing a MosqueDetailResponse listing to the shared loading and error view contract.
 */
package com.gallero.masjedyab.apiController.view.mosque;

import com.gallero.masjedyab.apiController.model.MosqueDetailResponse;
import com.gallero.masjedyab.apiController.view.BaseView;

public interface ListingView extends BaseView {

    void showListing(MosqueDetailResponse response);
}
