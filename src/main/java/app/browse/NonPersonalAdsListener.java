/*
 * Dialog button handler that stores "npa" under type_of_ads, so AdLoader adds the npa=1 extra to
 * later requests.
 */
package app.browse;

import android.classic.chinese.MainActivity;
import android.content.DialogInterface;

public class NonPersonalAdsListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public NonPersonalAdsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.editor.putString("type_of_ads", "npa");
        activity.editor.commit();
    }
}
