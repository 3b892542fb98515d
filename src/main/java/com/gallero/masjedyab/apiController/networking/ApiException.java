/*
 * Wraps a failed network call and turns it into text for the user, and also judges plain JSON
 * replies by their action field. The wrapped cause drives everything: getMessage passes through to
 * it, getErrorMessage picks text by its type, and equality and hashing use it alone.
 */
package com.gallero.masjedyab.apiController.networking;

import android.text.TextUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class ApiException extends Throwable {

    private final Throwable cause;

    public ApiException(Throwable cause) {
        super(cause);
        this.cause = cause;
    }

    /**
     * Returns the value under action as read by getBoolean. Malformed JSON, a missing key or a
     * value getBoolean cannot read all yield false, so false covers both a refusal and an
     * unreadable reply.
     */
    public static boolean isActionSuccessful(String response) {
        boolean isSuccessful;
        try {
            JSONObject jsonObject = new JSONObject(response);
            isSuccessful = jsonObject.getBoolean("action");
        } catch (JSONException e) {
            e.printStackTrace();
            isSuccessful = false;
        }
        return isSuccessful;
    }

    @Override
    public String getMessage() {
        return cause.getMessage();
    }

    /**
     * Checks run in order. An IOException gives the offline text. An HttpException with a response
     * first tries the body's message field, then the first Error-Message header value. Anything
     * else, or an HTTP failure with neither, gives the generic text.
     */
    public String getErrorMessage() {
        String errorMsg;
        if (cause instanceof IOException) {
            errorMsg = "No Internet Connection!";
        } else if (cause instanceof HttpException) {
            HttpException httpException = (HttpException) cause;
            Response<?> response = httpException.response();
            if (response != null) {
                String serverError = parseErrorBody(response);
                if (!TextUtils.isEmpty(serverError))
                    return serverError;

                Headers rawHeaders = response.headers();
                Map<String, List<String>> headers = rawHeaders.toMultimap();
                if (headers.containsKey("Error-Message")) return headers.get("Error-Message").get(0);
            }
            errorMsg = "Something went wrong! Please try again.";
        } else errorMsg = "Something went wrong! Please try again.";

        return errorMsg;
    }

    /**
     * A null body, an unreadable stream, non-JSON text or a missing message key all end in the
     * catch and leave null, so the caller falls back to the headers.
     */
    private String parseErrorBody(Response<?> response) {
        String serverError = null;
        ResponseBody errorBody = response.errorBody();
        try {
            String errorString = errorBody.string();
            serverError = new JSONObject(errorString).getString("message");
        } catch (Exception ignored) {
        }
        return serverError;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ApiException that = (ApiException) o;

        return cause != null ? cause.equals(that.cause) : that.cause == null;

    }

    @Override
    public int hashCode() {
        return cause != null ? cause.hashCode() : 0;
    }
}
