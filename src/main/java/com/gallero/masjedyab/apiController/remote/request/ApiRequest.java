package com.gallero.masjedyab.apiController.remote.request;

import android.util.Log;

import com.gallero.masjedyab.apiController.networking.Api;
import com.gallero.masjedyab.apiController.networking.ApiException;

import java.util.List;

import rx.c.d;
import rx.e_2;
import rx.k;
import rx.l;
import rx.schedulers.Schedulers;

/**
 * Thin wrapper that sends every Api call through one shared pipeline and reports back through a
 * StringCallback.
 */
public class ApiRequest
{

    private String contentType = "application/json";
    private final Api api;

    public ApiRequest(Api api)
    {
        this.api = api;
    }

    /**
     * All public methods funnel through here, so callback behaviour is the same for every
     * endpoint. The chain is given Schedulers.io() for the request work.
     */
    private l execute(e_2<String> networkRequest, final StringCallback callback)
    {

        return networkRequest
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .b(new d<Throwable, e_2<? extends String>>()
                {
                    @Override
                    public e_2<? extends String> a(Throwable throwable)
                    {
                        return e_2.a(throwable);
                    }
                })
                .b(new k<String>()
                {
                    // Completion is ignored, so callers get only onResult or onError2 and never a
                    // separate done signal.
                    @Override
                    public void onCompleted()
                    {
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // Every failure reaches the callback wrapped in ApiException, whatever the
                        // original Throwable type was.
                        callback.onError2(new ApiException(e));
                    }

                    @Override
                    public void onNext(String cb)
                    {
                        // Each emitted string is passed on unparsed, so parsing is left to the
                        // callback.
                        handleResult(cb);
                    }

                    public void handleResult(String cb)
                    {
                        callback.onResult(cb);
                    }
                });
    }


    ////////////// login
    public l login(String username, String password, StringCallback callback)
    {
        return execute(api.loginAdmin(username, password), callback);
    }

    //end login


    ////////////search

    public l fetchMosqueLatLng(int id, StringCallback callback)
    {
        return execute(api.getMosqueLatAndLng(id), callback);
    }

    public l fetchSearchPageData(StringCallback callback)
    {
        return execute(api.getSearchPageData(),callback);
    }

    public l fetchMosqueById(int mosqueId, StringCallback callback)
    {
        return execute(api.getMosqueByID(mosqueId),callback);
    }

    public l searchMosques(
            List<Integer> province_id,
            List<Integer> hava_services,
            List<Integer> hava_programs,
            String mosque_name,
            StringCallback callback)
    {

        return execute(api.searchMosque(province_id, hava_services, hava_programs, mosque_name),callback);
    }

    //end search




    //////////////check update

    public l checkUpdate(String version, StringCallback callback)
    {
        return execute(api.checkUpdate(version),callback);
    }

    public l checkUrl(String url, StringCallback callback)
    {
        return execute(api.checkUrl(url),callback);
    }

    //end check update



    public l fetchPolyline(String from, String to, String mode, StringCallback callback)
    {
        Log.i("res:","");
        return execute(api.getPolyline(from,to,mode),callback);
    }


    /**
     * Callers must implement onResult as well as the inherited onError2.
     */
    public interface StringCallback extends ErrorCallback
    {

        void onResult(String cb);
    }


}
