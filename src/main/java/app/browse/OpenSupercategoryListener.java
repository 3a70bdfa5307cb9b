/*
 * Click handler that opens SupercategoryActivity, then uses MainActivity's interstitial if it is
 * non-null and its a() returns true.
 */
package app.browse;

import android.classic.chinese.MainActivity;
import android.classic.chinese.SupercategoryActivity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import gan.classic.chinese.R;

public class OpenSupercategoryListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenSupercategoryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplicationContext(), SupercategoryActivity.class));
        // Unlike CategoryActivity, this path does not consult the AdFrequency counter.
        if (MainActivity.getInterstitialAd(activity) != null && MainActivity.getInterstitialAd(activity).a()) {
            MainActivity.getInterstitialAd(activity).a_5.c();
        }
        // Logs the ad app id and full-page ad unit id resources under the "debug" tag.
        Log.i("debug", activity.getString(R.string.ad_app_id));
        Log.i("debug", activity.getString(R.string.fullpage_ad_unit_id));

    }
}
