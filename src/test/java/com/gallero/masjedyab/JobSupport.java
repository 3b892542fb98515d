/*
 * Base class for the Robolectric job tests. Before each test it makes sure one shared StubServer
 * is running, points the masjedyab.server system property at it, and empties the MosqueRecord and
 * SavedMosque tables. The static helpers act on views the way a user would and then idle the main
 * looper, so anything posted to it is done before the next assertion. waitFor adds polling for
 * work that finishes on network threads.
 */
package com.gallero.masjedyab;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gallero.masjedyab.activates.MasterPage;
import com.gallero.masjedyab.apiController.database.MosqueRecord;
import com.gallero.masjedyab.apiController.database.SavedMosque;
import com.gallero.masjedyab.utils.FragmentNavigator;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import io.realm.Realm;
import stubs.server.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the server stand-in on a free port, which the server setting points
 * at, an empty store, and the steps a user takes on the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobSupport {
    /**
     * Static, so it is kept across tests in the same JVM; it is created on first use and not
     * stopped here.
     */
    protected static StubServer server;

    @Before
    public void startServerAndEmptyStore() throws Exception {
        if (server == null) {
            // Port 0 lets the server take any free port; url() reports the one it got.
            server = StubServer.start(0);
        }
        System.setProperty("masjedyab.server", server.url());
        // Both tables are cleared in one transaction, so each test starts with an empty cache.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(MosqueRecord.class);
        realm.delete(SavedMosque.class);
        realm.commitTransaction();
    }

    /** Runs the main thread until the condition holds; the server answers on other threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 500 rounds, each advancing the looper 50 ms and sleeping 20 ms: about 10 s of real
        // time and 25 s of looper time before the test fails.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        fail("the screen never reached the expected state");
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    protected static MasterPage startMasterPage() {
        // setup drives the activity through create, start and resume; idle then runs the work it
        // posted, such as the first fragment transaction.
        MasterPage page = Robolectric.buildActivity(MasterPage.class).setup().get();
        idle();
        return page;
    }

    protected static Fragment shown(MasterPage page) {
        return page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    protected static <F extends Fragment> F open(MasterPage page, F fragment) {
        // idle runs the main-thread work the navigation posts, so the fragment's view exists
        // before the caller uses it.
        FragmentNavigator.navigateTo(fragment, page.getSupportFragmentManager());
        idle();
        return fragment;
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Fragment fragment, int id) {
        click(fragment.getView().findViewById(id));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static View row(View root, int recyclerId, int position) {
        RecyclerView list = root.findViewById(recyclerId);
        // RecyclerView binds view holders only during measure and layout. The 1000 by 5000 box is
        // there so the rows the tests reach are laid out; a row that isn't laid out gives a null
        // holder, and the next line throws.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static Intent started(MasterPage page) {
        // getNextStartedActivity removes the intent it returns, so the next call sees the
        // following intent, or null.
        return shadowOf(page).getNextStartedActivity();
    }
}
