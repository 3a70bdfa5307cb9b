/*
 * Records whether the subcategory search field has focus; on losing focus it also drops the search
 * indexes, hides the no-result message and refreshes the list.
 */
package app.browse;

import android.classic.chinese.SubcategoryActivity;
import android.view.View;

public class SubcategoryFocusListener implements View.OnFocusChangeListener {

    public final SubcategoryActivity activity;

    public SubcategoryFocusListener(SubcategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            SubcategoryActivity.setSearchFocused(activity, true);
        } else {
            SubcategoryActivity.setSearchFocused(activity, false);
            SubcategoryActivity.setHasIndexes(activity, false);
            activity.noResultView.setVisibility(View.GONE);
            activity.refreshList();
        }
    }
}
