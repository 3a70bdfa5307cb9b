/*
 * Records whether the category search field has focus; on losing focus it also drops the search
 * indexes, hides the no-result message and refreshes the list.
 */
package app.browse;

import android.classic.chinese.CategoryActivity;
import android.view.View;

public class CategoryFocusListener implements View.OnFocusChangeListener {

    public final CategoryActivity activity;

    public CategoryFocusListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            CategoryActivity.setSearchFocused(activity, true);
        } else {
            CategoryActivity.setSearchFocused(activity, false);
            CategoryActivity.setHasIndexes(activity, false);
            activity.noResultView.setVisibility(View.GONE);
            activity.refreshList();
        }
    }
}
