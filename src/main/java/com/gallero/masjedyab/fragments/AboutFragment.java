/*
 * Shows a static about screen. onCreateView inflates the layout and binds its views through
 * ButterKnife, onViewCreated fills the text from an HTML string resource and loads the logo, and
 * onDestroyView releases the bindings. The back icon pops the fragment manager's back stack.
 */
package com.gallero.masjedyab.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.component.CustomTextView;
import com.gallero.masjedyab.utils.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;

public class AboutFragment extends Fragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and unbound in onDestroyView, so the bound view
     * fields are dropped whenever the view hierarchy is torn down.
     */
    Unbinder binder;
    private Context context;
    @BindView(R.id.tv_about)
    CustomTextView tvAbout;
    @BindView(R.id.iv_logo)
    RoundedImageView ivLogo;

    /**
     * The arguments bundle is empty; the factory only attaches it so the fragment always has an
     * arguments object.
     */
    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_about, container, false);
        binder = ButterKnife.bind(this, v);
        context = getActivity();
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
        // Html.fromHtml turns the markup in the string resource into styled text. This works here
        // because binding already ran in onCreateView, before onViewCreated.
        tvAbout.setText(Html.fromHtml(getString(R.string.about_hint)));
        ImageLoader.loadFromResource(R.drawable.ic_umur_masajed, ivLogo);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }
}
