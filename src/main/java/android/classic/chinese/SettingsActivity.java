/*
 * Lists two settings, font size and language, each with its current value, and opens SettingsList
 * for the tapped row, passing the preference key as the "setting" extra. onStart re-reads the
 * preferences, localizes the title and rebuilds the rows, so values changed elsewhere show once
 * this screen is visible again. The close and site buttons get their own listeners.
 */
package android.classic.chinese;

import app.browse.CloseSettingsListener;
import app.browse.LocaleHelper;
import app.browse.OpenSiteListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import b.a.a.m;

import gan.classic.chinese.R;

import java.util.Arrays;

public class SettingsActivity extends m implements
        AdapterView.OnItemClickListener {
    /**
     * Localized resources, refreshed on every start.
     */
    public Resources resources;
    public SharedPreferences defaultPrefs;
    public ListView listView;

    /**
     * Row 0 is the font size and row 1 the language; each opens SettingsList with its choices.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent i = new Intent(this, SettingsList.class);
        // Only two rows exist, so any position other than 0 is the language row.
        i.putExtra("setting", position == 0 ? "size_of_font" : "type_of_lang");
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar_settings);
        a(toolbar);

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        b.a.a.a_2 actionBar = i();
        if (actionBar != null){
            actionBar.c(true);
        }

        listView = findViewById(R.id.settings_listview);
        listView.setOnItemClickListener(this);
        findViewById(R.id.button_close_settings).setOnClickListener(new CloseSettingsListener(this));
        findViewById(R.id.button_open_site).setOnClickListener(new OpenSiteListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart(){
        // The language is stored as its display label, and the traditional Chinese label is the
        // default.
        String language = defaultPrefs.getString("type_of_lang", getString(R.string.trad_chinese));
        // Only the simplified Chinese label maps to "zh"; everything else maps to "en".
        String locale = language.equals(getString(R.string.sim_chinese)) ? "zh" : "en";
        resources = LocaleHelper.applyLocale(this, locale).getResources();
        // Set on every start, so the title follows a language change as soon as the screen
        // returns.
        setTitle(resources.getString(R.string.action_settings));
        // Rebuilt on every start, so a value changed in SettingsList shows on return.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, Arrays.asList(
                resources.getString(R.string.font_size) + "：" + defaultPrefs.getInt("size_of_font", 32),
                resources.getString(R.string.language) + "：" + language)));
        super.onStart();
    }
}
