/*
 * No field has SerializedName, so Gson fills message, items and success by matching JSON keys to
 * field names. MosqueListPresenter.checkUpdate passes the result to HeaderView.showHeader.
 */
package com.gallero.masjedyab.apiController.model;

import java.util.List;

public class SearchResult {
    public String getMessage() {
        return message;
    }

    public List<String> getItems() {
        return items;
    }

    public boolean isSuccess() {
        return success;
    }

    private String message;
    private List<String> items;
    private boolean success;
}
