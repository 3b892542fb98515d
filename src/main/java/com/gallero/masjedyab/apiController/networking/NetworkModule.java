/*
 * Supplies the networking chain for injection: a Retrofit on an OkHttp client, the Api built from
 * it, and an ApiRequest around that Api, each step taking the previous one's output.
 */
package com.gallero.masjedyab.apiController.networking;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import com.gallero.masjedyab.apiController.remote.request.ApiRequest;
import com.gallero.masjedyab.config.MyApp;

@Module
public class NetworkModule {
    @Provides
    @Singleton
    Retrofit provideRetrofit() {
        // The scalars converter delivers bodies as plain Strings and the RxJava adapter turns
        // calls into Observables, matching the Observable<String> signatures in Api.
        return new Retrofit
                .Builder()
                .baseUrl(MyApp.getServerUrl())
                .client(buildClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * With another server given (MyApp.getServerUrl), every request goes to it, the directions
     * request included.
     */
    private OkHttpClient buildClient() {
        // The server URL is read once, when the client is built; HttpUrl.get throws
        // IllegalArgumentException if the URL is not a valid http or https URL.
        final HttpUrl server = HttpUrl.get(MyApp.getServerUrl());
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // toString gives the normalised form, so the interceptor is skipped only when
        // DEFAULT_SERVER is written the same way, trailing slash included.
        if (!server.toString().equals(MyApp.DEFAULT_SERVER)) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // Only scheme, host and port are replaced, so path and query survive:
                    // app/api/searchMosque keeps its path on the other server.
                    HttpUrl url = chain.request().url().newBuilder()
                            .scheme(server.scheme()).host(server.host()).port(server.port()).build();
                    return chain.proceed(chain.request().newBuilder().url(url).build());
                }
            });
        }
        return builder.build();
    }

    @Provides
    @Singleton
    public Api provideApi(Retrofit retrofit) {
        return retrofit.create(Api.class);
    }

    @Provides
    @Singleton
    public ApiRequest provideService(Api api) {
        return new ApiRequest(api);
    }
}
