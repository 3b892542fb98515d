/*
 * Start screen that routes the user to other screens. The menu icon opens a menu through the menu
 * handler held by AppSettings. The search, nearby and about controls push SearchFragment,
 * MapFragment or AboutFragment through FragmentNavigator. The nearby action first checks the GPS
 * provider and, when GPS is off, asks the user to enable it instead of navigating. The logo is
 * loaded once the view exists.
 */
package com.gallero.masjedyab.fragments;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.config.AppSettings;
import com.gallero.masjedyab.utils.AppUtils;
import com.gallero.masjedyab.utils.FragmentNavigator;
import com.gallero.masjedyab.utils.ImageLoader;

public class HomeFragment extends Fragment {
    Unbinder binder;
    @BindView(R.id.iv_menu)
    AppCompatImageView ivMenu;
    @BindView(R.id.iv_logo)
    AppCompatImageView ivLogo;
    /**
     * Set in onCreateView and used by actionNearBy to reach the location service.
     */
    private Context context;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        binder = ButterKnife.bind(this, v);
        context = getActivity();
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupLogo();
    }

    private void setupLogo() {
        ImageLoader.loadFromResource(R.drawable.ic_home_logo, ivLogo);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @OnClick(R.id.iv_menu)
    public void onViewClicked() {
        // The handler is read from the AppSettings singleton at tap time, so it has to be set by
        // then.
        AppSettings.getInstance().getMenuHandler().openMenu();
    }

    @OnClick(R.id.btn_search)
    public void actionSearch() {
       FragmentNavigator.navigateTo(SearchFragment.newInstance(), getFragmentManager());
    }

    @OnClick(R.id.nearby_mosque)
    public void actionNearBy() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; having network location enabled does not let the user
        // through.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            AppUtils.askToEnableGps(context);
        else {
            // MapFragment is built with its constructor rather than a factory, and both
            // destination values are set to null before it is pushed.
            MapFragment map = new MapFragment();
            map.setDestination(null, null);
            FragmentNavigator.navigateTo(map, getFragmentManager());
        }
    }

    @OnClick(R.id.iv_about)
    public void actionShowAboutPage() {
        FragmentNavigator.navigateTo(AboutFragment.newInstance(), getFragmentManager());
    }

}
