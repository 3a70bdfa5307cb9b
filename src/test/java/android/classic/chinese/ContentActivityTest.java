/*
 * Tests ContentActivity, which shows one text file: its text and font size, search highlights and
 * scrolling, and a bookmark per file kept in the default shared preferences. The helpers open a
 * text of the first chapter, count highlight spans and scroll the view. Because nothing is drawn,
 * they tell the scroll listeners by hand, and only after that does the bookmark box follow the
 * scroll position.
 */
package android.classic.chinese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class ContentActivityTest extends AppTest {

    /**
     * The path is category row 0, then chapter row 0, then the given text row. Text row 0 is
     * shan_1.txt and row 1 is shan_2.txt.
     */
    static ContentActivity openText(int row) {
        CategoryActivity category = openCategory(0);
        SubcategoryActivity chapter = tap(category, category.listView, 0, SubcategoryActivity.class);
        return tap(chapter, chapter.listView, row, ContentActivity.class);
    }

    static int highlights(ContentActivity text) {
        // Text without markup comes back as a plain String rather than Spanned, and it counts as
        // no highlights.
        CharSequence shown = text.textView.getText();
        return shown instanceof Spanned
                ? ((Spanned) shown).getSpans(0, shown.length(), BackgroundColorSpan.class).length : 0;
    }

    /** Scrolls as the user does. */
    static void scroll(ContentActivity text, int y) {
        text.scrollView.scrollTo(0, y);
        scrolled(text);
    }

    /** Tells the scroll listeners, as the framework does when it draws; Robolectric draws none. */
    static void scrolled(ContentActivity text) {
        // dispatchOnScrollChanged is hidden from the public SDK, so it is called through
        // reflection.
        ReflectionHelpers.callInstanceMethod(text.scrollView.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    @Test
    public void showsTheWholeTextAtTheStoredFontSize() {
        ContentActivity text = openText(0);
        assertTrue(text.textView.getText().toString().startsWith("山居記\n余居山中，屋後有松。\n"));
        assertTrue(text.textView.getText().toString().endsWith("明日雨止，當再登山。\n"));
        // 32 is the size that SettingsTest finds checked when nothing has been chosen.
        assertEquals(32f, text.textView.getTextSize(), 0f);
    }

    @Test
    public void searchHighlightsEveryMatchAndScrollsToTheFirst() {
        ContentActivity text = openText(0);
        text.searchView.setQuery("一", false);
        // Lets any scroll the search posted run before the position is read.
        idle();
        // 一 occurs twice in shan_1.txt, and each match gets its own BackgroundColorSpan.
        assertEquals(2, highlights(text));
        assertTrue(text.scrollView.getScrollY() > 0);
        // convertPosition turns the first match's character offset into a scroll y, and the view
        // must sit exactly there.
        assertEquals(ContentActivity.convertPosition(text, text.content.indexOf("一")), text.scrollView.getScrollY());

        text.searchView.setQuery("海", false);
        assertEquals(0, highlights(text));
        assertEquals(View.VISIBLE, text.noResultView.getVisibility());
        assertEquals("找不到結果", text.noResultView.getText().toString());

        text.searchView.setQuery("", false);
        assertEquals(0, highlights(text));
        assertEquals(text.content, text.textView.getText().toString());
        assertEquals(View.GONE, text.noResultView.getVisibility());
    }

    @Test
    public void theBookmarkKeepsThePlaceOfThisFileOnly() {
        ContentActivity text = openText(0);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(text);
        // y 200 is below the top, so the saved bookmark must be above 0.
        scroll(text, 200);
        assertFalse(text.bookmarkCheckBox.isChecked());
        text.bookmarkCheckBox.performClick();
        // Each file has its own key, bookmark_ followed by the file name; -1 shows that the key is
        // missing.
        int bookmark = prefs.getInt("bookmark_shan_1.txt", -1);
        // The value saved is whatever getScrollPosition reports at the click, not necessarily the
        // raw y of 200.
        assertEquals(ContentActivity.getScrollPosition(text), bookmark);
        assertTrue(bookmark > 0);
        assertFalse(prefs.contains("bookmark_shan_2.txt"));

        scroll(text, 0);
        assertFalse(text.bookmarkCheckBox.isChecked());
        // 180 differs from the 200 that was saved, yet the box is checked, so the match does not
        // need the exact y.
        scroll(text, 180);
        assertTrue(text.bookmarkCheckBox.isChecked());

        // Reopening with the same intent restores the saved place, mapped back to a y by
        // convertPosition.
        ContentActivity again = start(ContentActivity.class, text.getIntent());
        assertEquals(ContentActivity.convertPosition(again, bookmark), again.scrollView.getScrollY());
        // The restored scroll comes from code, so the box changes only once the listeners are
        // told.
        scrolled(again);
        assertTrue(again.bookmarkCheckBox.isChecked());
        again.bookmarkCheckBox.performClick();
        // Unchecking deletes the key rather than saving a new value.
        assertFalse(prefs.contains("bookmark_shan_1.txt"));
    }
}
