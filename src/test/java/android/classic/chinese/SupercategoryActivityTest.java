/*
 * Tests the library screen that opens from the launcher. It covers its three shipped titles, which
 * category a tapped row opens with and without a filter, and the search syntax, where & keeps rows
 * holding every term and + keeps rows holding any. It also checks that matches are ordered by
 * where a term first stands, and that every fourth tap shows an interstitial.
 */
package android.classic.chinese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.Test;

import java.util.Arrays;

public class SupercategoryActivityTest extends AppTest {

    @Test
    public void listsTheShippedTitlesAndOpensTheTappedCategory() {
        SupercategoryActivity library = openLibrary();
        assertEquals(Arrays.asList("山水詩文", "詩詞雜記", "古今文選"), rows(library.listView));

        // Row 2, 古今文選, opens with its title and its directory, guwen, passed along.
        CategoryActivity category = tap(library, library.listView, 2, CategoryActivity.class);
        assertEquals("古今文選", category.title);
        assertEquals("guwen", category.directory);

        // A filtered row opens the entry that it shows.
        library.searchView.setQuery("水", false);
        // The filtered row 0 must map back to 山水詩文, not to whatever the unfiltered row 0 held.
        category = tap(library, library.listView, 0, CategoryActivity.class);
        assertEquals("山水詩文", category.title);
        assertEquals("shanshui", category.directory);
    }

    @Test
    public void searchFiltersAndOrdersByWhereTheTermStands() {
        SupercategoryActivity library = openLibrary();
        library.searchView.setQuery("文", false);
        // 文 stands at index 2 in 古今文選 and index 3 in 山水詩文, which gives this order; 詩詞雜記 holds
        // none.
        assertEquals(Arrays.asList("古今文選", "山水詩文"), rows(library.listView));
        library.searchView.setQuery("\"詩\"&\"文\"", false);
        // Only 山水詩文 holds both 詩 and 文.
        assertEquals(Arrays.asList("山水詩文"), rows(library.listView));
        library.searchView.setQuery("“詩”&“記”", false);
        // Curly quotes work as straight ones do.
        assertEquals(Arrays.asList("詩詞雜記"), rows(library.listView));
        library.searchView.setQuery("\"詩\"+\"選\"", false);
        // With +, the first match decides: 詩 at 0 in 詩詞雜記, 詩 at 2 in 山水詩文, 選 at 3 in 古今文選.
        assertEquals(Arrays.asList("詩詞雜記", "山水詩文", "古今文選"), rows(library.listView));
        library.searchView.setQuery("“選”+“雜”", false);
        // 雜 stands at 2 in 詩詞雜記 and 選 at 3 in 古今文選, while 山水詩文 holds neither.
        assertEquals(Arrays.asList("詩詞雜記", "古今文選"), rows(library.listView));
        // Half-typed forms: no opening quote before the separator, or no terms yet.
        library.searchView.setQuery("詩”&“記", false);
        // Only 詩, the text before the closing quote, is searched. It stands at 0 and 2, and 記
        // plays no part, or 山水詩文 would be dropped.
        assertEquals(Arrays.asList("詩詞雜記", "山水詩文"), rows(library.listView));
        library.searchView.setQuery("\"\"&\"\"", false);
        // Empty terms match no row.
        assertEquals(0, rows(library.listView).size());

        library.searchView.setQuery("海", false);
        assertEquals(0, rows(library.listView).size());
        assertEquals(View.VISIBLE, library.noResultView.getVisibility());
        assertEquals("找不到結果", library.noResultView.getText().toString());

        library.searchView.setQuery("", false);
        assertEquals(3, rows(library.listView).size());
        assertEquals(View.GONE, library.noResultView.getVisibility());
    }

    @Test
    public void everyFourthTapShowsTheInterstitial() {
        SupercategoryActivity library = openLibrary();
        for (int tap = 1; tap <= 4; tap++) {
            library.listView.performItemClick(null, 0, 0);
            // Taps one to three show nothing, and the fourth shows one ad.
            assertEquals(tap == 4 ? 1 : 0, library.interstitialAd.timesShown);
        }
        // Its listener loaded a new one when it closed, as the user chose.
        assertTrue(library.interstitialAd.a());
        assertEquals("1", library.interstitialAd.requestExtras.get(AdMobAdapter.class).getString("npa"));
    }
}
