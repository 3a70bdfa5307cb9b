/*
 * Click handler that calls finish on the SettingsActivity it was given, closing that screen.
 */
package app.browse;

import android.classic.chinese.SettingsActivity;
import android.view.View;

public class CloseSettingsListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public CloseSettingsListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
