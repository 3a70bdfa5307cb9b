/*
 * Click handler that opens the app's web site through an ACTION_VIEW intent, handled by whatever
 * app views that web address.
 */
package app.browse;

import android.classic.chinese.SettingsActivity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class OpenSiteListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public OpenSiteListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://classics-app.example")));
    }
}
