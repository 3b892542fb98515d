/*
 * Runs the app headless under Robolectric and prints each screen it reaches. main starts
 * StubServer on the port given as the first argument (else 0), sets the masjedyab.server property
 * that MyApp.getServerUrl reads, and runs the launch test through JUnit. launch starts the
 * manifest's launcher activity and runs the looper until that screen starts another activity. It
 * prints any dialog and then the screen's visible views, and repeats with the started activity
 * until a screen starts none. The process exits with 0 only when the run succeeded.
 */
package com.gallero.masjedyab;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.server.StubServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host, standing in for Android (not a test: surefire does not run it).
 * It starts the server stand-in, points the server setting at it, launches the app through the
 * manifest's launcher intent and prints what each screen it reaches shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) throws Exception {
        StubServer server = StubServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        // The property is set before JUnit runs because getServerUrl reads it on every call, so
        // the app's requests go to the stub server.
        System.setProperty("masjedyab.server", server.url());
        System.out.println("server stand-in at " + server.url());
        // runClasses collects failures instead of throwing them, so the traces are printed and
        // server.stop still runs when the launch fails.
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // intent becomes non-null only when a screen starts another activity. The loop therefore
        // follows the chain of started screens and ends at the first one that starts nothing.
        while (intent != null) {
            Activity screen = Robolectric.buildActivity(
                    (Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            intent = null;
            // Polls at most 100 times. Each pass sleeps 50 ms of real time for background work
            // such as server replies, and advances the looper by 100 ms. A screen therefore gets
            // about 5 s of real time and 10 s of looper time.
            for (int i = 0; i < 100 && intent == null; i++) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                Dialog dialog = ShadowDialog.getLatestDialog();
                // The dialog is dismissed after printing so that isShowing turns false and the
                // same dialog is not printed again on the next pass.
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("== dialog on " + screen.getClass().getSimpleName());
                    print(dialog.getWindow().getDecorView(), "  ");
                    dialog.dismiss();
                }
                intent = shadowOf(screen).getNextStartedActivity();
            }
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView(), "  ");
        }
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // A view without a positive id prints with an empty name.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        // Any TextView subclass, such as a button or an edit text, is printed when its text is
        // non-empty. An image is listed only when it has an id, since it has no text to show.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + id + ": " + ((TextView) view).getText());
        else if (view instanceof ImageView && !id.isEmpty())
            System.out.println(indent + id + ": [image]");
        // A RecyclerView is measured and laid out at 1000 by 3000 pixels so that it creates the
        // rows the recursion below can print. Without a layout pass it has no child views.
        if (view instanceof RecyclerView) {
            view.measure(0, 0);
            view.layout(0, 0, 1000, 3000);
        }
        // Children of a list are indented one more step; children of any other group keep their
        // parent's indent.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), view instanceof RecyclerView ? indent + "  " : indent);
    }
}
