package com.gallero.masjedyab.fragments;

import com.gallero.masjedyab.apiController.remote.request.ApiRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MapFragment.apiService from the provider, taking a new get() result on every injection.
 */
public final class MapFragmentMembersInjector implements MembersInjector {
  private final Provider<ApiRequest> injectProvider;

  public MapFragmentMembersInjector(Provider<ApiRequest> injectProvider) {  
    // Checked only when assertions are enabled. Otherwise a null provider throws at the first
    // injection.
    assert injectProvider != null;
    this.injectProvider = injectProvider;
  }

  public static MembersInjector<MapFragment> create(Provider<ApiRequest> injectProvider) {  
    return new MapFragmentMembersInjector(injectProvider);
  }

  @Override
  public void injectMembers(Object instance) {  
    // Raw interface: a non-MapFragment argument throws ClassCastException.
    injectMapFragment((MapFragment) instance);
  }

  public void injectMapFragment(MapFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = injectProvider.get();
  }
}
