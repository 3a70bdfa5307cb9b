/*
 * Click handler that opens the app's privacy page through an ACTION_VIEW intent, handled by
 * whatever app views that web address.
 */
package app.browse;

import android.classic.chinese.MainActivity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class OpenPrivacyListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenPrivacyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://classics-app.example/privacy")));
    }
}
