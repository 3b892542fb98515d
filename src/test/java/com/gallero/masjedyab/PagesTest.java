/*
 * Opens the about screen from the home icon and the profile screen from the seventh drawer row,
 * and checks that each screen's back icon returns to HomeFragment. The about test also compares
 * the shown text with about_hint rendered through Html.fromHtml, and compares the logo's bitmap
 * with the decoded drawable resource.
 */
package com.gallero.masjedyab;

import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.widget.ImageView;

import com.gallero.masjedyab.activates.MasterPage;
import com.gallero.masjedyab.fragments.AboutFragment;
import com.gallero.masjedyab.fragments.HomeFragment;
import com.gallero.masjedyab.fragments.ProfileFragment;

import com.makeramen.roundedimageview.RoundedDrawable;

import org.junit.Test;

import static org.junit.Assert.*;

/** Jobs 12 and 14: the about and profile screens and their way back. */
public class PagesTest extends JobSupport {

    @Test
    public void aboutShowsTextAndLogoAndBackReturnsHome() {
        MasterPage page = startMasterPage();
        click(shown(page), R.id.iv_about);
        Fragment about = shown(page);
        assertTrue(about instanceof AboutFragment);
        assertEquals(Html.fromHtml(page.getString(R.string.about_hint)).toString(), text(about.getView(), R.id.tv_about));
        ImageView logo = about.getView().findViewById(R.id.iv_logo);
        // The ImageView holds a RoundedDrawable, so its source bitmap is compared pixel by pixel
        // with sameAs against the raw resource.
        assertTrue(((RoundedDrawable) logo.getDrawable()).getSourceBitmap().sameAs(BitmapFactory.decodeResource(page.getResources(), R.drawable.ic_umur_masajed)));
        click(about, R.id.iv_back);
        assertTrue(shown(page) instanceof HomeFragment);
    }

    @Test
    public void profileOpensFromDrawerAndBackReturns() {
        MasterPage page = startMasterPage();
        // openDrawer returns the drawer's view; adapter position 6 is its seventh row.
        click(row(DrawerTest.openDrawer(page), R.id.lv_drawer, 6));
        Fragment profile = shown(page);
        assertTrue(profile instanceof ProfileFragment);
        click(profile, R.id.iv_back);
        assertTrue(shown(page) instanceof HomeFragment);
    }
}
