/*
 * Lists the chapters of one category and opens ContentActivity on the chapter that is tapped.
 * Chapter names are the first lines of the asset files passed in the "file_directories" extra.
 * While hasIndexes is set, chapterIndexes translates a shown row back to the chapter's original
 * index. onStart applies the locale, builds the list on the first start, and clears any search
 * query. Ads are loaded by a task posted 100 ms after creation, and an interstitial may be shown
 * after a chapter opens.
 */
package android.classic.chinese;

import app.browse.AdFrequency;
import app.browse.LocaleHelper;
import app.browse.SubcategoryAdLoader;
import app.browse.SubcategoryFocusListener;
import app.browse.SubcategoryListAdapter;
import app.browse.SubcategorySearchListener;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import b.a.a.m;

import c.b.b.a.a.h_2;

import com.google.android.gms.ads.AdView;

import gan.classic.chinese.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SubcategoryActivity extends m implements
        AdapterView.OnItemClickListener {
    public boolean searchFocused = false;
    public String title;
    public Resources resources;
    public SharedPreferences defaultPrefs;
    public ListView listView;
    public TextView noResultView;
    public ArrayAdapter<String> adapter;
    public AdView adView;
    public MenuItem settingsItem;
    public SearchView searchView;
    /**
     * When true, rows are read through chapterIndexes instead of directly.
     */
    public boolean hasIndexes = false;
    /**
     * Each entry corresponds to a shown row; element 1 is the original index.
     */
    public List<List<Integer>> chapterIndexes;
    /**
     * Filled in file order, with one entry for each file that opened successfully.
     */
    public List<String> chapterNames = new ArrayList<>();
    public ArrayList<String> fileDirectories;
    public h_2 interstitialAd;

    /**
     * The position is the row in the adapter as shown, which may be filtered.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int ID = position;
        // find the original index in the adapter
        if (hasIndexes) {
            // Example: if row 0 holds [x, 5], it opens chapter 5, with the name and file at index
            // 5.
            ID = chapterIndexes.get(position).get(1);
        }
        Intent i = new Intent(this, ContentActivity.class);
        i.putExtra("title", chapterNames.get(ID));
        i.putExtra("file_directory", fileDirectories.get(ID));
        startActivity(i);

        // Evaluated only after the chapter activity has been started. The null check comes before
        // interstitialAd.a(), so that call is skipped while there is no ad object.
        if (AdFrequency.shouldShowInterstitial() && interstitialAd != null && interstitialAd.a()) {
            interstitialAd.a_5.c();
        }
    }

    public static h_2 setInterstitialAd(SubcategoryActivity activity, h_2 ad) {
        activity.interstitialAd = ad;
        return ad;
    }

    public static AdView getAdView(SubcategoryActivity activity) {
        return activity.adView;
    }

    public static AdView setAdView(SubcategoryActivity activity, AdView view) {
        activity.adView = view;
        return view;
    }

    public static boolean setHasIndexes(SubcategoryActivity activity, boolean value) {
        activity.hasIndexes = value;
        return value;
    }

    public static h_2 getInterstitialAd(SubcategoryActivity activity) {
        return activity.interstitialAd;
    }

    public static boolean setSearchFocused(SubcategoryActivity activity, boolean value) {
        activity.searchFocused = value;
        return value;
    }

    public void populateList(List<String> entryNames) {
        // The stored font size goes to the adapter along with the names; the default is 32.
        int _size = defaultPrefs.getInt("size_of_font", 32);
        adapter = new SubcategoryListAdapter(this, this, android.R.layout.simple_expandable_list_item_1,
                entryNames, _size);
        listView.setAdapter(adapter);
    }

    public boolean isTablet() {
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public void refreshList() {
        // Always shows the full, unfiltered list of chapter names.
        populateList(chapterNames);
    }

    @Override
    public void onBackPressed() {
        if (isTablet() || searchView.isIconified()){
            super.onBackPressed();
        } else {
            searchView.setIconified(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcategory);
        Toolbar toolbar = findViewById(R.id.toolbar_subcategory);
        a(toolbar);

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        final Intent intent = getIntent();
        title = intent.getStringExtra("title");
        fileDirectories = intent.getStringArrayListExtra("file_directories");

        b.a.a.a_2 actionBar = i();
        if (actionBar != null){
            actionBar.c(true);
        }
        setTitle(title);

        noResultView = findViewById(R.id.no_result_subcategory);
        listView = findViewById(R.id.subcategory_listview);
        listView.setOnItemClickListener(this);

        // Each row is the first line of one of the files, in their order.
        for (String file : fileDirectories) {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(file)));
                // readLine returns null for an empty file, so that row's name is null. When open
                // fails, no name is added for that file.
                chapterNames.add(reader.readLine());
                reader.close();
            } catch (final IOException ex) {
                ex.printStackTrace();
            }
        }

        Handler handler = new Handler();
        // Delayed by 100 ms on the main looper, after onCreate has returned.
        handler.postDelayed(new SubcategoryAdLoader(this), 100);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_subcategory, menu);

        settingsItem = menu.findItem(R.id.action_settings_subcategory);
        // Needs resources, which onStart has set by the time the menu is created.
        settingsItem.setTitle(resources.getString(R.string.action_settings));

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search_subcategory).getActionView();
        searchView.setQueryHint(resources.getString(R.string.search_content));
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        ImageView goButton = searchView.findViewById(R.id.search_go_btn);
        goButton.setImageResource(R.drawable.ic_check_circle);
        // Phones start with search collapsed, and the Back and Up handlers depend on this.
        searchView.setIconifiedByDefault(!isTablet());
        searchView.setOnQueryTextListener(new SubcategorySearchListener(this));
        searchView.setOnQueryTextFocusChangeListener(new SubcategoryFocusListener(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings_subcategory) {
            Intent i = new Intent(getApplicationContext(), SettingsActivity.class);
            startActivity(i);
            return true;
        }

        // Each press of Up undoes one search step first: on tablets it clears focus, on phones it
        // collapses search. Otherwise the activity finishes.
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
        // Only the simplified Chinese label maps to "zh".
        String locale = defaultPrefs.getString("type_of_lang", getString(R.string.trad_chinese)).equals(getString(R.string.sim_chinese)) ? "zh" : "en";
        resources = LocaleHelper.applyLocale(this, locale).getResources();
        // Built only on the first start; later starts keep the existing adapter.
        if (adapter == null) {
            refreshList();
        }
        if (searchView != null) {
            // searchView stays null until the menu is created, so the query is cleared only on
            // later starts.
            searchView.setQuery(null, true);
        }
        super.onStart();
    }
}
