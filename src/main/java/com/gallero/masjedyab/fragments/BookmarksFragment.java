/*
 * Lists saved mosques from a local Realm store in a RecyclerView, or shows an empty message when
 * there are none. After the view is created, setupRecyclerView builds the store and a
 * MosqueAdapter and fills the adapter through loadBookmarks. It then registers a count listener so
 * that the empty view replaces the list when the adapter reports zero items. The back icon pops
 * the back stack, and the ButterKnife bindings are released in onDestroyView.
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
import com.gallero.masjedyab.adapters.MosqueAdapter;
import com.gallero.masjedyab.apiController.database.MosqueRealmStore;
import com.gallero.masjedyab.apiController.database.MosqueRecord;
import com.gallero.masjedyab.component.CustomTextViewBold;

import io.realm.RealmResults;

public class BookmarksFragment extends Fragment {
    Unbinder binder;
    @BindView(R.id.search_result_recycler_view)
    RecyclerView searchResultRecyclerView;
    @BindView(R.id.empty_view)
    CustomTextViewBold emptyView;
    private Context context;
    private MosqueAdapter adapter;
    /**
     * Created in setupRecyclerView and used by loadBookmarks, so it is null until the view has
     * been created.
     */
    private MosqueRealmStore repository;

    public static BookmarksFragment newInstance() {
        Bundle args = new Bundle();
        BookmarksFragment fragment = new BookmarksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bookmarks, container, false);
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
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        repository = new MosqueRealmStore();
        // The RecyclerView's own size may change as its content changes, for example as rows are
        // removed.
        searchResultRecyclerView.setHasFixedSize(false);
        searchResultRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MosqueAdapter(context, getFragmentManager());
        searchResultRecyclerView.setAdapter(adapter);
        loadBookmarks();
        // Switch to the empty view once the last bookmark is removed
        adapter.setItemCountListener(new MosqueAdapter.ItemCountListener() {
            @Override
            public void onCountChanged(int count) {
                // Uses <= rather than == so that any non-positive count switches views; for
                // example, a report of 0 hides the list and shows the message.
                if (count <= 0) showEmptyView();
            }
        });
    }

    private void loadBookmarks() {
        RealmResults<MosqueRecord> mosques = repository.getAllMosques();
        // A null result and an empty result are handled the same way: both show the empty view,
        // and no rows are added.
        if (mosques != null && mosques.size() > 0) adapter.addMosques(mosques);
        else
            showEmptyView();
    }

    private void showEmptyView() {
        // The message and the list are toggled together, so only one of them is visible at a time.
        emptyView.setVisibility(View.VISIBLE);
        searchResultRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }
}
