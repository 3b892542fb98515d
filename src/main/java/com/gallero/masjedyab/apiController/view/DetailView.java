/*
 * Adds showing a ProgramResponse to the loading and error contract.
 */
package com.gallero.masjedyab.apiController.view;

import com.gallero.masjedyab.apiController.model.ProgramResponse;

public interface DetailView extends BaseView {

    void showDetail(ProgramResponse response);
}
