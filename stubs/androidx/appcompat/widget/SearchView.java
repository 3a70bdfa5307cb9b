/*
 * Stand-in for AndroidX AppCompat's SearchView: the framework's SearchView with AppCompat's own
 * listener interface, and its go button under the id that the app's R gives it.
 */
package androidx.appcompat.widget;

import android.content.Context;

import gan.classic.chinese.R;

public class SearchView extends android.widget.SearchView {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    /**
     * Unlike AppCompat's SearchView, only this constructor exists, so it cannot be inflated from a
     * layout.
     */
    public SearchView(Context context) {
        super(context);
        findViewById(getResources().getIdentifier("search_go_btn", "id", "android")).setId(R.id.search_go_btn);
    }

    public void setOnQueryTextListener(final OnQueryTextListener listener) {
        super.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.onQueryTextSubmit(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.onQueryTextChange(newText);
            }
        });
    }
}
