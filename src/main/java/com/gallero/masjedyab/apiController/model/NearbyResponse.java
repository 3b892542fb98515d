/*
 * Gson fills this from a mosque search reply: an action flag and a result list of mosques with id,
 * coordinates, name, address and profile image. ProgramRequest.searchMosques parses every reply
 * into it and passes it to DataView.showData without checking action, so readers must check
 * isAction and a null result themselves.
 */
package com.gallero.masjedyab.apiController.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NearbyResponse {
    /**
     * Implements Serializable, so every field type must stay serializable; all current fields are
     * primitives or strings.
     */
    public static class NearbyMosque implements Serializable {
        public int getId() {
            return id;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getMosqueName() {
            return mosqueName;
        }

        public String getAddress() {
            return address;
        }

        public String getProfileImage() {
            return profileImage;
        }

        @SerializedName("id")
        private int id;

        @SerializedName("latitude")
        private double latitude;

        @SerializedName("longitude") private double longitude;

        @SerializedName("mosque_name") private String mosqueName;

        @SerializedName("address") private String address;

        @SerializedName("profile_image") private String profileImage;


    }
    @SerializedName("action")
    private boolean action;

    public boolean isAction() {
        return action;
    }

    public List<NearbyMosque> getResult() {
        return result;
    }

    @SerializedName("result")
    private List<NearbyMosque> result;


}
