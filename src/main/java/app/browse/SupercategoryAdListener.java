package app.browse;

import android.classic.chinese.SupercategoryActivity;
import android.os.Bundle;

import c.b.b.a.a.b_2;
import c.b.b.a.a.d_2;
import c.b.b.a.a.h_2;

import com.google.ads.mediation.admob.AdMobAdapter;

/**
 * Attached to the interstitial by SupercategoryAdLoader; the loader is kept only to reach its
 * activity.
 */
public class SupercategoryAdListener extends b_2 {

    public final SupercategoryAdLoader loader;

    public SupercategoryAdListener(SupercategoryAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void a() {
        // Loads the activity's stored interstitial again with a newly built request, which asks
        // for non-personalized ads as the loader's does unless the user chose "pa".
        h_2 lInterstitialAd = SupercategoryActivity.getInterstitialAd(loader.activity);
        /** Requesting new interstitial ad. */
        d_2.a_2 builder = new d_2.a_2();
        if (!loader.activity.defaultPrefs.getString("type_of_ads", "none").equals("pa")) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.a(AdMobAdapter.class, extras);
        }
        d_2 newRequest = builder.a();
        /** Loading interstitial ad. */
        lInterstitialAd.a_5.a(newRequest.a);
    }
}
