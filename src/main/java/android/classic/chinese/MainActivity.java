/*
 * Entry screen. On a first launch, when no "type_of_ads" preference is stored yet, it asks in a
 * modal dialog for personal or non-personal ads. It then initializes mobile ads and sets up an
 * interstitial with its unit id and listener, and wires the library and privacy controls to their
 * listeners. The editor field is created before the dialog appears.
 */
package android.classic.chinese;

import app.browse.AdConsentListener;
import app.browse.FullPageAdListener;
import app.browse.NonPersonalAdsListener;
import app.browse.OpenPrivacyListener;
import app.browse.OpenSupercategoryListener;
import app.browse.PersonalAdsListener;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.widget.Toolbar;

import b.a.a.m;

import c.b.b.a.a.h_2;

import com.google.android.gms.ads.MobileAds;

import gan.classic.chinese.R;

public class MainActivity extends m {
    /**
     * Holds an editor on the default preferences for use by other classes.
     */
    public SharedPreferences.Editor editor;
    public h_2 interstitialAd;

    public static h_2 getInterstitialAd(MainActivity activity) {
        return activity.interstitialAd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        a(toolbar);

        // The ad loaders read type_of_ads from the default preferences.
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = defaultPrefs.edit();
        // The dialog is shown only while the key is absent, so it appears at most until one choice
        // is stored.
        if (!defaultPrefs.contains("type_of_ads")) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.ad_consent)
                    .setPositiveButton(R.string.personal_ads, new PersonalAdsListener(this))
                    .setNegativeButton(R.string.non_personal_ads, new NonPersonalAdsListener(this))
                    .setCancelable(false)
                    .show();
        }

        // Runs without waiting for the dialog, so initialization and the first ad request can
        // start before consent is chosen.
        MobileAds.initialize(this, new AdConsentListener(this));
        interstitialAd = new h_2(this);
        interstitialAd.a(getString(R.string.fullpage_ad_unit_id));
        FullPageAdListener adListener = new FullPageAdListener(this);
        interstitialAd.a(adListener);
        // The first ad is asked for as every later one is.
        adListener.a();

        findViewById(R.id.button_open_library).setOnClickListener(new OpenSupercategoryListener(this));
        findViewById(R.id.text_privacy).setOnClickListener(new OpenPrivacyListener(this));
    }
}
