/*
 * Adds showing one boolean response to the loading and error contract.
 */
package com.gallero.masjedyab.apiController.view.mosque;

import com.gallero.masjedyab.apiController.view.BaseView;

public interface ToggleView extends BaseView {

    void showToggle(boolean response);
}
