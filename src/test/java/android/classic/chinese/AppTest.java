/*
 * Base for the screen tests: each helper drives one step of real navigation under Robolectric and
 * returns the activity it reached, so tests chain openLibrary, openCategory, tap and follow. start
 * runs an activity's whole setup and then lets the main looper run. follow takes the intent the
 * previous screen sent and starts it the same way. The static click counter is zeroed before every
 * test, so each test counts taps toward the interstitial from zero.
 */
package android.classic.chinese;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.browse.AdFrequency;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts screens as the system does and follows the intents that they send. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void resetClickCount() {
        // Static, so it outlives each test in the same process.
        AdFrequency.clickCount = 0;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create and resume and makes the window visible, so
        // views exist and take clicks once this returns.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Lets posted work, such as the ad loaders, run. */
    static void idle() {
        // Runs the tasks that fall due within the next 200 ms on the paused main looper's clock;
        // work posted with a longer delay stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Starts the screen that the activity asked for last, checking which it is. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue and gives null when none was
        // started, which fails here with a NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** The launcher's screen, after the user answers the ad question with the given button. */
    static MainActivity launch(int consentButton) {
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(consentButton).performClick();
        // Lets the work posted by the answer run, so the stored choice and the ad requests exist
        // before tests read them.
        idle();
        return main;
    }

    static SupercategoryActivity openLibrary() {
        // The negative button picks non-personalised ads, so every screen reached from here asks
        // with npa set to 1.
        MainActivity main = launch(AlertDialog.BUTTON_NEGATIVE);
        main.findViewById(gan.classic.chinese.R.id.button_open_library).performClick();
        return follow(main, SupercategoryActivity.class);
    }

    static CategoryActivity openCategory(int row) {
        SupercategoryActivity library = openLibrary();
        return tap(library, library.listView, row, CategoryActivity.class);
    }

    static <T extends Activity> T tap(Activity from, ListView list, int position, Class<T> type) {
        // No row view is passed and the row id equals the position, so the item listener must work
        // from position or id alone.
        list.performItemClick(null, position, position);
        return follow(from, type);
    }

    static List<String> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each item is cast to String; an adapter holding anything else fails with
            // ClassCastException.
            rows.add((String) adapter.getItem(i));
        }
        return rows;
    }
}
