package app.browse;

import android.classic.chinese.SubcategoryActivity;

import c.b.b.a.a.b_2;
import c.b.b.a.a.d_2;
import c.b.b.a.a.h_2;

/**
 * Attached to the interstitial by SubcategoryAdLoader; the loader is kept only to reach its
 * activity.
 */
public class SubcategoryAdListener extends b_2 {

    public final SubcategoryAdLoader loader;

    public SubcategoryAdListener(SubcategoryAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void a() {
        // Loads the activity's stored interstitial again with a newly built request.
        h_2 lInterstitialAd = SubcategoryActivity.getInterstitialAd(loader.activity);
        /** Requesting new interstitial ad. */
        d_2 newRequest = new d_2.a_2().a();
        /** Loading interstitial ad. */
        lInterstitialAd.a_5.a(newRequest.a);
    }
}
