package app.browse;

import android.classic.chinese.CategoryActivity;

import c.b.b.a.a.b_2;
import c.b.b.a.a.h_2;

/**
 * Attached to the interstitial by CategoryAdLoader; the loader is kept to reach its activity and
 * its request.
 */
public class CategoryAdListener extends b_2 {

    public final CategoryAdLoader loader;

    public CategoryAdListener(CategoryAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void a() {
        // Loads the activity's stored interstitial again with the loader's request, which keeps the
        // user's ad choice.
        h_2 lInterstitialAd = CategoryActivity.getInterstitialAd(loader.activity);
        /** Loading interstitial ad. */
        lInterstitialAd.a_5.a(loader.request.a);
    }
}
