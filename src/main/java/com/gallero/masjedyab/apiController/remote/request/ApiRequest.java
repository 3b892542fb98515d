/*
 * Runs the calls of the Api interface and delivers each result as a string to a StringCallback.
 * Every public method hands the Api's Observable to execute. execute runs the network work on the
 * io scheduler, switches delivery to the Android main thread and wraps any failure in
 * ApiException. It returns the Subscription so the caller can cancel the request.
 */
package com.gallero.masjedyab.apiController.remote.request;

import android.util.Log;

import com.gallero.masjedyab.apiController.networking.Api;
import com.gallero.masjedyab.apiController.networking.ApiException;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ApiRequest
{

    private String contentType = "application/json";
    /**
     * Supplies one Observable<String> per endpoint and is set once in the constructor.
     */
    private final Api api;

    public ApiRequest(Api api)
    {
        this.api = api;
    }

    /**
     * Nothing runs until subscribe at the end. subscribeOn picks the thread the request runs on,
     * and observeOn picks the thread the callback methods run on, so the callback can update
     * views.
     */
    private Subscription execute(Observable<String> networkRequest, final StringCallback callback)
    {

        return networkRequest
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>()
                {
                    @Override
                    public Observable<? extends String> call(Throwable throwable)
                    {
                        // Passes the same throwable on unchanged, so it reaches onError below.
                        return Observable.error(throwable);
                    }
                })
                .subscribe(new Subscriber<String>()
                {
                    // Completion is ignored, so callers get only onResult or onError and never a
                    // separate done signal.
                    @Override
                    public void onCompleted()
                    {
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // Every failure, whatever its type, reaches the caller wrapped as an
                        // ApiException.
                        callback.onError(new ApiException(e));
                    }

                    @Override
                    public void onNext(String response)
                    {
                        // Runs once for each string the Observable emits, so a source that emits
                        // several values calls onResult several times.
                        handleResult(response);
                    }

                    public void handleResult(String response)
                    {
                        callback.onResult(response);
                    }
                });
    }


    ////////////// login
    public Subscription login(String username, String password, StringCallback callback)
    {
        return execute(api.loginAdmin(username, password), callback);
    }

    //end login


    ////////////search

    public Subscription fetchMosqueLatLng(int id, StringCallback callback)
    {
        return execute(api.getMosqueLatAndLng(id), callback);
    }

    public Subscription fetchSearchPageData(StringCallback callback)
    {
        return execute(api.getSearchPageData(),callback);
    }

    public Subscription fetchMosqueById(int mosqueId, StringCallback callback)
    {
        return execute(api.getMosqueByID(mosqueId),callback);
    }

    public Subscription searchMosques(
            List<Integer> propertyIds,
            List<Integer> namazIds,
            List<Integer> programIds,
            String mosqueName,
            StringCallback callback)
    {

        // The three id lists and the name go to the Api exactly as given, without any checks here.
        return execute(api.searchMosque(propertyIds, namazIds, programIds, mosqueName),callback);
    }

    //end search




    //////////////check update

    public Subscription checkUpdate(String version, StringCallback callback)
    {
        return execute(api.checkUpdate(version),callback);
    }

    public Subscription checkUrl(String url, StringCallback callback)
    {
        return execute(api.checkUrl(url),callback);
    }

    //end check update



    public Subscription fetchPolyline(String from, String to, String mode, StringCallback callback)
    {
        Log.i("res:","");
        return execute(api.getPolyline(from,to,mode),callback);
    }


    /**
     * Callers must implement onResult as well as the inherited onError.
     */
    public interface StringCallback extends ErrorCallback
    {

        /**
         * When delivered through execute, this runs on the Android main thread with the raw,
         * unparsed response text.
         */
        void onResult(String response);
    }


}
