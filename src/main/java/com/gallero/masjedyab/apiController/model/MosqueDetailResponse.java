/*
 * Gson fills this from the reply to a single-mosque lookup, with one list per JSON key: the main
 * record, images, properties, namaz entries, programs and program parents.
 * MosqueRequest.fetchMosqueDetail parses a reply into it only after
 * ApiException.isActionSuccessful accepts the text, then hands the whole object to
 * ListingView.showListing. Every section is a list, so even the main record arrives as a list. A
 * key absent from the reply leaves its list null rather than empty.
 */
package com.gallero.masjedyab.apiController.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MosqueDetailResponse {
    /**
     * The main record comes as a list under mosqueData; no element is picked here, so callers
     * choose which entry to read.
     */
    @SerializedName("mosqueData")
    private List<MosqueInfo> mosqueData;

    public List<MosqueInfo> getMosqueData() {
        return mosqueData;
    }

    public List<MosqueImageItem> getMosqueImage() {
        return mosqueImage;
    }

    public List<MosquePropertyItem> getMosquePropertyData() {
        return mosquePropertyData;
    }

    public List<MosqueNamazItem> getMosqueNamazData() {
        return mosqueNamazData;
    }

    public List<MosqueProgramItem> getMosqueProgramListData() {
        return mosqueProgramListData;
    }

    public List<MosqueParentItem> getMosqueProgramParentData() {
        return mosqueProgramParentData;
    }

    @SerializedName("mosqueImage")
    private List<MosqueImageItem> mosqueImage;
    @SerializedName("mosquePropertyData")
    private List<MosquePropertyItem> mosquePropertyData;
    @SerializedName("mosqueNamazData")
    private List<MosqueNamazItem> mosqueNamazData;
    @SerializedName("mosqueProgramListData")
    private List<MosqueProgramItem> mosqueProgramListData;
    @SerializedName("mosqueProgramParentData")
    private List<MosqueParentItem> mosqueProgramParentData;

    /**
     * One mosque's main record; SerializedName maps the underscore JSON keys onto camel-case
     * fields.
     */
    public static class MosqueInfo {
        @SerializedName("mosque_id") private int mosqueId;
        @SerializedName("mosque_code") private String mosqueCode;
        /**
         * createdYear is kept as text, so it is shown as sent and never checked as a number.
         */
        @SerializedName("created_year") private String createdYear;
        @SerializedName("mosque_name") private String mosqueName;
        /**
         * Latitude and longitude are primitive doubles, so a missing key leaves 0.0 rather than
         * null.
         */
        @SerializedName("latitude") private double latitude;
        @SerializedName("longitude") private double longitude;
        @SerializedName("emam_name") private String emamName;
        @SerializedName("address") private String address;
        @SerializedName("phone") private String phone;
        @SerializedName("fax") private String fax;
        @SerializedName("email") private String email;
        @SerializedName("site_url") private String siteUrl;
        @SerializedName("instagram_url") private String instagramUrl;
        @SerializedName("profile_image") private String profileImage;

        public String getMosqueCode() {
            return mosqueCode;
        }

        public String getMosqueName() {
            return mosqueName;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public int getMosqueId() {
            return mosqueId;
        }

        public String getCreatedYear() {
            return createdYear;
        }

        public String getEmamName() {
            return emamName;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getFax() {
            return fax;
        }

        public String getEmail() {
            return email;
        }

        public String getSiteUrl() {
            return siteUrl;
        }

        public String getInstagramUrl() {
            return instagramUrl;
        }

        public String getProfileImage() {
            return profileImage;
        }
    }

    /**
     * Each image entry maps one string, under the key image.
     */
    public static class MosqueImageItem {
        @SerializedName("image") private String image;
        public String getImage() {
            return image;
        }
    }

    /**
     * Only the title is mapped; Gson ignores any other key in these entries.
     */
    public static class MosquePropertyItem {
        @SerializedName("title") private String title;
        public String getTitle() {
            return title;
        }
    }

    public static class MosqueNamazItem {
        @SerializedName("title") private String title;
        public String getTitle() {
            return title;
        }
    }

    /**
     * id is the entry's own key and programId is a separate number. Date and description stay as
     * unparsed text.
     */
    public static class MosqueProgramItem {
        @SerializedName("id") private int id;
        public int getId() {
            return id;
        }

        public int getProgramId() {
            return programId;
        }

        public String getDate() {
            return date;
        }

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }

        @SerializedName("program_id") private int programId;
        @SerializedName("date") private String date;
        @SerializedName("description") private String description;
        @SerializedName("title") private String title;
    }

    /**
     * Only id and title are mapped for a parent entry.
     */
    public static class MosqueParentItem {
        @SerializedName("id") private int id;
        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        @SerializedName("title") private String title;
    }
}
