/*
 * Dagger factory that yields the Api by asking NetworkModule for it, passing a Retrofit taken from
 * the injected provider. It caches nothing itself: each get goes back to the module, and
 * single-instance behaviour comes from the DoubleCheck wrapper the component puts around it.
 */
package com.gallero.masjedyab.apiController.networking;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiFactory implements dagger.internal.Factory<Api> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    return provideApi();
  }

  public Api provideApi() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Api> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiFactory(module, retrofitProvider);
  }
}
