/*
 * Tests the settings screen opened from the chapter list's menu. It covers the font size and
 * language lists that the screen leads to, what they store in the default shared preferences and
 * how later screens pick up the choice, and its two buttons.
 */
package android.classic.chinese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import gan.classic.chinese.R;

import org.junit.Test;

import java.util.Arrays;

public class SettingsTest extends AppTest {

    static SettingsActivity openSettings(CategoryActivity category) {
        // clickMenuItem hands the item to the activity as a tap in its options menu would.
        shadowOf(category).clickMenuItem(R.id.action_settings_category);
        return follow(category, SettingsActivity.class);
    }

    @Test
    public void aChosenFontSizeIsStoredAndUsedByTheNextText() {
        CategoryActivity category = openCategory(0);
        SettingsActivity settings = openSettings(category);
        // Row 0 opens the font size list, and row 1 opens the language list.
        SettingsList sizes = tap(settings, settings.listView, 0, SettingsList.class);
        // With nothing stored, row 2, which is 32, is checked.
        assertEquals(2, sizes.listView.getCheckedItemPosition());
        // Row 4 stands for 40 and is stored as an int under size_of_font.
        sizes.listView.performItemClick(null, 4, 4);
        idle();
        assertEquals(40, PreferenceManager.getDefaultSharedPreferences(sizes).getInt("size_of_font", 0));
        assertEquals(4, sizes.listView.getCheckedItemPosition());

        // The chapter list is still open under settings, so the next text is reached from it and
        // reads the new size when it starts.
        SubcategoryActivity chapter = tap(category, category.listView, 0, SubcategoryActivity.class);
        ContentActivity text = tap(chapter, chapter.listView, 0, ContentActivity.class);
        assertEquals(40f, text.textView.getTextSize(), 0f);
    }

    @Test
    public void simplifiedChineseAppliesToTheNextScreen() {
        CategoryActivity category = openCategory(0);
        SettingsActivity settings = openSettings(category);
        SettingsList languages = tap(settings, settings.listView, 1, SettingsList.class);
        // Row 1 of the language list is simplified Chinese.
        languages.listView.performItemClick(null, 1, 1);
        idle();

        // A fresh settings screen reads the stored language as it starts.
        settings = openSettings(category);
        assertEquals("设置", settings.getTitle().toString());
        // Each row shows the current value; the size stays 32 because this test chose none.
        assertEquals(Arrays.asList("字体大小：32", "语言：简体中文"), rows(settings.listView));
    }

    @Test
    public void theButtonsOpenTheSiteAndClose() {
        SettingsActivity settings = openSettings(openCategory(0));
        settings.findViewById(R.id.button_open_site).performClick();
        Intent site = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://classics-app.example", site.getDataString());
        settings.findViewById(R.id.button_close_settings).performClick();
        assertTrue(settings.isFinishing());
    }
}
