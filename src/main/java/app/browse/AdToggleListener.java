/*
 * Click handler that follows the bookmark checkbox. When checked it applies the value
 * getToggleValue returns; when unchecked it clears the toggle.
 */
package app.browse;

import android.classic.chinese.ContentActivity;
import android.util.Log;
import android.view.View;

public class AdToggleListener implements View.OnClickListener {
    public final ContentActivity activity;

    public AdToggleListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Log.i("debug", String.valueOf(activity.bookmarkCheckBox.isChecked()));
        if (activity.bookmarkCheckBox.isChecked()){
            ContentActivity.applyToggle(activity, ContentActivity.getToggleValue(activity));
        } else {
            ContentActivity.clearToggle(activity);
        }

    }
}
