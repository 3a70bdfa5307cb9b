package app.browse;

import android.classic.chinese.SupercategoryActivity;

import c.b.b.a.a.b_2;
import c.b.b.a.a.h_2;

/**
 * Attached to the interstitial by SupercategoryAdLoader; the loader is kept to reach its
 * activity and its request.
 */
public class SupercategoryAdListener extends b_2 {

    public final SupercategoryAdLoader loader;

    public SupercategoryAdListener(SupercategoryAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void a() {
        // Loads the activity's stored interstitial again with the loader's request, which keeps the
        // user's ad choice.
        h_2 lInterstitialAd = SupercategoryActivity.getInterstitialAd(loader.activity);
        /** Loading interstitial ad. */
        lInterstitialAd.a_5.a(loader.request.a);
    }
}
