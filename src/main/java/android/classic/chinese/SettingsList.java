/*
 * Shows the choices for one setting, named by the "setting" extra, as a single-choice list with
 * the current value checked. For "size_of_font" the choices come from a string array; for any
 * other key they are the two language labels. A tap stores the choice at once, as an int parsed
 * from the text for font size or as the label for language, then posts a refresh task with the
 * tapped position.
 */
package android.classic.chinese;

import app.browse.SettingsRefreshTask;

import android.content.SharedPreferences;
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
import java.util.List;

public class SettingsList extends m implements
        AdapterView.OnItemClickListener {
    /**
     * Any value other than "size_of_font" is treated as the language setting.
     */
    public String setting;
    public SharedPreferences defaultPrefs;
    public ListView listView;
    /**
     * The strings shown, in the order of the list positions.
     */
    public List<String> choices;

    /** Marks the choice at the position as the current one. */
    public static void updateItem(SettingsList list, int position) {
        // The position must index the adapter's rows.
        list.listView.setItemChecked(position, true);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SharedPreferences.Editor editor = defaultPrefs.edit();
        if (setting.equals("size_of_font")) {
            // Each font-size choice must be a plain integer string, or parseInt throws
            // NumberFormatException.
            editor.putInt(setting, Integer.parseInt(choices.get(position)));
        } else {
            editor.putString(setting, choices.get(position));
        }
        // commit writes synchronously, so the previous screen reads the new value when it
        // restarts.
        editor.commit();
        listView.post(new SettingsRefreshTask(this, position));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_list);
        Toolbar toolbar = findViewById(R.id.toolbar_settings_list);
        a(toolbar);

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        setting = getIntent().getStringExtra("setting");

        b.a.a.a_2 actionBar = i();
        if (actionBar != null){
            actionBar.c(true);
        }

        String current;
        if (setting.equals("size_of_font")) {
            choices = Arrays.asList(getResources().getStringArray(R.array.font_sizes));
            // The stored int is matched as text. Example: 32 becomes "32", which must appear
            // exactly in font_sizes to be found.
            current = String.valueOf(defaultPrefs.getInt(setting, 32));
        } else {
            choices = Arrays.asList(getString(R.string.trad_chinese), getString(R.string.sim_chinese));
            current = defaultPrefs.getString(setting, getString(R.string.trad_chinese));
        }

        listView = findViewById(R.id.settings_list_listview);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, choices));
        listView.setOnItemClickListener(this);
        // indexOf returns -1 when the stored value is not among the choices.
        updateItem(this, choices.indexOf(current));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
