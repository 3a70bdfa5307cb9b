package app.browse;

import android.classic.chinese.MainActivity;

import c.b.b.a.a.b_2;
import c.b.b.a.a.d_2;
import c.b.b.a.a.h_2;

public class FullPageAdListener extends b_2  {
    public final MainActivity activity;

    public FullPageAdListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a request with no extras, whatever the type_of_ads preference holds, and passes its a
     * field to a_5.
     */
    @Override
    public void a() {
        h_2 s = MainActivity.getInterstitialAd(activity);

        // Create ad request.
        d_2 adRequest = new d_2.a_2().a();
        s.a_5.a(adRequest.a);
    }
}
