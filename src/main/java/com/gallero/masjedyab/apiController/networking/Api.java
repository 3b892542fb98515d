/*
 * Declares the app's HTTP endpoints for Retrofit. Each method returns an rx Observable that emits
 * the raw response body as a String, so callers parse the JSON themselves. Relative paths resolve
 * against the base URL set in NetworkModule, and the POST calls send form-encoded fields.
 */
package com.gallero.masjedyab.apiController.networking;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface Api {
    @POST("app/api/getMosqueByID")
    @FormUrlEncoded
    Observable<String> getMosqueByID(@Field("mosqueID") int mosqueID);

    @POST("app/api/loginUser")
    @FormUrlEncoded
    Observable<String> loginAdmin(@Field("username") String user, @Field("password") String pass);

    @POST("app/api/checkVirtualUrl")
    @FormUrlEncoded
    Observable<String> checkUrl(@Field("mosqueCode") String code);

    /**
     * Each list is sent as repeated form fields under a bracketed name, one per element: for
     * example, propertiesID [3, 5] becomes propertyID[]=3&propertyID[]=5.
     */
    @POST("app/api/searchMosque")
    @FormUrlEncoded
    Observable<String> searchMosque(@Field("propertyID[]") List<Integer> propertiesID, @Field("namazID[]") List<Integer> namazID, @Field("programID[]") List<Integer> programsID, @Field("mosqueName") String mosqueName);

    @POST("app/api/checkAppVersion")
    @FormUrlEncoded
    Observable<String> checkUpdate(@Field("appVersion") String appVersion);

    @GET("app/api/getSearchPageData")
    Observable<String> getSearchPageData();

    /**
     * An absolute URL bypasses the base URL, and origin, destination and mode are appended after
     * the fixed query parameters.
     */
    @GET("https://maps.googleapis.com/maps/api/directions/json?sensor=false&language=fa&key=YOUR_API_KEY")
    Observable<String> getPolyline(
            @Query("origin") String origin,
            @Query("destination") String destination,
            @Query("mode") String transportMode
    );

    /**
     * The id fills the {id} segment, so 12 requests app/api/getMosqueLocation/12.
     */
    @GET("app/api/getMosqueLocation/{id}")
    Observable<String> getMosqueLatAndLng(@Path("id") int id);
}
