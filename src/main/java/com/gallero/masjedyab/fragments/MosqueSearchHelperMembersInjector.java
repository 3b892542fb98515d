/*
 * Dagger members injector that sets MosqueSearchHelper's package-visible apiService field from the
 * stored Provider. Callers pass an already built helper to injectMembers, which forwards to
 * injectMosqueSearchHelper.
 */
package com.gallero.masjedyab.fragments;

import com.gallero.masjedyab.apiController.remote.request.ApiRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MosqueSearchHelperMembersInjector implements MembersInjector<MosqueSearchHelper> {
  private final Provider<ApiRequest> apiRequestProvider;

  public MosqueSearchHelperMembersInjector(Provider<ApiRequest> apiRequestProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert apiRequestProvider != null;
    this.apiRequestProvider = apiRequestProvider;
  }

  public static MembersInjector<MosqueSearchHelper> create(Provider<ApiRequest> apiRequestProvider) {  
    return new MosqueSearchHelperMembersInjector(apiRequestProvider);
  }

  @Override
  public void injectMembers(MosqueSearchHelper instance) {  
    injectMosqueSearchHelper(instance);
  }

  public void injectMosqueSearchHelper(MosqueSearchHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites whatever apiService held before, so injecting twice replaces the earlier value.
    instance.apiService = apiRequestProvider.get();
  }
}
