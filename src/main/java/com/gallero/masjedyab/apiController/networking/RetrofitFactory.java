/*
 * Dagger factory that gets the Retrofit from NetworkModule on each get and fails on a null result.
 * The component wraps it in DoubleCheck, so the Retrofit is built once per component.
 */
package com.gallero.masjedyab.apiController.networking;

import retrofit2.Retrofit;

public final class RetrofitFactory implements dagger.internal.Factory<Retrofit> {
  private final NetworkModule module;

  public RetrofitFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  public Retrofit provideRetrofit() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Retrofit> create(NetworkModule module) {
    return new RetrofitFactory(module);
  }
}
