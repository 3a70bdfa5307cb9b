/*
 * Set up a supercategory screen's ads in one run: find and show the banner, create and store the
 * interstitial with its unit id and a reload listener, build one request from the user's ad
 * preference, then load both ads with it. The request stays in a field because the listener reads
 * it on every reload.
 */
package app.browse;

import android.classic.chinese.SupercategoryActivity;
import android.os.Bundle;
import android.view.View;

import c.b.b.a.a.d_2;
import c.b.b.a.a.h_2;

import com.google.ads.mediation.admob.AdMobAdapter;

import gan.classic.chinese.R;

public class SupercategoryAdLoader implements Runnable {

    public final SupercategoryActivity activity;

    /** Request shared by banner and interstitial ads, and by the listener's reloads. */
    public d_2 request;

    public SupercategoryAdLoader(SupercategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        /** Loading banner ad. */
        SupercategoryActivity.setAdView(activity, activity.findViewById(R.id.ad_banner_supercategory));
        SupercategoryActivity.getAdView(activity).setVisibility(View.VISIBLE);

        /** Loading interstitial ad. */
        SupercategoryActivity.setInterstitialAd(activity, new h_2(activity.getApplicationContext()));
        SupercategoryActivity.getInterstitialAd(activity).a(activity.getString(R.string.fullpage_ad_unit_id));

        // The listener keeps this loader and reads request when it fires, so it relies on run
        // having assigned the field beforehand.
        SupercategoryActivity.getInterstitialAd(activity).a(new SupercategoryAdListener(this));

        // Only the exact value "pa" gives a plain request; the default "none" and any other value
        // add AdMobAdapter extras with "npa" set to "1".
        if (activity.defaultPrefs.getString("type_of_ads", "none").equals("pa")) {
            request = new d_2.a_2().a();
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            d_2.a_2 builder = new d_2.a_2();
            builder.a(AdMobAdapter.class, extras);
            request = builder.a();
        }

        /** Loading banner ad. */
        SupercategoryActivity.getAdView(activity).a(request);
        /** Loading interstitial ad. */
        SupercategoryActivity.getInterstitialAd(activity).a_5.a(request.a);
    }

}
