/*
 * Gson fills this from the mosque list reply, where the result key holds summaries with id, name
 * and coordinates. MosqueListPresenter.fetchLastMosques takes the last summary's id as the new
 * lastID and caches the whole list, so the order of result decides what gets stored.
 */
package com.gallero.masjedyab.apiController.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MosqueListResponse {
    public static class MosqueSummary {
        @SerializedName("id") private int id;
        public int getId() {
            return id;
        }

        @SerializedName("mosque_name") private String mosqueName;
        public String getMosqueName() {
            return mosqueName;
        }

        @SerializedName("latitude") private double latitude;
        public double getLatitude() {
            return latitude;
        }

        @SerializedName("longitude") private double longitude;
        public double getLongitude() {
            return longitude;
        }
    }
    @SerializedName("result")
    private List<MosqueSummary> result;

    public List<MosqueSummary> getResult() {
        return result;
    }
}
