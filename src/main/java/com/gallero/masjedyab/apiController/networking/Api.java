package com.gallero.masjedyab.apiController.networking;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.e_2;

public interface Api {
    @POST("app/api/getMosqueByID")
    @FormUrlEncoded
    e_2<String> getMosqueByID(@Field("mosqueID") int mosqueID);

    @POST("app/api/loginUser")
    @FormUrlEncoded
    e_2<String> loginAdmin(@Field("username") String user, @Field("password") String pass);

    @POST("app/api/checkVirtualUrl")
    @FormUrlEncoded
    e_2<String> checkUrl(@Field("mosqueCode") String code);

    @POST("app/api/searchMosque")
    @FormUrlEncoded
    e_2<String> searchMosque(@Field("propertyID[]") List<Integer> propertiesID, @Field("namazID[]") List<Integer> namazID, @Field("programID[]") List<Integer> programsID, @Field("mosqueName") String mosqueName);

    @POST("app/api/checkAppVersion")
    @FormUrlEncoded
    e_2<String> checkUpdate(@Field("appVersion") String appVersion);

    @GET("app/api/getSearchPageData")
    e_2<String> getSearchPageData();

    @GET("https://maps.googleapis.com/maps/api/directions/json?sensor=false&language=fa&key=YOUR_API_KEY")
    e_2<String> getPolyline(
            @Query("origin") String origin,
            @Query("destination") String destination,
            @Query("mode") String transportMode
    );

    @GET("app/api/getMosqueLocation/{id}")
    e_2<String> getMosqueLatAndLng(@Path("id") int id);
}
