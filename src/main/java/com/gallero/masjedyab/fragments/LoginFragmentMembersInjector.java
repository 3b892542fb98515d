/*
 * Dagger members injector that fills the apiService field of an already created LoginFragment from
 * the Provider it was built with. The create factory and the constructor both store that provider,
 * and injectMembers delegates to injectLoginFragment, so the two entry points give the same
 * result.
 */
package com.gallero.masjedyab.fragments;

import com.gallero.masjedyab.apiController.remote.request.ApiRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LoginFragment.apiService from the provider. Every injection takes a new get()
 * result.
 */
public final class LoginFragmentMembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<ApiRequest> apiRequestProvider;

  public LoginFragmentMembersInjector(Provider<ApiRequest> apiRequestProvider) {  
    // The assert only runs when assertions are enabled, so a null provider can still be stored and
    // will fail at the first get().
    assert apiRequestProvider != null;
    this.apiRequestProvider = apiRequestProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<ApiRequest> apiRequestProvider) {  
    return new LoginFragmentMembersInjector(apiRequestProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {  
    injectLoginFragment(instance);
  }

  public void injectLoginFragment(LoginFragment instance) {
    // A null fragment is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiRequestProvider.get();
  }
}
