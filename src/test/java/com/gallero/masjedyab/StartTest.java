/*
 * Robolectric tests of startup. SplashScreenActivity shows the app version and an update dialog
 * from the test server's reply, and a location sync fills Realm and moves lastID, ending in
 * MasterPage. One test drives MosqueListPresenter directly through a proxy Api. Two others lower
 * the installed versionCode to force an update, or set the masjedyab.server property to a port
 * where nothing listens.
 */
package com.gallero.masjedyab;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallero.masjedyab.activates.MasterPage;
import com.gallero.masjedyab.activates.SplashScreenActivity;
import com.gallero.masjedyab.apiController.database.SavedMosque;
import com.gallero.masjedyab.apiController.networking.Api;
import com.gallero.masjedyab.apiController.networking.ApiException;
import com.gallero.masjedyab.apiController.presenter.MosqueListPresenter;
import com.gallero.masjedyab.apiController.remote.request.ApiRequest;
import com.gallero.masjedyab.apiController.view.mosque.ToggleView;
import com.gallero.masjedyab.fragments.HomeFragment;
import com.gallero.masjedyab.util.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import io.realm.Realm;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the splash, the update check, the location sync and the way on to Home. */
public class StartTest extends JobSupport {

    @Test
    public void olderVersionListsChangesThenSyncsLocationsFromLastIdAndOpensHome() throws Exception {
        // Starting from lastID 2, the sync must keep only newer mosques: afterwards four rows are
        // stored, id 3 among them and id 2 not, and lastID reads 6.
        AppPreferences.getInstance().putInt("lastID", 2);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals("نسخه 1.0", text(splash.getWindow().getDecorView(), R.id.tv_version));

        waitFor(() -> dialog() != null && dialog().isShowing());
        Dialog update = dialog();
        RecyclerView changes = update.findViewById(R.id.recyclerView);
        // Three change entries are listed, and cancel is visible because this update is not
        // forced.
        assertEquals(3, changes.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, update.findViewById(R.id.btn_cancel).getVisibility());
        // The update button must start a view of the download URL on the test server.
        click(update.findViewById(R.id.btn_update));
        Intent download = shadowOf(splash).getNextStartedActivity();
        assertEquals(server.url() + "download/masjedyab.apk", download.getDataString());

        click(update.findViewById(R.id.btn_cancel));
        // peek leaves the intent queued, so getNextStartedActivity can take it on the next line.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MasterPage.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(6, AppPreferences.getInstance().getInt("lastID"));
        assertEquals(4, Realm.getDefaultInstance().where(SavedMosque.class).findAll().size());
        assertEquals(1, Realm.getDefaultInstance().where(SavedMosque.class).equalTo("id", 3).findAll().size());
        assertEquals(0, Realm.getDefaultInstance().where(SavedMosque.class).equalTo("id", 2).findAll().size());
    }

    @Test
    public void emptySyncReplyKeepsLastIdAndGoesOnOnce() throws Exception {
        AppPreferences.getInstance().putInt("lastID", 6);
        // A dynamic proxy answers every Api method with the same reply, an empty result list, so
        // no server is needed.
        Api api = (Api) Proxy.newProxyInstance(Api.class.getClassLoader(), new Class<?>[]{Api.class},
                (proxy, method, args) -> Observable.just("{\"action\":true,\"result\":[]}"));
        // A one-element array lets the anonymous ToggleView count calls, because captured locals
        // must be effectively final.
        int[] toggles = {0};
        new MosqueListPresenter(RuntimeEnvironment.getApplication(), new ApiRequest(api), new ToggleView() {
            public void showToggle(boolean response) { toggles[0]++; }
            public void showLoading() {}
            public void showError(ApiException exception) {}
            public void hideLoading() {}
        }).fetchLastMosques();
        waitFor(() -> toggles[0] > 0);
        // An empty reply must report the toggle once and leave lastID at 6, since no newer mosque
        // arrived.
        assertEquals(1, toggles[0]);
        assertEquals(6, AppPreferences.getInstance().getInt("lastID"));
    }

    @Test
    public void forcedUpdateHidesCancel() throws Exception {
        // Setting the installed versionCode to 0 makes the update a forced one, after which cancel
        // must be gone.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.gallero.masjedyab").versionCode = 0;
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        waitFor(() -> dialog() != null && dialog().isShowing());
        assertEquals(View.GONE, dialog().findViewById(R.id.btn_cancel).getVisibility());
    }

    @Test
    public void withoutServerSplashGoesOnToHome() throws Exception {
        // With no server answering, the splash must still start MasterPage; building that activity
        // from its intent and idling shows Home.
        System.setProperty("masjedyab.server", "http://127.0.0.1:1/");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent main = shadowOf(splash).getNextStartedActivity();
        MasterPage page = Robolectric.buildActivity(MasterPage.class, main).setup().get();
        idle();
        assertTrue(shown(page) instanceof HomeFragment);
    }
}
