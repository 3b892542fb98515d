/*
 * Profile screen that inflates its layout, binds its views with ButterKnife, and closes itself by
 * popping the fragment back stack when the back icon is tapped.
 */
package com.gallero.masjedyab.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gallero.masjedyab.R;

public class ProfileFragment extends Fragment {
  Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_profile, container, false);
    // The Unbinder kept here is released in onDestroyView. Binding each new view once and
    // unbinding it once keeps the pair balanced, because unbinding twice throws.
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    initViews();
  }

  private void initViews() {
  }

  @OnClick(R.id.iv_back)
  public void actionBack() {
    getFragmentManager().popBackStack();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    unbinder.unbind();
  }
}
