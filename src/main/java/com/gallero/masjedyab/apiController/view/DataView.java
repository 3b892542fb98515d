/*
 * Adds showing a NearbyResponse to the loading and error contract.
 */
package com.gallero.masjedyab.apiController.view;

import com.gallero.masjedyab.apiController.model.NearbyResponse;

public interface DataView extends BaseView{

    void showData(NearbyResponse response);

}
