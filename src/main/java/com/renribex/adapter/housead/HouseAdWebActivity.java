/*
 * Shows a house ad's target URL in a web view with JavaScript enabled, under a progress dialog,
 * and closes at once on any setup failure. The static currentAd holds the ad being shown. closeAd
 * tells that ad's banner listener it was dismissed and clears the field; it runs on every failure
 * path and on pause. Any pause dismisses the dialog, closes the ad and finishes the activity.
 */
package com.renribex.adapter.housead;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import ads.BannerListener;
import ads.BaseBanner;

import compat.ViewClickListener;

import houseads.HouseBanner;
import houseads.HouseWebViewClient;

import mediation.AdHolder;

import sp.app.bubblePop.R;

public class HouseAdWebActivity extends Activity {

    public ProgressDialog progressDialog;

    /**
     * Static, so it is shared by all instances of this activity.
     */
    public static AdHolder currentAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A layout inflation failure closes the ad and ends the activity instead of crashing.
        try {
            setContentView(R.layout.house_ad_web_layout);
        } catch (Throwable e) {
            e.printStackTrace();
            closeAd();
            finish();
            return;
        }

        ((Button) findViewById(R.id.button_cancel)).setOnClickListener(new ViewClickListener(3, this));

        if (getIntent() == null || getIntent().getExtras() == null) {
            closeAd();
            finish();
            return;
        }

        String urlToLoad = getIntent().getExtras().getString("EXTRA_URL");
        // A null or empty EXTRA_URL is treated like missing extras.
        if (urlToLoad == null || "".equals(urlToLoad)) {
            closeAd();
            finish();
            return;
        }

        progressDialog = new ProgressDialog(this);
        WebView webview = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webview.setWebViewClient(new HouseWebViewClient(this));

        webview.loadUrl(urlToLoad);
        progressDialog.show();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        closeAd();
        // finish is skipped when the activity is already finishing.
        if (!isFinishing()) finish();
    }

    // notifies the banner's listener and forgets the current ad
    public static void closeAd() {
        // The ad is read into a local variable before the checks. When it is null nothing happens,
        // so repeated calls notify the listener at most once per stored ad.
        AdHolder ad = currentAd;
        if (ad != null) {
            // The ad's target must be a HouseBanner for this cast to succeed.
            BaseBanner banner = (HouseBanner) ad.target;
            BannerListener listener = banner.listener;
            if (listener != null) {
                listener.onDismissed(banner);
            }
            currentAd = null;
        }
    }
}
