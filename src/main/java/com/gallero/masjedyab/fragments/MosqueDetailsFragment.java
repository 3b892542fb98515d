/*
 * Shows the details of one mosque, loaded by id, and lets the user navigate to it, share it, mark
 * it as a favorite and open its links. newInstance stores the id in the arguments. onCreateView
 * injects the API service and reads the id back. onViewCreated then builds the three list adapters
 * and asks a MosqueRequest presenter for the details. The presenter answers through the
 * ListingView callbacks: showLoading, then showListing or showError. showListing stores the mosque
 * in a field. Every action handler checks that field before using it, so the handlers do nothing
 * until a response has arrived.
 */
package com.gallero.masjedyab.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.activates.WebViewActivity;
import com.gallero.masjedyab.adapters.ProgramAdapter;
import com.gallero.masjedyab.adapters.PropertyAdapter;
import com.gallero.masjedyab.adapters.PropertyAdapter2;
import com.gallero.masjedyab.apiController.view.mosque.ListingView;
import com.gallero.masjedyab.apiController.view.mosque.StatusView;
import com.gallero.masjedyab.apiController.model.MenuEntry;
import com.gallero.masjedyab.apiController.model.MosqueDetailResponse;
import com.gallero.masjedyab.apiController.networking.ApiException;
import com.gallero.masjedyab.apiController.presenter.DirectionsRequest;
import com.gallero.masjedyab.apiController.presenter.MosqueRequest;
import com.gallero.masjedyab.apiController.remote.request.ApiRequest;
import com.gallero.masjedyab.apiController.database.MosqueRealmStore;
import com.gallero.masjedyab.component.CustomTextView;
import com.gallero.masjedyab.component.CustomTextViewBold;
import com.gallero.masjedyab.config.MyApp;
import com.gallero.masjedyab.dialog.LoadingDialog;
import com.gallero.masjedyab.helpers.MapLauncher;
import com.gallero.masjedyab.utils.AppUtils;
import com.gallero.masjedyab.utils.FragmentNavigator;
import com.gallero.masjedyab.utils.UpdateUtils;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements ListingView so the presenter built in setupViews can push loading state, results and
 * errors back into this fragment.
 */
public class MosqueDetailsFragment extends Fragment implements ListingView {
    /**
     * Filled by the injection in onCreateView. It must be set before setupViews passes it to the
     * presenter.
     */
    @Inject
    ApiRequest apiService;
    @BindView(R.id.slider)
    SliderLayout slider;
    @BindView(R.id.pager_indicator)
    PagerIndicator pagerIndicator;
    @BindView(R.id.tv_place)
    CustomTextView tvPlace;
    @BindView(R.id.btn_show_property)
    LinearLayout btnShowProperty;
    @BindView(R.id.mosque_property_recyclerView)
    RecyclerView mosquePropertyRecyclerView;
    @BindView(R.id.propertyPanel)
    LinearLayout propertyPanel;
    @BindView(R.id.btn_show_namaz)
    LinearLayout btnShowNamaz;
    @BindView(R.id.mosque_namaz_recyclerView)
    RecyclerView mosqueNamazRecyclerView;
    @BindView(R.id.namazPanel)
    LinearLayout namazPanel;
    @BindView(R.id.btn_show_program)
    LinearLayout btnShowProgram;
    @BindView(R.id.mosque_program_recyclerView)
    RecyclerView mosqueProgramRecyclerView;
    @BindView(R.id.programPanel)
    LinearLayout programPanel;
    @BindView(R.id.btn_virtual_tour)
    CustomTextView btnVirtualTour;
    @BindView(R.id.tv_email)
    CustomTextViewBold tvEmail;
    @BindView(R.id.tv_fax)
    CustomTextView tvFax;
    @BindView(R.id.tv_phone)
    CustomTextView tvPhone;
    @BindView(R.id.tv_created_year)
    CustomTextView tvCreatedYear;
    @BindView(R.id.tv_site_url)
    CustomTextViewBold tvSiteUrl;
    @BindView(R.id.tv_instagram)
    CustomTextViewBold tvInstagram;
    @BindView(R.id.tv_username)
    CustomTextView tvUsername;
    @BindView(R.id.iv_arrow_namaz)
    AppCompatImageView ivArrowNamaz;
    @BindView(R.id.iv_arrow_program)
    AppCompatImageView ivArrowProgram;
    @BindView(R.id.iv_arrow_property)
    AppCompatImageView ivArrowProperty;
    @BindView(R.id.tv_name)
    CustomTextViewBold tvName;
    @BindView(R.id.iv_share)
    AppCompatImageView ivShare;
    @BindView(R.id.contentPanel)
    NestedScrollView contentPanel;
    /**
     * Holds the ButterKnife bindings made in onCreateView, released again in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * The properties list uses PropertyAdapter2, while the namaz list below uses PropertyAdapter.
     * The two are filled through different methods in showListing.
     */
    private PropertyAdapter2 propertyAdapter;
    private PropertyAdapter namazAdapter;
    private ProgramAdapter programAdapter;
    /**
     * Local favorites storage, queried when the star icon is set up and written when the star is
     * tapped.
     */
    private MosqueRealmStore favoriteStore;
    @BindView(R.id.iv_star)
    AppCompatImageView ivStar;

    private Context context;
    private MosqueRequest presenter;
    private LoadingDialog progressHelper;
    /**
     * Each instance's own id, kept in its arguments, so a recreated fragment loads the same mosque.
     */
    private int mosqueId = 0;
    /**
     * Stays null until showListing receives a non-null response. Every click handler that needs
     * coordinates, a name or a code checks this first.
     */
    private MosqueDetailResponse.MosqueInfo mosque = null;

    public MosqueDetailsFragment() {
    }

    /**
     * The "mosqueId" key must match the one read in onCreateView. Creating the fragment without
     * this factory leaves getArguments null there.
     */
    public static MosqueDetailsFragment newInstance(int mosqueID) {
        Bundle args = new Bundle();
        args.putInt("mosqueId", mosqueID);
        MosqueDetailsFragment fragment = new MosqueDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection happens before the views are bound and before onViewCreated, so apiService is
        // ready when setupViews creates the presenter.
        MyApp.getComponent().inject(this);
        View root = inflater.inflate(R.layout.fragment_mosque_details, container, false);
        unbinder = ButterKnife.bind(this, root);
        context = getActivity();
        // Reads the id placed by newInstance. Because it comes from the arguments, a fragment
        // recreated by the system asks for the same mosque again.
        mosqueId = getArguments().getInt("mosqueId");
        progressHelper = new LoadingDialog(context);
        favoriteStore = new MosqueRealmStore();
        return root;
    }

    @OnClick(R.id.iv_back)
    public void actionBack() {
        // Returns to whatever fragment was shown before this one was pushed onto the back stack.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();

    }

    private void setupViews() {
        // The fragment passes itself as the ListingView, so the detail results come back through
        // showListing, showLoading, hideLoading and showError.
        presenter = new MosqueRequest(context, apiService, this);
        // The star is set from local storage using the argument id, before any network data
        // arrives, so the favorite state shows even if the request fails.
        updateFavoriteIcon(mosqueId);

        // properties
        mosquePropertyRecyclerView.setNestedScrollingEnabled(false);
        // Nested scrolling is turned off on each list so the outer NestedScrollView scrolls the
        // whole page as one piece.
        mosquePropertyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        propertyAdapter = new PropertyAdapter2(context);
        mosquePropertyRecyclerView.setAdapter(propertyAdapter);


        // namaz
        mosqueNamazRecyclerView.setNestedScrollingEnabled(false);
        mosqueNamazRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        namazAdapter = new PropertyAdapter(context);
        mosqueNamazRecyclerView.setAdapter(namazAdapter);

        // programs
        mosqueProgramRecyclerView.setNestedScrollingEnabled(false);
        mosqueProgramRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        programAdapter = new ProgramAdapter(context);
        // All three adapters are attached before the request that follows, because showListing
        // only adds items to existing adapters.
        mosqueProgramRecyclerView.setAdapter(programAdapter);

        // call api request
        presenter.fetchMosqueDetail(mosqueId);
    }

    /**
     * Adds one slide per image. With an empty list it adds a single slide with the local default
     * drawable instead, so the slider is never left empty.
     */
    private void showSliderImages(List<MosqueDetailResponse.MosqueImageItem> mosqueImageItems) {
        if (mosqueImageItems.size() > 0)
            for (MosqueDetailResponse.MosqueImageItem item : mosqueImageItems) {
                slider.addSlider(createSlide(item.getImage(), 0));
            }
        else
            slider.addSlider(createSlide(null, R.drawable.ic_default));
        // The custom indicator is attached after the slides are added. It shows one dot per slide
        // added above.
        slider.setCustomIndicator(pagerIndicator);
    }

    /**
     * Builds a center-cropped slide. Pass a file name to load a server image, or null plus a
     * drawable id for a local image. The description is the file name, so it is null for the
     * default slide.
     */
    private DefaultSliderView createSlide(String url, int imageResId) {
        DefaultSliderView view = new DefaultSliderView(getContext());
        view.description(url)
                .setScaleType(BaseSliderView.ScaleType.CenterCrop);
        // A remote image is addressed as the server URL followed by "storage/mosqueImages/" and
        // the file name. For example, with a file name of "a.jpg" the slide loads serverUrl +
        // "storage/mosqueImages/a.jpg".
        if (url != null)
            view.image(MyApp.getServerUrl() + "storage/mosqueImages/" + url);
        else
            view.image(imageResId);
        // Each slide carries its own bundle whose "extra" entry holds the same file name, or null
        // for the default slide.
        view.bundle(new Bundle());
        view.getBundle().putString("extra", url);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView. The next onCreateView binds the new views
        // again.
        unbinder.unbind();
    }

    @Override
    public void showLoading() {
        // The content stays hidden while a request runs. Only hideLoading makes it visible again,
        // and showError dismisses the dialog and tells why the request failed.
        progressHelper.show();
        contentPanel.setVisibility(View.GONE);

    }

    @Override
    public void hideLoading() {
        progressHelper.dismiss();
        contentPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(ApiException exception) {
        progressHelper.dismiss();
        // Shows the server-side error text as an error-typed toast.
        AppUtils.showTypedToast(context, exception.getErrorMessage(), AppUtils.TYPE_ERROR);
    }

    @OnClick({R.id.btn_navigation_driving, R.id.btn_navigation_walking})
    public void onViewClicked(View view) {
        String mode = "";
        // Only the driving and walking buttons are bound to this handler, so mode is always set to
        // one of the two DirectionsRequest constants.
        switch (view.getId()) {
            case R.id.btn_navigation_driving:
                mode = DirectionsRequest.drivingMode;
                break;
            case R.id.btn_navigation_walking:
                mode = DirectionsRequest.walkingMode;
                break;
        }
        // A latitude or longitude of exactly 0 is treated as a missing location, and no map
        // fragment is opened.
        if (mosque != null && mosque.getLatitude() != 0 && mosque.getLongitude() != 0) {
            MapFragment fragment = new MapFragment();
            fragment.setDestination(new LatLng(mosque.getLatitude(), mosque.getLongitude()), mode);
            FragmentNavigator.navigateTo(fragment, getFragmentManager());
        }
    }

    @OnClick(R.id.btn_virtual_tour)
    public void onViewClicked() {
        // This callback reuses the fragment's loading dialog. A WebView with the "url" extra opens
        // only when the status is true. Otherwise a message is shown. Nothing is asked before
        // showListing has stored a mosque.
        if (mosque == null) return;
        presenter.checkVirtualUrl(mosque.getMosqueCode(), new StatusView() {
            @Override
            public void showStatus(boolean status, String url) {
                if(status) {
                    startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url));
                }else
                    AppUtils.showMessage(context,getString(R.string.not_exist_virtual_url));

                if (url != null) {
                    Log.i("res:", " tour url: " + url);
                }
            }

            @Override
            public void showLoading() {
                progressHelper.show();
            }

            @Override
            public void hideLoading() {
                progressHelper.dismiss();
            }

            @Override
            public void showError(ApiException exception) {
                AppUtils.showTypedToast(context, exception.getErrorMessage(), AppUtils.TYPE_ERROR);
            }
        });
    }

    @OnClick(R.id.btn_navigation_smart)
    public void actionSmartNavigate() {
        // Hands the destination to the Google Maps app through a "daddr" query. For a mosque at
        // 35.7, 51.4 the URI ends in daddr=35.7,51.4.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        if (mosque != null && mosque.getLatitude() != 0 && mosque.getLongitude() != 0) {
            intent.setData(Uri
                    .parse("http://maps.google.com/maps?daddr=" + mosque.getLatitude() + "," + mosque.getLongitude()));
            intent.setPackage("com.google.android.apps.maps");
            // The intent is pinned to the Maps package. If that app is not installed nothing
            // resolves, and the tap is silently ignored.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * The tag records the star state for the click handler: 0 means not saved and 1 means saved.
     * The integers set here and the strings "0"/"1" set in action compare the same way, because
     * action reads the tag through toString.
     */
    private void updateFavoriteIcon(int mosqueId) {
        if (!favoriteStore.hasMosque(mosqueId)) {
            ivStar.setTag(0);
            ivStar.setImageResource(R.drawable.ic_off_star);
        } else {
            ivStar.setTag(1);
            ivStar.setImageResource(R.drawable.ic_on_star);
        }
    }

    @OnClick({R.id.iv_location, R.id.iv_share, R.id.iv_star})
    public void action(View view) {
        switch (view.getId()) {
            case R.id.iv_location:
                openMap();
                break;
            case R.id.iv_share:
                if (mosque != null)
                    MapLauncher.shareLocation(context, mosque.getMosqueName(), mosque.getLatitude(), mosque.getLongitude());
                break;
            case R.id.iv_star:
                if (mosque != null) {
                    // A star set up here with setTag(0) gives "0" through toString, just as a
                    // later setTag("0") does, so the first tap after opening works either way.
                    if (ivStar.getTag().toString().equals("0")) {
                        ivStar.setImageResource(R.drawable.ic_on_star);
                        ivStar.setTag("1");
                        // Saves a snapshot of the shown mosque's id, name, coordinates, address
                        // and profile image. A second tap deletes it by the same id.
                        favoriteStore.saveMosqueDetails(mosque.getMosqueId(), mosque.getMosqueName(), mosque.getLatitude(), mosque.getLongitude(), mosque.getAddress(), mosque.getProfileImage());
                    } else {
                        ivStar.setImageResource(R.drawable.ic_off_star);
                        ivStar.setTag("0");
                        favoriteStore.deleteMosque(mosque.getMosqueId());
                    }
                }
                break;


        }
    }

    /**
     * Opens the map centered on the mosque instead of routing to it, and applies the same
     * zero-coordinate check as the navigation buttons.
     */
    public void openMap() {
        MapFragment fragment = new MapFragment();
        if (mosque != null && mosque.getLatitude() != 0 && mosque.getLongitude() != 0) {
            fragment.setSelectedLocation(new LatLng(mosque.getLatitude(), mosque.getLongitude()));
            FragmentNavigator.navigateTo(fragment, getFragmentManager());
        }

    }

    @Override
    public void showListing(MosqueDetailResponse response) {
        if (response != null) {
            // slider
            showSliderImages(response.getMosqueImage());

            // info
            MosqueDetailResponse.MosqueInfo mosqueInfo = response.getMosqueData().get(0);
            // Only the first entry of the mosque data is used, so a response must contain at least
            // one. Storing it here enables the action handlers.
            this.mosque = mosqueInfo;
            tvPlace.setText(mosqueInfo.getAddress());
            // Missing values are shown as "...". actionOpen relies on this: its length check of
            // more than 3 characters skips that placeholder.
            tvCreatedYear.setText(String.format(getString(R.string.created_year), mosqueInfo.getCreatedYear() == null ? "..." : mosqueInfo.getCreatedYear()));
            tvEmail.setText(mosqueInfo.getEmail() == null ? "..." : mosqueInfo.getEmail());
            tvFax.setText(mosqueInfo.getFax() == null ? "..." : mosqueInfo.getFax());
            tvPhone.setText(mosqueInfo.getPhone() == null ? "..." : mosqueInfo.getPhone());
            tvInstagram.setText(mosqueInfo.getInstagramUrl() == null ? "..." : mosqueInfo.getInstagramUrl());
            tvUsername.setText(mosqueInfo.getEmamName() == null ? "..." : mosqueInfo.getEmamName());
            tvSiteUrl.setText(mosqueInfo.getSiteUrl() == null ? "..." : mosqueInfo.getSiteUrl());
            tvName.setText(mosqueInfo.getMosqueName() == null ? "..." : mosqueInfo.getMosqueName());

            // property
            List<MosqueDetailResponse.MosquePropertyItem> mosquePropertyItems = response.getMosquePropertyData();
            if (mosquePropertyItems != null && mosquePropertyItems.size() > 0) {
                propertyAdapter.addItems(mosquePropertyItems);
                propertyPanel.setVisibility(View.VISIBLE);
            } else
                propertyPanel.setVisibility(View.INVISIBLE);

            // namaz
            List<MosqueDetailResponse.MosqueNamazItem> mosqueNamazItems = response.getMosqueNamazData();
            if (mosqueNamazItems != null && mosqueNamazItems.size() > 0) {
                namazAdapter.addProperties(mosqueNamazItems);
                namazPanel.setVisibility(View.VISIBLE);
            } else
                namazPanel.setVisibility(View.GONE);


            // program parent
            List<MosqueDetailResponse.MosqueParentItem> parentItems = response.getMosqueProgramParentData();
            // program item
            List<MosqueDetailResponse.MosqueProgramItem> mosqueProgramItems = response.getMosqueProgramListData();
            List<MenuEntry> list = new ArrayList<>();

            // a header is dropped again when no program belongs to it
            int count = 0;
            // Builds a flat list of headers, each followed by its programs. With parents 1 and 2
            // and items whose programId is 1, 1 and 3, the result is: header 1, item, item. Header
            // 2 is added and then removed, and the item with programId 3 matches no parent and is
            // never listed.
            for (MosqueDetailResponse.MosqueParentItem parent : parentItems) {
                list.add(new MenuEntry(parent.getId(), parent.getTitle(), 0, null, null, null, MenuEntry.EntryType.header));
                for (MosqueDetailResponse.MosqueProgramItem item : mosqueProgramItems) {
                    if (parent.getId() == item.getProgramId()) {
                        count++;
                        list.add(new MenuEntry(0, null, item.getId(), item.getDate(), item.getDescription(), item.getTitle(), MenuEntry.EntryType.item));
                    }
                }
                // When count is still 0, the last entry is the header just added, so removing it
                // drops only that empty header.
                if (count == 0)
                    list.remove(list.size()-1);

                // The counter is reset per parent so each header is judged only by its own
                // programs.
                count = 0;
            }
            // The panel shows only when at least one header kept a program. A header is never kept
            // without an item under it.
            if (list.size() > 0) {
                programAdapter.addPrograms(list);
                programPanel.setVisibility(View.VISIBLE);
            } else
                programPanel.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.btn_show_property, R.id.btn_show_namaz, R.id.btn_show_program})
    public void actionClick(View view) {
        switch (view.getId()) {
            case R.id.btn_show_property:
                if (btnShowProperty.getTag().toString().equalsIgnoreCase("0")) {
                    // A vertical scale of -1 flips the arrow upside down to mark the section as
                    // open, and 1 restores it.
                    ivArrowProperty.setScaleY(-1);
                    mosquePropertyRecyclerView.setVisibility(View.VISIBLE);
                    btnShowProperty.setTag("1");
                } else {
                    btnShowProperty.setTag("0");
                    ivArrowProperty.setScaleY(1);
                    mosquePropertyRecyclerView.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_show_namaz:
                if (btnShowNamaz.getTag().toString().equalsIgnoreCase("0")) {
                    ivArrowNamaz.setScaleY(-1);
                    mosqueNamazRecyclerView.setVisibility(View.VISIBLE);
                    btnShowNamaz.setTag("1");
                } else {
                    btnShowNamaz.setTag("0");
                    ivArrowNamaz.setScaleY(1);
                    mosqueNamazRecyclerView.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_show_program:
                if (btnShowProgram.getTag().toString().equalsIgnoreCase("0")) {
                    ivArrowProgram.setScaleY(-1);
                    mosqueProgramRecyclerView.setVisibility(View.VISIBLE);
                    btnShowProgram.setTag("1");
                } else {
                    btnShowProgram.setTag("0");
                    ivArrowProgram.setScaleY(1);
                    mosqueProgramRecyclerView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @OnClick({R.id.tv_email, R.id.tv_instagram, R.id.tv_site_url})
    public void actionOpen(View view) {
        switch (view.getId()) {
            case R.id.tv_email:
                // Only text longer than 3 characters counts as a real address. This excludes the
                // "..." placeholder that showListing writes for null fields.
                if (tvEmail.getText().toString().length() > 3) {
                    UpdateUtils.sendEmail(context, tvEmail.getText().toString());
                }
                break;
            case R.id.tv_instagram:
                if (tvInstagram.getText().toString().length() > 3) {
                    UpdateUtils.openUrl(context, tvInstagram.getText().toString());
                }

                break;
            case R.id.tv_site_url:
                if (tvSiteUrl.getText().toString().length() > 3) {
                    UpdateUtils.openUrl(context, tvSiteUrl.getText().toString());
                }

                break;
        }
    }



}
