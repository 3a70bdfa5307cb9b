package app.browse;

import android.classic.chinese.CategoryActivity;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import gan.classic.chinese.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Filters chapterNames on every query change and lists the matches in the order given by
 * CategoryIndexComparator.
 */
public class CategorySearchListener implements SearchView.OnQueryTextListener {

    public final CategoryActivity activity;

    public CategorySearchListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling; filtering already runs
        // on each change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.noResultView.setVisibility(View.GONE);

        /** If query is null or empty string. */
        if (newText == null || newText.isEmpty()) {
            // An empty query restores the full list and clears the flag that is set once a
            // filtered list is shown.
            activity.refreshList();
            CategoryActivity.setHasIndexes(activity, false);
            return false;
        }

        /** Clearing indexes lists. */
        activity.chapterIndexes = new ArrayList<>();
        List<String> searchTerms = new ArrayList<>();

        /** Defines type of search. */
        int searchType = 0;

        /** Searching for multiple criteria */
        if (newText.contains("\"&\"")) {
            /** Finds substring between quotation marks. */
            String substring = newText.substring(newText.indexOf("\"") + 1, newText.lastIndexOf("\""));
            /** Splits substring by "&" symbol. */
            searchTerms.addAll(Arrays.asList(substring.split("\"&\"")));
            // Type 1 needs every term, type 2 needs any term, and type 0 treats the whole text as
            // one term. Example: "a"&"b" yields a"&"b between the outer quotes, which splits into
            // a and b.
            searchType = 1;
        } else if (newText.contains("”&“")) {
            // In the curly-quote form, the terms are the text between the first opening quote
            // before the separator (or the start, where there is none) and the last closing quote.
            int start = newText.substring(0, newText.indexOf("”&“")).indexOf("“") + 1;
            String substring = newText.substring(start, newText.lastIndexOf("”"));
            searchTerms.addAll(Arrays.asList(substring.split("”&“")));
            searchType = 1;
        } else if (newText.contains("\"+\"")) {
            String substring = newText.substring(newText.indexOf("\"") + 1, newText.lastIndexOf("\""));
            searchTerms.addAll(Arrays.asList(substring.split("\"\\+\"")));
            searchType = 2;
        } else if (newText.contains("”+“")) {
            int start = newText.substring(0, newText.indexOf("”+“")).indexOf("“") + 1;
            String substring = newText.substring(start, newText.lastIndexOf("”"));
            searchTerms.addAll(Arrays.asList(substring.split("”\\+“")));
            searchType = 2;
        } else {
            searchTerms.add(newText);
        }

        /** Matching search terms with item names. */
        for (int i = 0; i < activity.chapterNames.size(); i++) {
            // For type 1 this stays true only while every term is found. For types 0 and 2, the
            // first term found ends the loop.
            boolean isNull = true;
            List<Integer> helperIndexes = null;
            for (String subString : searchTerms) {
                if (!isNull) break;
                /** Contains first occurrence of substring in item name. */
                final int index = activity.chapterNames.get(i).indexOf(subString);
                if (index >= 0) {
                    if (searchType == 0 || searchType == 2) {
                        // Entries are [match position, row index]; slot 1 is used below to rebuild
                        // the names.
                        helperIndexes = new ArrayList<>();
                        helperIndexes.add(index);
                        helperIndexes.add(i);
                        isNull = false;
                    }
                } else {
                    /** If any of strings is not found, variable is set to false. */
                    if (searchType == 1) isNull = false;
                }
            }
            if (isNull && searchType == 1 && !searchTerms.isEmpty()) {
                helperIndexes = new ArrayList<>();
                helperIndexes.add(activity.chapterNames.get(i).indexOf(searchTerms.get(0)));
                helperIndexes.add(i);
            }
            if (helperIndexes != null) activity.chapterIndexes.add(helperIndexes);
        }

        /** Sorting indexes. */
        Collections.sort(activity.chapterIndexes, new CategoryIndexComparator(this));

        /** Creating list of matching item names. */
        List<String> result = new ArrayList<>();
        for (int i = 0; i < activity.chapterIndexes.size(); i++)
            result.add(activity.chapterNames.get(activity.chapterIndexes.get(i).get(1)));

        activity.populateList(result);
        CategoryActivity.setHasIndexes(activity, true);

        if (result.isEmpty()) {
            activity.noResultView.setVisibility(View.VISIBLE);
            activity.noResultView.setTextSize(activity.defaultPrefs.getInt("size_of_font", 32));
            activity.noResultView.setText(activity.resources.getString(R.string.no_search_result));
        }

        return false;
    }
}
