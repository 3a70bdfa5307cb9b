/*
 * Top-level list of categories that opens CategoryActivity with the title and directory of the
 * tapped entry. The entries are built once per process from two parallel string arrays into the
 * static lists on AdFrequency. Those lists stay filled across later launches of this screen. Row
 * translation through chapterIndexes, localization in onStart, the Back and Up handling of search,
 * and the delayed ad loading follow the same pattern as the chapter list.
 */
package android.classic.chinese;

import app.browse.AdFrequency;
import app.browse.LocaleHelper;
import app.browse.SupercategoryAdLoader;
import app.browse.SupercategoryFocusListener;
import app.browse.SupercategoryListAdapter;
import app.browse.SupercategorySearchListener;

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

import java.util.List;

public class SupercategoryActivity extends m implements
        AdapterView.OnItemClickListener {
    public boolean searchFocused = false;
    public Resources resources;
    public SharedPreferences defaultPrefs;
    public ListView listView;
    public TextView noResultView;
    public ArrayAdapter<String> adapter;
    public AdView adView;
    public MenuItem settingsItem;
    public SearchView searchView;
    /**
     * When true, a shown row is mapped through chapterIndexes.
     */
    public boolean hasIndexes = false;
    /**
     * Element 1 of each entry is the index into AdFrequency.supercategories.
     */
    public List<List<Integer>> chapterIndexes;
    public h_2 interstitialAd;

    /**
     * A title in the list, and the name of its category file in assets without ".txt".
     */
    public static class Supercategory {
        public final String title;
        public final String directory;

        public Supercategory(String title, String directory) {
            this.title = title;
            this.directory = directory;
        }
    }

    /**
     * The position is the row in the adapter as shown, which may be filtered.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int ID = position;
        // find the original index in the adapter
        if (hasIndexes) {
            ID = chapterIndexes.get(position).get(1);
        }
        // supercategories and chapterTitles are filled in step, so an index into the titles shown
        // is also valid here.
        Supercategory supercategory = AdFrequency.supercategories.get(ID);
        Intent i = new Intent(this, CategoryActivity.class);
        i.putExtra("title", supercategory.title);
        i.putExtra("directory", supercategory.directory);
        startActivity(i);

        // The null check comes first, so interstitialAd.a() is called only on an existing ad
        // object.
        if (AdFrequency.shouldShowInterstitial() && interstitialAd != null && interstitialAd.a()) {
            interstitialAd.a_5.c();
        }
    }

    public static h_2 setInterstitialAd(SupercategoryActivity activity, h_2 ad) {
        activity.interstitialAd = ad;
        return ad;
    }

    public static AdView getAdView(SupercategoryActivity activity) {
        return activity.adView;
    }

    public static AdView setAdView(SupercategoryActivity activity, AdView view) {
        activity.adView = view;
        return view;
    }

    public static boolean setHasIndexes(SupercategoryActivity activity, boolean value) {
        activity.hasIndexes = value;
        return value;
    }

    public static h_2 getInterstitialAd(SupercategoryActivity activity) {
        return activity.interstitialAd;
    }

    public static boolean setSearchFocused(SupercategoryActivity activity, boolean value) {
        activity.searchFocused = value;
        return value;
    }

    public void populateList(List<String> entryNames) {
        // The default font size is 32, as in the other screens.
        int _size = defaultPrefs.getInt("size_of_font", 32);
        adapter = new SupercategoryListAdapter(this, this, android.R.layout.simple_expandable_list_item_1,
                entryNames, _size);
        listView.setAdapter(adapter);
    }

    public boolean isTablet() {
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public void refreshList() {
        // Always the full, unfiltered list of titles held on AdFrequency.
        populateList(AdFrequency.chapterTitles);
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
        setContentView(R.layout.activity_supercategory);
        Toolbar toolbar = findViewById(R.id.toolbar_supercategory);
        a(toolbar);

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        b.a.a.a_2 actionBar = i();
        if (actionBar != null){
            actionBar.c(true);
        }

        noResultView = findViewById(R.id.no_result_supercategory);
        listView = findViewById(R.id.supercategory_listview);
        listView.setOnItemClickListener(this);

        // The titles are read once and kept for the whole process.
        if (AdFrequency.chapterTitles.isEmpty()) {
            String[] titles = getResources().getStringArray(R.array.supercategory_titles);
            String[] directories = getResources().getStringArray(R.array.supercategory_directories);
            // The two arrays must line up entry for entry. The loop runs over the titles, so a
            // shorter directories array throws ArrayIndexOutOfBoundsException.
            for (int k = 0; k < titles.length; k++) {
                // The same k is added to both lists, keeping row k in the title list paired with
                // entry k.
                AdFrequency.supercategories.add(new Supercategory(titles[k], directories[k]));
                AdFrequency.chapterTitles.add(titles[k]);
            }
        }

        Handler handler = new Handler();
        // Runs 100 ms after creation, on the main looper.
        handler.postDelayed(new SupercategoryAdLoader(this), 100);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_supercategory, menu);

        settingsItem = menu.findItem(R.id.action_settings_supercategory);
        // resources has already been set by onStart when the menu is created.
        settingsItem.setTitle(resources.getString(R.string.action_settings));

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search_supercategory).getActionView();
        searchView.setQueryHint(resources.getString(R.string.search_content));
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        ImageView goButton = searchView.findViewById(R.id.search_go_btn);
        goButton.setImageResource(R.drawable.ic_check_circle);
        // Search is collapsed by default only on phones.
        searchView.setIconifiedByDefault(!isTablet());
        searchView.setOnQueryTextListener(new SupercategorySearchListener(this));
        searchView.setOnQueryTextFocusChangeListener(new SupercategoryFocusListener(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings_supercategory) {
            Intent i = new Intent(getApplicationContext(), SettingsActivity.class);
            startActivity(i);
            return true;
        }

        // On tablets the first press of Up clears search focus, and on phones it collapses an open
        // search view. Only when neither applies does the activity finish.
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
        // Only the simplified Chinese label maps to "zh"; any other value maps to "en".
        String locale = defaultPrefs.getString("type_of_lang", getString(R.string.trad_chinese)).equals(getString(R.string.sim_chinese)) ? "zh" : "en";
        resources = LocaleHelper.applyLocale(this, locale).getResources();
        // Built on the first start; later starts keep the existing adapter.
        if (adapter == null) {
            refreshList();
        }
        if (searchView != null) {
            // Runs only after the menu exists, clearing any query left from before the activity
            // stopped.
            searchView.setQuery(null, true);
        }
        super.onStart();
    }
}
