package com.gallero.masjedyab.apiController.remote.request;

import android.content.Context;

import com.gallero.masjedyab.util.AppPreferences;
import com.gallero.masjedyab.utils.AppUtils;
import com.google.gson.Gson;

/**
 * Holds state shared by controllers: the ApiRequest and Context passed in, a new
 * CompositeSubscription and Gson for each instance, and the instance that
 * AppPreferences.getInstance() returns.
 */
public class BaseApiController {

    protected rx.subscriptions.CompositeSubscription subscriptions;
    protected ApiRequest apiRequest;
    protected Gson gson ;
    protected AppPreferences preferences;
    protected Context context;

    public BaseApiController(Context context,ApiRequest apiRequest) {
        this.apiRequest = apiRequest;
        this.context=context;
        subscriptions = new rx.subscriptions.CompositeSubscription();
        gson =new Gson();
        preferences = AppPreferences.getInstance();
    }

    /**
     * Hands the stored context to AppUtils.init. The constructor does not call it, so it runs only
     * when a subclass calls it.
     */
    protected void initContext(){
        AppUtils.init(context);
    }
}
