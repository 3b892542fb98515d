/*
 * Adds showing a SearchResult header to the shared loading and error contract.
 */
package com.gallero.masjedyab.apiController.view.mosque;

import com.gallero.masjedyab.apiController.model.SearchResult;
import com.gallero.masjedyab.apiController.view.BaseView;

public interface HeaderView extends BaseView {

    void showHeader(SearchResult result);
}
