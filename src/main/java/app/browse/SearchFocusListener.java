/*
 * Copies the search box's focus state into ContentActivity's searchFocused flag. When focus is
 * lost, it also hides the no-result message.
 */
package app.browse;

import android.classic.chinese.ContentActivity;
import android.view.View;

public class SearchFocusListener implements View.OnFocusChangeListener {
    public final ContentActivity activity;

    public SearchFocusListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ContentActivity.setSearchFocused(activity, true);
        } else {
            ContentActivity.setSearchFocused(activity, false);
            activity.noResultView.setVisibility(View.GONE);
        }
    }
}
