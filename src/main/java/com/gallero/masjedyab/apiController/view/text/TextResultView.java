/*
 * Adds showing a plain string response to the loading and error contract.
 */
package com.gallero.masjedyab.apiController.view.text;

import com.gallero.masjedyab.apiController.view.BaseView;

public interface TextResultView extends BaseView {

    void showText(String response);
}
