/*
 * Builds the NetworkComponent object graph: a Retrofit, the Api created from it, and an ApiRequest
 * created from that Api, which is handed to six member injectors. Providers are set up once, in
 * the constructor, and each inject call just delegates to the matching injector. Every injector
 * shares one cached ApiRequest provider, so all objects injected by the same component receive the
 * same ApiRequest.
 */
package com.gallero.masjedyab.apiController.networking;

import com.gallero.masjedyab.activates.SplashScreenActivity;
import com.gallero.masjedyab.activates.SplashScreenActivity_MembersInjector;
import com.gallero.masjedyab.apiController.remote.request.ApiRequest;
import com.gallero.masjedyab.fragments.LoginFragment;
import com.gallero.masjedyab.fragments.LoginFragmentMembersInjector;
import com.gallero.masjedyab.fragments.MapFragment;
import com.gallero.masjedyab.fragments.MapFragmentMembersInjector;
import com.gallero.masjedyab.fragments.MosqueDetailsFragment;
import com.gallero.masjedyab.fragments.MosqueDetailsFragmentMembersInjector;
import com.gallero.masjedyab.fragments.MosqueSearchHelper;
import com.gallero.masjedyab.fragments.MosqueSearchHelperMembersInjector;
import com.gallero.masjedyab.fragments.SearchFragment;
import com.gallero.masjedyab.fragments.SearchFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerNetworkComponent implements NetworkComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<Api> apiProvider;

  private Provider<ApiRequest> serviceProvider;

  private MembersInjector<SplashScreenActivity> splashScreenInjector;

  private MembersInjector<MosqueDetailsFragment> mosqueDetailsInjector;

  private MembersInjector<MapFragment> mapInjector;

  private MembersInjector<LoginFragment> loginInjector;

  private MembersInjector<SearchFragment> searchInjector;

  private MembersInjector<MosqueSearchHelper> mosqueSearchHelperInjector;

  private DaggerNetworkComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider needs the one built just before it: Retrofit, then Api,
   * then ApiRequest. DoubleCheck memoises each first result, so a module provide method runs at
   * most once per component, however many targets are injected.
   */
  private void initialize(final Builder builder) {

    this.retrofitProvider =
        dagger.internal.DoubleCheck.provider(RetrofitFactory.create(builder.networkModule));

    this.apiProvider = dagger.internal.DoubleCheck.provider(ApiFactory.create(builder.networkModule, retrofitProvider));

    this.serviceProvider =
        dagger.internal.DoubleCheck.provider(ServiceFactory.create(builder.networkModule, apiProvider));

    this.splashScreenInjector = SplashScreenActivity_MembersInjector.create(serviceProvider);

    this.mosqueDetailsInjector = MosqueDetailsFragmentMembersInjector.create(serviceProvider);

    this.mapInjector = MapFragmentMembersInjector.create(serviceProvider);

    this.loginInjector = LoginFragmentMembersInjector.create(serviceProvider);

    this.searchInjector = SearchFragmentMembersInjector.create(serviceProvider);

    this.mosqueSearchHelperInjector = MosqueSearchHelperMembersInjector.create(serviceProvider);
  }

  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {
    splashScreenInjector.injectMembers(splashScreenActivity);
  }

  @Override
  public void inject(MosqueDetailsFragment fragment) {
    mosqueDetailsInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MapFragment fragment) {
    mapInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LoginFragment fragment) {
    loginInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SearchFragment fragment) {
    searchInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MosqueSearchHelper helper) {
    mosqueSearchHelperInjector.injectMembers(helper);
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private Builder() {}

    /**
     * Without setNetworkModule a default NetworkModule is created, so builder().build() is enough
     * for normal use; a supplied module is used as given.
     */
    public NetworkComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerNetworkComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException instead of letting build substitute the
     * default module.
     */
    public Builder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
