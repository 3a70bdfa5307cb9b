/*
 * Keeps a content screen's bookmark checkbox in step with scrolling. On each scroll change it
 * reads the bookmark stored under the activity's bookmark key. It checks the box when the
 * converted scroll position lies close to the converted bookmark, and clears it otherwise.
 */
package app.browse;

import android.classic.chinese.ContentActivity;
import android.util.Log;
import android.view.ViewTreeObserver;

public class BookmarkScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final ContentActivity activity;

    public BookmarkScrollListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        // Tolerance is a fifth of the screen height, truncated; a 2000-pixel display gives 400.
        final int threshold = (int) (activity.displayMetrics.heightPixels * 0.2);
        Log.i("debug", "bookmark " + String.valueOf(activity.bookmarkCheckBox == null));
        Log.i("debug", String.valueOf(ContentActivity.getScrollPosition(activity) + " " + String.valueOf(activity.prefs.getInt(ContentActivity.getBookmarkKey(activity), -999))));
        if (activity.bookmarkCheckBox != null) {
            // A missing bookmark reads as -1, so the box gets cleared.
            final int bookmark = activity.prefs.getInt(ContentActivity.getBookmarkKey(activity), -1);
            if (bookmark >= 0) {
                final int convertedBookmark = ContentActivity.convertPosition(activity, bookmark);
                Log.i("debug", "inside " + bookmark);
                // With a converted bookmark of 1000 and threshold 400, converted positions 600
                // through 1400 inclusive check the box.
                if (ContentActivity.convertPosition(activity, ContentActivity.getScrollPosition(activity)) <= convertedBookmark + threshold &&
                        ContentActivity.convertPosition(activity, ContentActivity.getScrollPosition(activity)) >= convertedBookmark - threshold) {
                    activity.bookmarkCheckBox.setChecked(true);
                    return;
                }
            }
            activity.bookmarkCheckBox.setChecked(false);
        }
    }
}
