/*
 * Filters ContentActivity's page text as the query changes, showing a localized no-result message
 * when searchContent finds nothing.
 */
package app.browse;

import android.classic.chinese.ContentActivity;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import gan.classic.chinese.R;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final ContentActivity activity;

    public SearchQueryListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submission to the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // The message is hidden on every change and shown again only if the new query fails.
        activity.noResultView.setVisibility(View.GONE);
        // search text on the current page
        if (s == null || s.isEmpty()){
            // A null or empty query restores the full page text.
            activity.textView.setText(activity.content);
        }else {
            if (!activity.searchContent(activity.content, s.toCharArray())) {
                activity.noResultView.setVisibility(View.VISIBLE);
                // Uses the same size_of_font preference, default 32, as the page text.
                activity.noResultView.setTextSize(activity.prefs.getInt("size_of_font", 32));
                activity.noResultView.setText(activity.resources.getString(R.string.no_search_result));

            }
        }



        return false;
    }
}
