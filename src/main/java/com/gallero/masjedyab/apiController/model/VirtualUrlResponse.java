/*
 * Maps the reply to a virtual-address check: the JSON key isExist fills exists. MosqueRequest
 * reads virtualUrl only when exists is true.
 */
package com.gallero.masjedyab.apiController.model;

import com.google.gson.annotations.SerializedName;

public class VirtualUrlResponse {
     @SerializedName("isExist")  private boolean exists;
    public boolean getExists() {
        return exists;
    }

    @SerializedName("virtualUrl")  private String virtualUrl;
    public String getVirtualUrl() {
        return virtualUrl;
    }

}
