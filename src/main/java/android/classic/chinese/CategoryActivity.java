/*
 * Lists entries read from an asset text file and opens SubcategoryActivity with the chosen entry's
 * file names. onCreate parses the file named by the "directory" extra into chapterNames and the
 * chapterFiles map. onStart picks the locale Resources and builds the list adapter, and
 * onCreateOptionsMenu sets up the search view. When hasIndexes is true, chapterIndexes maps each
 * shown row back to chapterNames. Clicks share a counter with AdFrequency, and the ad loader is
 * posted 100 ms after creation.
 */
package android.classic.chinese;

import app.browse.AdFrequency;
import app.browse.CategoryAdLoader;
import app.browse.CategoryFocusListener;
import app.browse.CategoryListAdapter;
import app.browse.CategorySearchListener;
import app.browse.LocaleHelper;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import b.a.a.m;

import c.b.b.a.a.h_2;

import com.google.android.gms.ads.AdView;

import gan.classic.chinese.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CategoryActivity extends m implements
        AdapterView.OnItemClickListener {
    /**
     * Set only when the asset file yields exactly one entry; onResume then finishes this activity.
     */
    public boolean finishOnResume = false;
    public boolean searchFocused = false;
    public String directory;
    public String title;
    public Resources resources;
    public SharedPreferences prefs;
    public SharedPreferences defaultPrefs;
    public ListView listView;
    public TextView noResultView;
    public ArrayAdapter<String> adapter;
    public AdView adView;
    public MenuItem settingsItem;
    public SearchView searchView;
    /**
     * When true, element 1 of each chapterIndexes entry holds the index into chapterNames for the
     * row shown at that position.
     */
    public boolean hasIndexes = false;
    public List<List<Integer>> chapterIndexes;
    public List<String> chapterNames = new ArrayList<>();
    /**
     * Maps each entry name to its file names. A repeated name appears twice in chapterNames, but
     * both rows map to the later row's files.
     */
    public HashMap<String, ArrayList<String>> chapterFiles = new HashMap<>();
    public h_2 interstitialAd;


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent i= new Intent();
        int ID = position;
        // find the original index in the adapter
        if (hasIndexes) {
            // Example: if row 0 of a filtered list has chapterIndexes.get(0).get(1) equal to 5,
            // the click opens chapterNames.get(5).
            ID = chapterIndexes.get(position).get(1);
        }
        // Every entry with a file opens SubcategoryActivity. Every row the parser keeps has at
        // least one file.
        ArrayList<String> file_names = chapterFiles.get(chapterNames.get(ID));
        if (file_names.size() > 0 ) {
            i.setClass(this, SubcategoryActivity.class);
            i.putExtra("file_directories", file_names);
            i.putExtra("title", chapterNames.get(ID));
        } else {
            Log.e("invalid format", "change database files");
        }

        startActivity(i);

        // shouldShowInterstitial runs first, so the shared counter advances on each click even
        // when no ad exists. The ad is used only when it is non-null and its a() returns true.
        if (AdFrequency.shouldShowInterstitial() && interstitialAd != null && interstitialAd.a()) {
            interstitialAd.a_5.c();
        }


    }

    /**
     * Stores the ad on the activity and returns the same value.
     */
    public static h_2 setInterstitialAd(CategoryActivity activity, h_2 ad) {
        activity.interstitialAd = ad;
        return ad;
    }

    public static AdView getAdView(CategoryActivity activity) {
        return activity.adView;
    }

    public static AdView setAdView(CategoryActivity activity, AdView view) {
        activity.adView = view;
        return view;
    }

    /**
     * Sets whether clicks must map through chapterIndexes and returns the stored value.
     */
    public static boolean setHasIndexes(CategoryActivity activity, boolean value) {
        activity.hasIndexes = value;
        return value;
    }

    public static h_2 getInterstitialAd(CategoryActivity activity) {
        return activity.interstitialAd;
    }

    public static boolean setSearchFocused(CategoryActivity activity, boolean value) {
        activity.searchFocused = value;
        return value;
    }

    public void populateList(List<String> entryNames) {
        // Font size comes from size_of_font, 32 if unset. Each call builds a new adapter that
        // replaces the list's current one.
        int _size = defaultPrefs.getInt("size_of_font", 32);
        adapter = new CategoryListAdapter(this, this, android.R.layout.simple_expandable_list_item_1,
                entryNames, _size);
        // link the adapter to the listview
        listView.setAdapter(adapter);
    }
    public boolean isTablet() {
        // Masks the size bits of screenLayout. LARGE and the higher XLARGE value both count as a
        // tablet.
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public void refreshList() {
        populateList(chapterNames);
    }


    @Override
    public void onBackPressed() {
        Log.i("debug", "back");
        // On phones an expanded search view is collapsed instead of leaving. Tablets leave at
        // once. searchView is null until onCreateOptionsMenu has run.
        if (isTablet() || searchView.isIconified()){
            super.onBackPressed();
        } else {
            searchView.setIconified(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        Toolbar toolbar = findViewById(R.id.toolbar_category);
        a(toolbar);

        // load shared preference
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Font size is read from defaultPrefs, not from this file.
        prefs = getSharedPreferences("pref", MODE_PRIVATE);

        // extract intent from previous activity
        final Intent intent = getIntent();
        title = intent.getStringExtra("title");
        directory = intent.getStringExtra("directory");

        // display the title on the top left
        b.a.a.a_2 actionBar = i();
        if (actionBar != null){
            actionBar.c(true);
        }
        setTitle(title);



        noResultView = findViewById(R.id.no_result_category);

        // retrieve text
        listView = findViewById(R.id.category_listview);
        // setup listeners
        listView.setOnItemClickListener(this);


        try
        {

            // The asset name is the "directory" extra plus ".txt"; for example, "abc" opens
            // abc.txt.
            InputStream is = getAssets().open(directory + ".txt");

            BufferedReader reader = new BufferedReader(new
                    InputStreamReader(is));

            String line;
            // skip the first line
            boolean skip = false;
            while ((line = reader.readLine()) != null)
            {
                if (!skip) {
                    skip = true;
                    continue;
                }
                String[] RowData = null;
                ArrayList<String> chapters = new ArrayList<String>();

                String name = null;
                // For the quoted line "A","x","y", splitting on the quote-comma-quote separator
                // gives three parts, the first keeping its opening quote and the last its closing
                // quote. Both quotes are cut, so name becomes A and the last part becomes y.
                if (line.contains("\"")) {
                    RowData = line.split("\",\"");
                    name = RowData[0].substring(1);
                    String last_string = RowData[RowData.length-1];
                    RowData[RowData.length-1] = last_string.substring(0,last_string.length()-1);
                } else {
                    // Unquoted rows split on every comma, so A,x,y gives name A and files x and y.
                    // A name containing a comma needs the quoted form.
                    RowData = line.split(",");
                    name = RowData[0];
                }




                // A row holding only a name, or a blank line, splits into one part and is dropped
                // here.
                if (RowData.length < 2) {
                    continue;
                }

                // The whole row is copied and then its first part, the name field, is removed,
                // leaving only the file names in order.
                chapters.addAll( Arrays.asList(RowData) );
                chapters.remove(0);

                chapterNames.add(name);
                chapterFiles.put(name, chapters);

            }
            reader.close();

            // With exactly one entry the list is skipped. SubcategoryActivity opens directly with
            // that entry's title and files.
            if (chapterNames.size() == 1) {

                finishOnResume = true;
                Intent i= new Intent();
                i.setClass(this, SubcategoryActivity.class);
                i.putExtra("title", chapterNames.get(0));
                i.putExtra("file_directories", chapterFiles.get(chapterNames.get(0)));
                startActivity(i);

            }
        }
        catch (final IOException ex)
        {
            // On a read error a toast is shown, and entries parsed before the failure stay listed.
            // The ad loader below is still posted.
            Toast toast = Toast.makeText(getApplicationContext(),
                    "Error in loading chapter title",
                    Toast.LENGTH_LONG);
            toast.show();
            ex.printStackTrace();
        }
        Handler handler = new Handler();
        // CategoryAdLoader runs on this thread's looper after a 100 ms delay.
        handler.postDelayed(new CategoryAdLoader(this), 100);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_category, menu);

        // resources is set in onStart, so menu strings follow the chosen language.
        settingsItem = menu.findItem(R.id.action_settings_category);
        settingsItem.setTitle(resources.getString(R.string.action_settings));

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search_category).getActionView();
        searchView.setQueryHint(resources.getString(R.string.search_content));
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        ImageView goButton = searchView.findViewById(R.id.search_go_btn);
        goButton.setImageResource(R.drawable.ic_check_circle);
        // Phones show search as an icon that expands, and tablets show it already expanded.
        searchView.setIconifiedByDefault(!isTablet());
        searchView.setOnQueryTextListener(new CategorySearchListener(this));
        searchView.setOnQueryTextFocusChangeListener(new CategoryFocusListener(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings_category) {
            Intent i = new Intent(getApplicationContext(), SettingsActivity.class);
            startActivity(i);
            return true;
        }

        // Home first undoes search state: on tablets it clears focus if searchFocused is set, on
        // phones it collapses an expanded search. Only otherwise does it finish.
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
    public void onResume() {
        if (finishOnResume) {
            finish();
        }
        super.onResume();
    }

    @Override
    public void onStart(){
        // initialize the Resources for locale
        String locale = defaultPrefs.getString("type_of_lang", getString(R.string.trad_chinese)).equals(getString(R.string.sim_chinese)) ? "zh" : "en";
        // Only the sim_chinese setting selects "zh". The trad_chinese default and any other value
        // select "en".
        resources = LocaleHelper.applyLocale(this, locale).getResources();
        // The adapter is built on the first start only; later starts keep it.
        if (adapter == null) {
            refreshList();
        }
        if (searchView != null) {
            // Clears any leftover query on each later start. searchView is null before the menu is
            // first created.
            searchView.setQuery(null, true);
        }
        super.onStart();
    }




}
