/*
 * Shows web content in a WebView that has cookies, JavaScript and DOM storage enabled. The page is
 * the "url" extra from the starting Intent, or the server's mobile sign-in page when there is
 * none. BrowserClient keeps every link inside this WebView and switches between the progress bar
 * and the page as loads start, finish or fail. Both the back button and the back key close the
 * screen.
 */
package com.gallero.masjedyab.activates;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.config.MyApp;

public class WebViewActivity extends AppCompatActivity {

    @BindView(R.id.progressContentLoader)
    ProgressBar progressBar;
    @BindView(R.id.webview)
    WebView browser;
    /**
     * Stays null when the Intent has no extras or no "url" key, and null selects the sign-in page.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("url");
        }

        configureBrowser();
    }

    private void configureBrowser() {
        // From API 21 third-party cookies are enabled for each WebView; older versions get only
        // the global acceptCookie switch.
        if (Build.VERSION.SDK_INT >= 21)
            CookieManager.getInstance().setAcceptThirdPartyCookies(browser, true);
        else
            CookieManager.getInstance().setAcceptCookie(true);

        // The clients are set before loadUrl, so BrowserClient already receives the callbacks for
        // the first page.
        browser.setWebViewClient(new BrowserClient());
        browser.setWebChromeClient(new WebChromeClient());
        browser.getSettings().setJavaScriptEnabled(true);
        browser.getSettings().setDomStorageEnabled(true);
        browser.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        browser.setLongClickable(false);

        // Without a given url the sign-in page is opened
        if (url == null)
            browser.loadUrl(MyApp.getServerUrl() + "admin/mobileSignIn");
        else
            browser.loadUrl(url);
    }

    @OnClick(R.id.btn_back)
    public void actionBack() {
        closeScreen();
    }

    private void closeScreen() {
        finish();
    }

    /**
     * Back closes the screen even when the WebView has history; there is no in-page back
     * navigation.
     */
    @Override
    public void onBackPressed() {
        closeScreen();
    }

    private class BrowserClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The WebView stays hidden until the page finishes, so half-loaded content isn't
            // shown.
            progressBar.setVisibility(View.VISIBLE);
            browser.setVisibility(View.GONE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each link loads inside this WebView; returning true marks the load as handled here.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            browser.setVisibility(View.VISIBLE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // After an error both views are hidden, which leaves the screen blank until the next
            // onPageStarted.
            browser.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }

    }
}
