package com.gallero.masjedyab.fragments;

import com.gallero.masjedyab.apiController.remote.request.ApiRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MosqueDetailsFragment.apiService from the provider, taking a new get() result on every
 * injection.
 */
public final class MosqueDetailsFragmentMembersInjector implements MembersInjector<MosqueDetailsFragment> {
  private final Provider<ApiRequest> apiRequestProvider;

  public MosqueDetailsFragmentMembersInjector(Provider<ApiRequest> apiRequestProvider) {  
    // Checked only when assertions are enabled. Otherwise a null provider throws at the first
    // injection.
    assert apiRequestProvider != null;
    this.apiRequestProvider = apiRequestProvider;
  }

  public static MembersInjector<MosqueDetailsFragment> create(Provider<ApiRequest> apiRequestProvider) {  
    return new MosqueDetailsFragmentMembersInjector(apiRequestProvider);
  }

  @Override
  public void injectMembers(MosqueDetailsFragment instance) {  
    injectMosqueDetailsFragment(instance);
  }

  public void injectMosqueDetailsFragment(MosqueDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiRequestProvider.get();
  }
}
