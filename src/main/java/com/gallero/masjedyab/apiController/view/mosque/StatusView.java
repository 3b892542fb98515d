/*
 * Adds showing a success flag with a name to BaseView.
 */
package com.gallero.masjedyab.apiController.view.mosque;

import com.gallero.masjedyab.apiController.view.BaseView;

public interface StatusView extends BaseView {

    void showStatus(boolean isSuccess,String name);
}
