/*
 * Dagger component contract naming the six classes that can receive network dependencies;
 * DaggerNetworkComponent implements it with NetworkModule's providers.
 */
package com.gallero.masjedyab.apiController.networking;

import com.gallero.masjedyab.activates.SplashScreenActivity;
import com.gallero.masjedyab.fragments.LoginFragment;
import com.gallero.masjedyab.fragments.MapFragment;
import com.gallero.masjedyab.fragments.MosqueDetailsFragment;
import com.gallero.masjedyab.fragments.MosqueSearchHelper;
import com.gallero.masjedyab.fragments.SearchFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = NetworkModule.class)
public interface NetworkComponent {
    void inject(SplashScreenActivity activity);
    void inject(MosqueDetailsFragment fragment);
    void inject(MapFragment fragment);
    void inject(LoginFragment fragment);
    void inject(SearchFragment fragment);
    void inject(MosqueSearchHelper helper);
}
