/*
 * Dagger members injector that writes an ApiRequest from the stored Provider into a MapFragment's
 * apiService field. The fragment is built elsewhere and handed to injectMembers, which forwards to
 * injectMapFragment.
 */
package com.gallero.masjedyab.fragments;

import com.gallero.masjedyab.apiController.remote.request.ApiRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragmentMembersInjector implements MembersInjector<MapFragment> {
  private final Provider<ApiRequest> apiRequestProvider;

  public MapFragmentMembersInjector(Provider<ApiRequest> apiRequestProvider) {  
    assert apiRequestProvider != null;
    this.apiRequestProvider = apiRequestProvider;
  }

  public static MembersInjector<MapFragment> create(Provider<ApiRequest> apiRequestProvider) {  
    return new MapFragmentMembersInjector(apiRequestProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {  
    injectMapFragment(instance);
  }

  public void injectMapFragment(MapFragment instance) {
    // Null instances fail fast with an explicit message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns a package-visible field directly, so MapFragment must keep apiService non-private.
    instance.apiService = apiRequestProvider.get();
  }
}
