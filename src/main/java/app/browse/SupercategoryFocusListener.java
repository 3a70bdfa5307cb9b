/*
 * Records whether the supercategory search field has focus; on losing focus it also drops the
 * search indexes, hides the no-result message and refreshes the list to its normal contents.
 */
package app.browse;

import android.classic.chinese.SupercategoryActivity;
import android.view.View;

public class SupercategoryFocusListener implements View.OnFocusChangeListener {

    public final SupercategoryActivity activity;

    public SupercategoryFocusListener(SupercategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            SupercategoryActivity.setSearchFocused(activity, true);
        } else {
            SupercategoryActivity.setSearchFocused(activity, false);
            SupercategoryActivity.setHasIndexes(activity, false);
            activity.noResultView.setVisibility(View.GONE);
            activity.refreshList();
        }
    }

}
