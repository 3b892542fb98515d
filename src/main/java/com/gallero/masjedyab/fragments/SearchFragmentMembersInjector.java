/*
 * Dagger members injector that writes an ApiRequest from its Provider into SearchFragment's
 * apiManager field. That field is named apiManager, not apiService as in the other fragments.
 * injectMembers simply forwards to injectSearchFragment.
 */
package com.gallero.masjedyab.fragments;

import com.gallero.masjedyab.apiController.remote.request.ApiRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragmentMembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<ApiRequest> apiRequestProvider;

  public SearchFragmentMembersInjector(Provider<ApiRequest> apiRequestProvider) {  
    assert apiRequestProvider != null;
    this.apiRequestProvider = apiRequestProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<ApiRequest> apiRequestProvider) {  
    return new SearchFragmentMembersInjector(apiRequestProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {  
    injectSearchFragment(instance);
  }

  public void injectSearchFragment(SearchFragment instance) {
    // A null fragment throws before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiManager = apiRequestProvider.get();
  }
}
