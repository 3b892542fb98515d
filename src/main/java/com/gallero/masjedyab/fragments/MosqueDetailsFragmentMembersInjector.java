package com.gallero.masjedyab.fragments;

import com.gallero.masjedyab.apiController.remote.request.ApiRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MosqueDetailsFragment.apiService from the provider, taking a new get() result on every
 * injection.
 */
public final class MosqueDetailsFragmentMembersInjector implements MembersInjector {
  private final Provider<ApiRequest> injectProvider;

  public MosqueDetailsFragmentMembersInjector(Provider<ApiRequest> injectProvider) {  
    // Checked only when assertions are enabled. Otherwise a null provider throws at the first
    // injection.
    assert injectProvider != null;
    this.injectProvider = injectProvider;
  }

  public static MembersInjector<MosqueDetailsFragment> create(Provider<ApiRequest> injectProvider) {  
    return new MosqueDetailsFragmentMembersInjector(injectProvider);
  }

  @Override
  public void injectMembers(Object instance) {  
    // Raw interface: passing anything other than a MosqueDetailsFragment throws
    // ClassCastException.
    injectMosqueDetailsFragment((MosqueDetailsFragment) instance);
  }

  public void injectMosqueDetailsFragment(MosqueDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = injectProvider.get();
  }
}
