/*
 * Drives the contact and sign-in forms through MasterPage and checks what each button produces: a
 * toast when required input is missing, and otherwise the intent the page starts. Both tests first
 * submit incomplete input and then complete input. Each tap goes through JobSupport's click, which
 * idles the main looper, so toasts and started activities can be read right after it.
 */
package com.gallero.masjedyab;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.gallero.masjedyab.activates.MasterPage;
import com.gallero.masjedyab.activates.WebViewActivity;
import com.gallero.masjedyab.fragments.ConnectUsFragment;
import com.gallero.masjedyab.fragments.LoginFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** Jobs 11 and 13: the contact form and the sign-in form. */
public class FormsTest extends JobSupport {
    /**
     * Sets the text of the TextView with this id inside the fragment's view; the fragment must
     * already have its view, or getView is null.
     */
    static void type(Fragment f, int id, String s) {
        ((TextView) f.getView().findViewById(id)).setText(s);
    }

    @Test
    public void contactNeedsOneFieldThenMailsThemOnePerLineAndCallDials() {
        MasterPage page = startMasterPage();
        Fragment form = open(page, ConnectUsFragment.newInstance());
        // All three fields are empty here, so the tap must only toast; asserting that no intent
        // was started shows nothing was sent.
        click(form, R.id.btn_send);
        assertEquals(page.getString(R.string.empty_msg), getTextOfLatestToast());
        assertNull(started(page));

        type(form, R.id.ed_name_and_lastname, "Ali");
        type(form, R.id.ed_number, "12");
        type(form, R.id.ed_msg, "hi");
        click(form, R.id.btn_send);
        // The send tap starts a chooser whose EXTRA_INTENT holds the mail; the expected body is
        // the name, a blank line, the number, a newline, then the message.
        Intent mail = started(page).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@contact.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Ali\n\n12\nhi", mail.getStringExtra(Intent.EXTRA_TEXT));

        click(form, R.id.btn_call);
        Intent dial = started(page);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        assertEquals("+989000000000", dial.getData().getSchemeSpecificPart());

        // With checkActivities on, Robolectric throws when no activity resolves an intent, so this
        // last tap only passes if the call button handles the missing dialer itself.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no dialer on this device
        click(form, R.id.btn_call);
    }

    @Test
    public void loginNeedsBothFieldsRejectsAWrongPairAndOpensTheReturnedUrl() throws Exception {
        MasterPage page = startMasterPage();
        Fragment form = open(page, LoginFragment.newInstance());
        type(form, R.id.ed_username, "admin");
        // The password is still empty, so login stops at the same empty-field toast.
        click(form, R.id.btn_login);
        assertEquals(page.getString(R.string.empty_msg), getTextOfLatestToast());

        type(form, R.id.ed_password, "wrong");
        click(form, R.id.btn_login);
        // The wrong pair is checked by the server on another thread, so the test polls until the
        // rejection toast appears.
        waitFor(() -> "نام کاربری یا رمز عبور اشتباه است".equals(getTextOfLatestToast()));

        type(form, R.id.ed_password, "admin123");
        click(form, R.id.btn_login);
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent web = started(page);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The URL handed to WebViewActivity starts with the server's base URL, the same value
        // startServerAndEmptyStore puts in the masjedyab.server property.
        assertEquals(server.url() + "admin/panel/admin", web.getStringExtra("url"));
    }
}
