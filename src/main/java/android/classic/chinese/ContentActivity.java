/*
 * Shows one text asset as a scrolling reader, keeps a bookmark for that file in the default
 * preferences, and highlights matches of a search query. onCreate reads the asset named by the
 * "file_directory" extra into content, applies the stored font size, and posts a scroll to any
 * saved bookmark. onStart must run before onCreateOptionsMenu, because the menu reads its strings
 * from the localized resources that onStart sets. Bookmarks are stored as character offsets rather
 * than pixels, so a stored value stays meaningful when the font size changes the layout.
 * getScrollPosition turns a scroll y into an offset, and convertPosition turns an offset back into
 * a y.
 */
package android.classic.chinese;

import app.browse.AdLoader;
import app.browse.AdToggleListener;
import app.browse.BookmarkScrollListener;
import app.browse.ContentScrollTask;
import app.browse.LocaleHelper;
import app.browse.SearchFocusListener;
import app.browse.SearchQueryListener;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import b.a.a.m;

import com.google.android.gms.ads.AdView;

import gan.classic.chinese.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ContentActivity extends m {
    /**
     * Read only on tablets, where a press on Up first clears the search focus when this is true.
     */
    public boolean searchFocused = false;
    public String title;
    public String fileDirectory;
    /**
     * Stays empty when the asset cannot be read, because it is assigned only after the whole file
     * has been read.
     */
    public String content = "";
    /**
     * Null until the first onStart, which fills it from the locale-applied context.
     */
    public Resources resources;
    public SharedPreferences prefs;
    public DisplayMetrics displayMetrics;
    public ScrollView scrollView;
    public TextView textView;
    public TextView noResultView;
    public CheckBox bookmarkCheckBox;
    public AdView adView;
    public MenuItem settingsItem;
    public SearchView searchView;

    public static AdView getAdView(ContentActivity activity) {
        return activity.adView;
    }

    public static AdView setAdView(ContentActivity activity, AdView view) {
        activity.adView = view;
        return view;
    }

    public static boolean setSearchFocused(ContentActivity activity, boolean value) {
        activity.searchFocused = value;
        return value;
    }

    /** One bookmark per file. */
    public static String getBookmarkKey(ContentActivity activity) {
        // The key is derived from the asset path, so every visit to the same file shares one
        // bookmark. A null path gives "bookmark_null".
        return "bookmark_" + activity.fileDirectory;
    }

    /** The character offset at the top of the visible text. */
    public static int getScrollPosition(ContentActivity activity) {
        // getLayout is null until the text has been laid out, so this may only run after layout.
        Layout layout = activity.textView.getLayout();
        return layout.getLineStart(layout.getLineForVertical(activity.scrollView.getScrollY()));
    }

    /** The y, in pixels, of the line that holds the character offset. */
    public static int convertPosition(ContentActivity activity, int offset) {
        Layout layout = activity.textView.getLayout();
        // Rounds down to a line start: any offset inside a line gives that line's top, so a
        // restored bookmark lands with the whole line visible.
        return layout.getLineTop(layout.getLineForOffset(offset));
    }

    public static int getToggleValue(ContentActivity activity) {
        // The value recorded for a bookmark is the offset currently at the top of the view.
        return getScrollPosition(activity);
    }

    public static void applyToggle(ContentActivity activity, int position) {
        // commit writes synchronously. The new offset replaces any earlier bookmark for this file.
        activity.prefs.edit().putInt(getBookmarkKey(activity), position).commit();
    }

    public static void clearToggle(ContentActivity activity) {
        // Once the key is removed, onCreate reads its default of -1 and skips the restore.
        activity.prefs.edit().remove(getBookmarkKey(activity)).commit();
    }

    /**
     * Highlights every occurrence of the target and scrolls to the first. Returns whether there
     * was one.
     */
    public boolean searchContent(String content, char[] target) {
        // Matches never overlap, because each search resumes at the end of the previous match.
        // Example: the query "aa" in "aaaa" highlights 0–2 and 2–4, but not 1–3.
        String query = new String(target);
        // The spannable is always built from the plain content, so highlights from an earlier
        // search are dropped.
        SpannableString highlighted = new SpannableString(content);
        int first = content.indexOf(query);
        for (int at = first; at >= 0; at = content.indexOf(query, at + query.length())) {
            // EXCLUSIVE_EXCLUSIVE means text typed at either edge of a match would not extend its
            // highlight.
            highlighted.setSpan(new BackgroundColorSpan(Color.YELLOW), at, at + query.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(highlighted);
        if (first >= 0) {
            // Posted so that the scroll runs after the new text has been laid out.
            textView.post(new ContentScrollTask(this, first));
        }
        return first >= 0;
    }

    public boolean isTablet() {
        // The masked size values are ordered, so >= LARGE counts both large and xlarge screens as
        // tablets.
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public void onBackPressed() {
        // On tablets the search view is not iconified by default, so Back always leaves. On
        // phones, an expanded search view is collapsed first.
        if (isTablet() || searchView.isIconified()){
            super.onBackPressed();
        } else {
            searchView.setIconified(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        Toolbar toolbar = findViewById(R.id.toolbar_content);
        a(toolbar);

        // Settings, bookmarks and the ad choice all live in the default preferences.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        displayMetrics = getResources().getDisplayMetrics();

        final Intent intent = getIntent();
        title = intent.getStringExtra("title");
        fileDirectory = intent.getStringExtra("file_directory");

        b.a.a.a_2 actionBar = i();
        if (actionBar != null){
            actionBar.c(true);
        }
        setTitle(title);

        noResultView = findViewById(R.id.no_result_content);
        scrollView = findViewById(R.id.scroll_content);
        textView = findViewById(R.id.text_content);

        try {
            // Read with the platform default charset, which is UTF-8 on Android.
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(fileDirectory)));
            StringBuilder text = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // A '\n' is appended to every line, so the text always ends with a newline.
                text.append(line).append('\n');
            }
            reader.close();
            content = text.toString();
        } catch (final IOException ex) {
            ex.printStackTrace();
        }
        textView.setText(content);
        // An int passed to setTextSize is taken as sp. The default is 32.
        textView.setTextSize(prefs.getInt("size_of_font", 32));

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new BookmarkScrollListener(this));
        // Posted, so that it runs once the text is laid out.
        int bookmark = prefs.getInt(getBookmarkKey(this), -1);
        // A value of -1 means no bookmark has been stored for this file.
        if (bookmark >= 0) {
            textView.post(new ContentScrollTask(this, bookmark));
        }

        Handler handler = new Handler();
        // The ad loader runs 100 ms later, on the looper of the thread that created the handler,
        // here the main thread.
        handler.postDelayed(new AdLoader(this), 100);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_content, menu);

        settingsItem = menu.findItem(R.id.action_settings_content);
        // The title comes from the localized resources, not from the menu XML.
        settingsItem.setTitle(resources.getString(R.string.action_settings));

        bookmarkCheckBox = (CheckBox) menu.findItem(R.id.action_bookmark_content).getActionView();
        bookmarkCheckBox.setOnClickListener(new AdToggleListener(this));

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search_content).getActionView();
        searchView.setQueryHint(resources.getString(R.string.search_content));
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        ImageView goButton = searchView.findViewById(R.id.search_go_btn);
        // Replaces the icon on the submit button, which setSubmitButtonEnabled makes visible.
        goButton.setImageResource(R.drawable.ic_check_circle);
        // Phones start with search collapsed; tablets keep it open, and the Back and Up handlers
        // rely on this.
        searchView.setIconifiedByDefault(!isTablet());
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings_content) {
            Intent i = new Intent(getApplicationContext(), SettingsActivity.class);
            startActivity(i);
            return true;
        }

        // Each press of Up undoes one search step before it leaves. On tablets the first press
        // drops focus, and on phones it collapses the search view; only when neither applies does
        // the activity finish.
        if (id == android.R.id.home) {
            if (isTablet()) {
                if (searchFocused) {
                    searchView.clearFocus();
                    return true;
                }
            } else if  (!searchView.isIconified()){
                searchView.setIconified(true);
                return true;
            }
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart(){
        // Only the simplified Chinese label maps to "zh"; every other value, including the
        // traditional default, maps to "en".
        String locale = prefs.getString("type_of_lang", getString(R.string.trad_chinese)).equals(getString(R.string.sim_chinese)) ? "zh" : "en";
        resources = LocaleHelper.applyLocale(this, locale).getResources();
        super.onStart();
    }
}
