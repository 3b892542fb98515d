/*
 * Dagger factory that builds the ApiRequest by passing NetworkModule an Api fetched from the
 * injected provider. Each get calls the module again and throws a NullPointerException if it
 * returns null. Caching comes only from the DoubleCheck wrapper in DaggerNetworkComponent.
 */
package com.gallero.masjedyab.apiController.networking;

import javax.inject.Provider;

import com.gallero.masjedyab.apiController.remote.request.ApiRequest;

public final class ServiceFactory implements dagger.internal.Factory<ApiRequest> {
  private final NetworkModule module;

  private final Provider<Api> apiProvider;

  public ServiceFactory(NetworkModule module, Provider<Api> apiProvider) {
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ApiRequest get() {
    return provideService();
  }

  public ApiRequest provideService() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideService(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ApiRequest> create(NetworkModule module, Provider<Api> apiProvider) {
    return new ServiceFactory(module, apiProvider);
  }
}
