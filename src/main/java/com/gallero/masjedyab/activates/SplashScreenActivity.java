/*
 * Shows a full-screen splash with the logo and the version name, gets ApiRequest by injection and
 * starts an update check through MosqueListPresenter. As the presenter's HeaderView, showHeader
 * shows an UpdateDialog when a result exists and calls fetchLastMosques after the dialog is
 * dismissed, or at once when there is no result. As the ToggleView, showToggle opens MasterPage at
 * once, while showError opens it after two seconds. In onCreate, injection has to come before the
 * presenter is built, and ButterKnife has to come after setContentView.
 */
package com.gallero.masjedyab.activates;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.apiController.model.SearchResult;
import com.gallero.masjedyab.apiController.presenter.MosqueListPresenter;
import com.gallero.masjedyab.apiController.remote.request.ApiRequest;
import com.gallero.masjedyab.apiController.view.mosque.HeaderView;
import com.gallero.masjedyab.apiController.view.mosque.ToggleView;
import com.gallero.masjedyab.apiController.networking.ApiException;
import com.gallero.masjedyab.component.CustomTextView;
import com.gallero.masjedyab.config.MyApp;
import com.gallero.masjedyab.dialog.UpdateDialog;
import com.gallero.masjedyab.utils.ActivityHelper;
import com.gallero.masjedyab.utils.ClockUtils;
import com.gallero.masjedyab.utils.ImageLoader;

import javax.inject.Inject;

public class SplashScreenActivity extends AppCompatActivity implements ToggleView, HeaderView {
    @BindView(R.id.tv_version)
    CustomTextView tvVersion;
    @BindView(R.id.logo)
    AppCompatImageView logo;
    @Inject
    ApiRequest apiService;
    /**
     * Built in onCreate after injection, so it receives an apiService that has already been set.
     */
    private MosqueListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActivityHelper.setup(this);
        // Fills apiService; the presenter created a few lines later depends on it.
        MyApp.getComponent().inject(this);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);
        ImageLoader.loadFromResource(R.drawable.ic_home_logo, logo);
        // version_hint is a format string whose placeholder is filled with the version name.
        tvVersion.setText(String.format(getString(R.string.version_hint), ClockUtils.getVersionName(this)));
        presenter = new MosqueListPresenter(this, apiService, this);
        presenter.checkUpdate(this);
        Log.i("res:", "load");
        ClockUtils.startClock(this);
    }

    private void scheduleMainNavigation() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                navigateToMain();
            }
        }, 2000);
    }

    /**
     * finish() removes the splash, so back on MasterPage doesn't return here.
     */
    private void navigateToMain() {
        Intent i = new Intent(SplashScreenActivity.this, MasterPage.class);
        startActivity(i);
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(ApiException e) {
        // An error still leads to the main screen, but only after the two-second delay.
        scheduleMainNavigation();
    }

    @Override
    public void showToggle(boolean hasNewInfo) {
        // MasterPage opens whatever the value of hasNewInfo.
        navigateToMain();
        Log.i("res:", "loaded.");
    }

    @Override
    public void showHeader(SearchResult searchResult) {
        // Show the dialog first when there is something to show, then continue loading
        if (searchResult != null) {
            UpdateDialog updateDialog = new UpdateDialog(this);
            // fetchLastMosques runs only once the dialog is dismissed, so loading waits on the
            // user.
            updateDialog.show(searchResult.getItems(), searchResult.getMessage(), searchResult.isSuccess(), new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    presenter.fetchLastMosques();
                }
            });
        } else {
            presenter.fetchLastMosques();
        }
    }
}
