/*
 * Login screen that sends a username and password through a SearchRequest presenter and receives
 * the outcome through the TextResultView callbacks this fragment implements. onCreateView injects
 * apiService from the app component, binds the views, and then builds the presenter and a
 * LoadingDialog. Results come back through showLoading, hideLoading, showError and showText. A
 * reply of null or of "false" in any letter case shows an error toast; any other reply is opened
 * in WebViewActivity.
 */
package com.gallero.masjedyab.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.activates.WebViewActivity;
import com.gallero.masjedyab.apiController.networking.ApiException;
import com.gallero.masjedyab.apiController.presenter.SearchRequest;
import com.gallero.masjedyab.apiController.remote.request.ApiRequest;
import com.gallero.masjedyab.apiController.view.text.TextResultView;
import com.gallero.masjedyab.component.CustomTransparentEditText;
import com.gallero.masjedyab.config.MyApp;
import com.gallero.masjedyab.dialog.LoadingDialog;
import com.gallero.masjedyab.utils.AppUtils;

import javax.inject.Inject;

public class LoginFragment extends Fragment implements TextResultView {
    Unbinder binder;
    @BindView(R.id.ed_username)
    CustomTransparentEditText edUsername;
    @BindView(R.id.ed_password)
    CustomTransparentEditText edPassword;
    /**
     * Filled by MyApp.getComponent().inject in onCreateView and null before that call.
     */
    @Inject
    ApiRequest apiService;

    private Context context;
    /**
     * Built in onCreateView with this fragment as its view, so its results arrive in the callback
     * methods below.
     */
    private SearchRequest loginPresenter;
    /**
     * A single dialog instance, shown by showLoading and dismissed by hideLoading.
     */
    private LoadingDialog loader;

    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must run before the presenter is built below, or apiService would still
        // be null there.
        MyApp.getComponent().inject(this);
        View v = inflater.inflate(R.layout.fragment_login, container, false);
        binder = ButterKnife.bind(this, v);
        context = getActivity();
        loginPresenter = new SearchRequest(context, apiService, this);
        loader = new LoadingDialog(context);
        return v;
    }

    @OnClick(R.id.iv_back)
    public void actionBack() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @OnClick(R.id.btn_login)
    public void actionLogin() {
        // Both fields must contain text. If either is empty, a toast is shown and no request is
        // sent. Text is not trimmed, so a single space counts as filled.
        if (edUsername.getText().toString().isEmpty() || edPassword.getText().toString().isEmpty())
            AppUtils.showToast(context, getString(R.string.empty_msg));
        else
            loginPresenter.login(edUsername.getText().toString(), edPassword.getText().toString());
    }

    @Override
    public void showLoading() {
        loader.show();
    }

    @Override
    public void hideLoading() {
        loader.dismiss();
    }

    @Override
    public void showError(ApiException error) {
        // The error is shown as an error-typed toast carrying the message taken from the
        // ApiException.
        AppUtils.showTypedToast(context, error.getErrorMessage(), AppUtils.TYPE_ERROR);
    }

    @Override
    public void showText(String url) {
        // equalsIgnoreCase means replies such as "FALSE" or "False" also count as a failed login
        // and produce the fixed error toast.
        if (url == null || url.equalsIgnoreCase("false"))
            AppUtils.showTypedToast(context, "نام کاربری یا رمز عبور اشتباه است", AppUtils.TYPE_ERROR);
        else {
            // Any other reply is passed unchanged to WebViewActivity under the "url" extra.
            startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url));
        }
    }
}
