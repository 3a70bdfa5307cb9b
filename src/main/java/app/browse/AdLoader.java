/*
 * Runnable that finds ContentActivity's banner view, makes it visible and loads an ad request into
 * it.
 */
package app.browse;

import android.classic.chinese.ContentActivity;
import android.os.Bundle;
import android.view.View;

import c.b.b.a.a.d_2;

import com.google.ads.mediation.admob.AdMobAdapter;

import gan.classic.chinese.R;

public class AdLoader implements Runnable {

    public final ContentActivity activity;

    public AdLoader(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ContentActivity.setAdView(activity, activity.findViewById(R.id.ad_banner_content));
        ContentActivity.getAdView(activity).setVisibility(View.VISIBLE);
        d_2 adRequest = null;
        // The default "none" and "npa" both take the else branch, which adds npa=1 as an
        // AdMobAdapter extra. Only "pa" builds a plain request.
        if (activity.prefs.getString("type_of_ads", "none").equals("pa")){
            adRequest = new d_2.a_2().a();
        } else{
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new d_2.a_2()
                    .a(AdMobAdapter.class, extras)
                    .a();
        }

        ContentActivity.getAdView(activity).a(adRequest);
    }
}
