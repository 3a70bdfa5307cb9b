/*
 * Dialog button handler that stores "pa" under type_of_ads, so AdLoader builds requests without
 * the npa extra.
 */
package app.browse;

import android.classic.chinese.MainActivity;
import android.content.DialogInterface;

public class PersonalAdsListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public PersonalAdsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.editor.putString("type_of_ads", "pa");
        activity.editor.commit();
    }

}
