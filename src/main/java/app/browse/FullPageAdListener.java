package app.browse;

import android.classic.chinese.MainActivity;
import android.os.Bundle;
import android.preference.PreferenceManager;

import c.b.b.a.a.b_2;
import c.b.b.a.a.d_2;
import c.b.b.a.a.h_2;

import com.google.ads.mediation.admob.AdMobAdapter;

public class FullPageAdListener extends b_2  {
    public final MainActivity activity;

    public FullPageAdListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads MainActivity's interstitial, at start and each time it closes, with the "npa"=1 extra
     * unless the type_of_ads preference holds "pa" at that moment.
     */
    @Override
    public void a() {
        h_2 interstitialAd = MainActivity.getInterstitialAd(activity);

        // Create ad request.
        d_2.a_2 builder = new d_2.a_2();
        if (!PreferenceManager.getDefaultSharedPreferences(activity).getString("type_of_ads", "none").equals("pa")) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.a(AdMobAdapter.class, extras);
        }
        interstitialAd.a_5.a(builder.a().a);
    }
}
