/*
 * Calls run in a fixed order. onCreateView injects dependencies and builds the presenter and
 * dialogs. onViewCreated then creates the three adapters and only afterwards asks for the filter
 * data, and showDetail fills those adapters and keeps the response for the program picker. A
 * search reads the selected ids from the property, namaz and program adapters together with the
 * typed name. The presenter reports back through showData, showLoading, hideLoading and showError.
 */
package com.gallero.masjedyab.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.adapters.ChipFilterAdapter;
import com.gallero.masjedyab.adapters.FilterAdapter;
import com.gallero.masjedyab.adapters.SearchAdapter;
import com.gallero.masjedyab.apiController.view.DetailView;
import com.gallero.masjedyab.apiController.view.DataView;
import com.gallero.masjedyab.apiController.model.NearbyResponse;
import com.gallero.masjedyab.apiController.model.ProgramResponse;
import com.gallero.masjedyab.apiController.networking.ApiException;
import com.gallero.masjedyab.apiController.presenter.ProgramRequest;
import com.gallero.masjedyab.apiController.remote.request.ApiRequest;
import com.gallero.masjedyab.component.CustomTextView;
import com.gallero.masjedyab.component.CustomTextViewBold;
import com.gallero.masjedyab.component.CustomTransparentEditText;
import com.gallero.masjedyab.config.MyApp;
import com.gallero.masjedyab.dialog.ItemSelectDialog;
import com.gallero.masjedyab.dialog.LoadingDialog;
import com.gallero.masjedyab.dialog.SearchViewDialog;
import com.gallero.masjedyab.listeners.ItemClickListener;
import com.gallero.masjedyab.utils.AppUtils;

import javax.inject.Inject;

/**
 * Search screen. It loads filter options through ProgramRequest, then sends the selected filters
 * and typed name and shows any matches in a dialog. It receives both request and response
 * callbacks.
 */
public class SearchFragment extends Fragment implements DetailView, DataView {


    @BindView(R.id.rb_near) CustomTextViewBold rbNear;

    @BindView(R.id.rb_all) CustomTextViewBold rbAll;

    @BindView(R.id.ed_mosque_name) CustomTransparentEditText edMosqueName;
    @BindView(R.id.propertyRecyclerView) RecyclerView propertyRecyclerView;
    @BindView(R.id.namazRecyclerView) RecyclerView namazRecyclerView;
    @BindView(R.id.programRecyclerView) RecyclerView programRecyclerView;
    @BindView(R.id.tv_program_title) CustomTextView tvProgramTitle;

    Unbinder unbinder;


    @Inject
    ApiRequest apiManager;

    /**
     * The hosting activity, captured in onCreateView and shared by every helper and adapter built
     * here.
     */
    private Context context;
    private ProgramRequest searchPresenter;
    private FilterAdapter programAdapter;
    private SearchAdapter propertyAdapter;
    private ChipFilterAdapter namazAdapter;
    private SearchViewDialog mosqueDialogHelper;
    private LoadingDialog progressHelper;
    /**
     * Last filter response passed to showDetail. Its program titles feed the selection dialog.
     */
    private ProgramResponse pageData;
    private ItemSelectDialog dialogHelper;

    /**
     * Creates the fragment with an empty arguments bundle; nothing is read back from it in this
     * class.
     */
    public static SearchFragment newInstance() {
        Bundle args = new Bundle();

        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection must run before apiManager is handed to ProgramRequest below. Until then the
        // field is still null.
        MyApp.getComponent().inject(this); // Inject by Dagger2

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        unbinder = ButterKnife.bind(this, view);

        context = getActivity();

        // The presenter is given this fragment as its view, so its loading, error and detail
        // callbacks land in the methods below.
        searchPresenter = new ProgramRequest(context, apiManager, this);
        dialogHelper = new ItemSelectDialog(context);
        mosqueDialogHelper = new SearchViewDialog(context);
        progressHelper = new LoadingDialog(context);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerViews();
    }

    @OnClick(R.id.iv_back)
    public void actionBack() {
        getFragmentManager().popBackStack();
    }

    /**
     * Gives all three lists the same setup. Nested scrolling is off so they scroll with the
     * enclosing layout, and fixed size is off because their item count changes when data arrives.
     * Each gets a vertical LinearLayoutManager. The fetch is started last because showDetail
     * writes its result into these adapters.
     */
    private void setupRecyclerViews() {
        propertyRecyclerView.setNestedScrollingEnabled(false);
        propertyRecyclerView.setHasFixedSize(false);
        propertyRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        propertyAdapter = new SearchAdapter(context);
        propertyRecyclerView.setAdapter(propertyAdapter);

        namazRecyclerView.setNestedScrollingEnabled(false);
        namazRecyclerView.setHasFixedSize(false);
        namazRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        namazAdapter = new ChipFilterAdapter(context);
        namazRecyclerView.setAdapter(namazAdapter);

        programRecyclerView.setNestedScrollingEnabled(false);
        programRecyclerView.setHasFixedSize(false);
        programRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        programAdapter = new FilterAdapter(context);
        programRecyclerView.setAdapter(programAdapter);

        searchPresenter.fetchPrograms();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @OnClick({R.id.rb_near, R.id.rb_all, R.id.btn_show_dialog, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // Sends each adapter's current selection and the name text. This fragment is
                // passed as the DataView that receives the result in showData.
                searchPresenter.searchMosques(propertyAdapter.getSelectedIds(), namazAdapter.getSelectedIds(),
                        programAdapter.getSelectedIds(), edMosqueName.getText().toString(), this);
                break;
            case R.id.btn_show_dialog:
                // The dialog lists the program titles from the response stored by showDetail, so
                // there is none before that response has come.
                if (pageData == null) break;
                // The listener receives the chosen position and title, marks that position in
                // programAdapter and shows the title. Position 0 counts as no choice, so the title
                // goes back to the hint. For example, choosing the first entry shows its title and
                // then at once replaces it with choice_hint.
                dialogHelper.show(pageData.getProgramTitle(), new ItemClickListener() {
                    @Override
                    public void onItemClick(int position, String title) {
                        if (programAdapter != null)
                            programAdapter.selectById(position);
                        tvProgramTitle.setText(title);
                        if (position == 0)
                            resetProgramTitle();
                    }
                });
                break;
        }
    }

    /**
     * Restores the prompt text that stands for no program being picked.
     */
    private void resetProgramTitle() {
        tvProgramTitle.setText(getString(R.string.choice_hint));
    }


    /**
     * The binding calls this no-argument overload right after onViewClicked(View) for the same
     * click, so anything added here runs after the dialog has been opened.
     */
    @OnClick(R.id.btn_show_dialog)
    public void onViewClicked() {
    }

    @Override
    public void showDetail(ProgramResponse pageData) {
        this.pageData = pageData;
        // Setup property list
        propertyAdapter.addItems(pageData.getPropertyList());

        // Setup namaz list
        namazAdapter.addChips(pageData.getNamazList());

        // Setup program
        programAdapter.addFilters(pageData.getProgramList());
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
    public void showError(ApiException e) {
        // Errors appear as an error-typed toast carrying the exception's message, and the screen's
        // lists and selections are left as they were.
        AppUtils.showTypedToast(context, e.getErrorMessage(), AppUtils.TYPE_ERROR);
    }

    @Override
    public void showData(NearbyResponse result) {
        if (result != null) {
            if (result.isAction()) {
                mosqueDialogHelper.show(result.getResult(), getFragmentManager());
            } else {
                AppUtils.showMessage(context,
                        "\u0645\u0633\u062c\u062f\u06cc \u0628\u0627 \u0627\u06cc\u0646 \u0645\u0634\u062e\u0635\u0627\u062a \u06cc\u0627\u0641\u062a \u0646\u0634\u062f.");
            }
        }
    }
}
