/*
 * Tests CategoryActivity, the chapter list of one library entry. It covers the rows read from the
 * shipped files, the chapter each tap opens with and without a filter, the interstitial on the
 * fourth tap, the language of its strings, a missing file and the Back key.
 */
package android.classic.chinese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.ads.mediation.admob.AdMobAdapter;

import gan.classic.chinese.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class CategoryActivityTest extends AppTest {

    @Test
    public void listsTheShippedChaptersAndOpensTheTappedOne() {
        // Library row 0 is 山水詩文, as SupercategoryActivityTest lists the rows.
        CategoryActivity category = openCategory(0);
        // The quoted and the plain row are read; the row with no file is skipped.
        assertEquals(Arrays.asList("山居篇", "田園篇"), rows(category.listView));

        // Unfiltered, row 1 is 田園篇, and its chapter opens with both of its file names in order.
        SubcategoryActivity chapter = tap(category, category.listView, 1, SubcategoryActivity.class);
        assertEquals("田園篇", chapter.title);
        assertEquals(Arrays.asList("tian_1.txt", "tian_2.txt"), chapter.fileDirectories);

        // Typing 山 leaves 山居篇 as the only row, and the tap on the filtered row 0 must open that
        // entry.
        category.searchView.setQuery("山", false);
        chapter = tap(category, category.listView, 0, SubcategoryActivity.class);
        assertEquals("山居篇", chapter.title);
        assertEquals(Arrays.asList("shan_1.txt", "shan_2.txt"), chapter.fileDirectories);

        // The fourth tap shows the interstitial, and the next one is asked for as the user chose.
        tap(category, category.listView, 0, SubcategoryActivity.class);
        // The four taps are the library tap inside openCategory, the two above and this one.
        assertEquals(1, category.interstitialAd.timesShown);
        // npa is 1 because openLibrary answered the consent question with the negative button.
        assertEquals("1", category.interstitialAd.requestExtras.get(AdMobAdapter.class).getString("npa"));

        // A closing quote with no opening one is the half-typed form. 田園篇 holds neither 山 nor 居,
        // so only 山居篇 is left.
        category.searchView.setQuery("山”&“居", false);
        assertEquals(Arrays.asList("山居篇"), rows(category.listView));
    }

    @Test
    public void aChapterWithOneFileOpensToo() {
        // Library row 2 is 古今文選, and its third chapter lists a single file.
        CategoryActivity category = openCategory(2);
        SubcategoryActivity chapter = tap(category, category.listView, 2, SubcategoryActivity.class);
        assertEquals("選讀三", chapter.title);
        assertEquals(Arrays.asList("tian_2.txt"), chapter.fileDirectories);
    }

    @Test
    public void aSingleChapterOpensAtOnceAndTheListClosesOnReturn() {
        SupercategoryActivity library = openLibrary();
        // Library row 1, 詩詞雜記, has a single chapter. Its CategoryActivity is built by hand so the
        // controller is kept for the lifecycle steps below.
        library.listView.performItemClick(null, 1, 1);
        ActivityController<CategoryActivity> controller =
                Robolectric.buildActivity(CategoryActivity.class, shadowOf(library).getNextStartedActivity()).setup();
        SubcategoryActivity chapter = follow(controller.get(), SubcategoryActivity.class);
        assertEquals("雜記篇", chapter.title);
        assertEquals(Arrays.asList("zaji_1.txt", "zaji_2.txt"), chapter.fileDirectories);

        // Returning from the chapter is replayed as pause, stop, restart, start and resume, after
        // which the list must be finishing.
        controller.pause().stop().restart().start().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aMissingFileIsReported() {
        // No file is shipped under the directory missing, so loading fails and this toast is
        // shown.
        start(CategoryActivity.class, new Intent().putExtra("title", "無").putExtra("directory", "missing"));
        assertEquals("Error in loading chapter title", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void simplifiedChineseStringsComeFromValuesZh() {
        SupercategoryActivity library = openLibrary();
        // commit() writes at once, so the next screen reads simplified Chinese when it is created.
        PreferenceManager.getDefaultSharedPreferences(library).edit()
                .putString("type_of_lang", library.getString(R.string.sim_chinese)).commit();
        CategoryActivity category = tap(library, library.listView, 0, CategoryActivity.class);
        // 设置 and 找不到结果 are the simplified forms; the default strings give 找不到結果, as
        // ContentActivityTest expects.
        assertEquals("设置", category.settingsItem.getTitle().toString());
        category.searchView.setQuery("海", false);
        assertEquals("找不到结果", category.noResultView.getText().toString());
    }

    @Test
    public void backCollapsesAnOpenSearchBeforeLeaving() {
        CategoryActivity category = openCategory(0);
        // Opens the search field, as a tap on its icon does.
        category.searchView.setIconified(false);
        // The first Back only collapses the open search, and the second one leaves the screen.
        category.onBackPressed();
        assertTrue(category.searchView.isIconified());
        assertFalse(category.isFinishing());
        category.onBackPressed();
        assertTrue(category.isFinishing());
    }
}
