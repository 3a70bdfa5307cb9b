/*
 * Tests the launcher screen. It covers the first-run question about personalised ads, the answer
 * stored under type_of_ads, how that answer shapes the interstitial and banner requests, and the
 * privacy control.
 */
package android.classic.chinese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.ads.mediation.admob.AdMobAdapter;

import gan.classic.chinese.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends AppTest {

    @Test
    public void nonPersonalChoiceIsStoredAndBannersAskWithoutPersonalisation() {
        MainActivity main = launch(AlertDialog.BUTTON_NEGATIVE);
        // The negative button stores npa, and the positive one stores pa.
        assertEquals("npa", PreferenceManager.getDefaultSharedPreferences(main).getString("type_of_ads", null));
        // The interstitial was already loaded at start, with npa set to 1 in its AdMob extras.
        assertEquals("1", main.interstitialAd.requestExtras.get(AdMobAdapter.class).getString("npa"));

        main.findViewById(R.id.button_open_library).performClick();
        // The interstitial loaded at start is shown over the library, and the next one is asked
        // for in the same way.
        assertEquals(1, main.interstitialAd.timesShown);
        assertEquals("1", main.interstitialAd.requestExtras.get(AdMobAdapter.class).getString("npa"));
        SupercategoryActivity library = follow(main, SupercategoryActivity.class);
        // The banner request carries the same extra, read from its map of extras by adapter class.
        assertEquals("1", library.adView.request.a.get(AdMobAdapter.class).getString("npa"));

        // A stored choice is not asked again.
        start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        // getLatestDialog still returns the dialog answered at launch, which no longer shows; a
        // new prompt would be the latest dialog and would be showing.
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void personalChoiceIsStoredAndBannersAskPlainly() {
        MainActivity main = launch(AlertDialog.BUTTON_POSITIVE);
        assertEquals("pa", PreferenceManager.getDefaultSharedPreferences(main).getString("type_of_ads", null));

        main.findViewById(R.id.button_open_library).performClick();
        // Personalised requests carry no AdMob extras at all, rather than npa set to 0.
        assertTrue(main.interstitialAd.requestExtras.isEmpty());
        SupercategoryActivity library = follow(main, SupercategoryActivity.class);
        assertTrue(library.adView.request.a.isEmpty());
    }

    @Test
    public void privacyControlOpensThePage() {
        MainActivity main = launch(AlertDialog.BUTTON_NEGATIVE);
        main.findViewById(R.id.text_privacy).performClick();
        // The privacy control sends a VIEW intent, so whichever app handles the address opens the
        // page.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://classics-app.example/privacy", view.getDataString());
    }
}
