/*
 * A Dagger members injector that sets SplashScreenActivity's apiService from a Provider on each
 * call to injectMembers; create is a static factory, and a null instance throws
 * NullPointerException.
 */
package com.gallero.masjedyab.activates;

import com.gallero.masjedyab.apiController.remote.request.ApiRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<ApiRequest> apiServiceProvider;

  public SplashScreenActivity_MembersInjector(Provider<ApiRequest> apiServiceProvider) {
    // This check runs only when JVM assertions are enabled; otherwise a null provider is accepted
    // and fails later, when get() is called.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(Provider<ApiRequest> apiServiceProvider) {
    return new SplashScreenActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    injectApiService(instance);
  }

  public void injectApiService(SplashScreenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a new or a shared ApiRequest depends on how the binding is scoped.
    instance.apiService = apiServiceProvider.get();
  }
}
