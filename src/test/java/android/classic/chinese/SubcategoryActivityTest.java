/*
 * Tests SubcategoryActivity, the list of texts in one chapter. Each row is a file's first line, a
 * tap opens that file whether or not the list is filtered, and the fourth list tap shows the
 * interstitial.
 */
package android.classic.chinese;

import static org.junit.Assert.assertEquals;

import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.Test;

import java.util.Arrays;

public class SubcategoryActivityTest extends AppTest {

    @Test
    public void listsEachFilesFirstLineAndOpensTheTappedText() {
        CategoryActivity category = openCategory(0);
        SubcategoryActivity chapter = tap(category, category.listView, 0, SubcategoryActivity.class);
        assertEquals(Arrays.asList("山居記", "觀瀑記"), rows(chapter.listView));

        // Row 1 is the second file, shan_2.txt, and its first line, 觀瀑記, becomes the title.
        ContentActivity text = tap(chapter, chapter.listView, 1, ContentActivity.class);
        assertEquals("觀瀑記", text.title);
        assertEquals("shan_2.txt", text.fileDirectory);

        chapter.searchView.setQuery("山居", false);
        text = tap(chapter, chapter.listView, 0, ContentActivity.class);
        assertEquals("山居記", text.title);
        assertEquals("shan_1.txt", text.fileDirectory);
        // That was the fourth tap: the interstitial shows, and the next one is asked for as the
        // user chose.
        assertEquals(1, chapter.interstitialAd.timesShown);
        // The four taps are the library tap inside openCategory and the three here; npa is 1
        // because of the negative consent answer.
        assertEquals("1", chapter.interstitialAd.requestExtras.get(AdMobAdapter.class).getString("npa"));

        // With no opening quote, only 觀, the text before the closing quote, is searched, as in
        // SupercategoryActivityTest. So 山居記 is not listed even though it holds 山.
        chapter.searchView.setQuery("觀”+“山", false);
        assertEquals(Arrays.asList("觀瀑記"), rows(chapter.listView));
    }
}
