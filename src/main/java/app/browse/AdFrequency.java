/*
 * Static state shared across activities: title, supercategory and category name lists, plus a
 * click counter that limits how often interstitials show.
 */
package app.browse;

import android.classic.chinese.SupercategoryActivity;

import java.util.ArrayList;
import java.util.List;

public class AdFrequency {
    public static List<String> chapterTitles= new ArrayList<>();
    public static List<SupercategoryActivity.Supercategory> supercategories= new ArrayList<>();
    public static List<String> categoryNames= new ArrayList<>();
    /**
     * One counter for the whole process, so clicks from different screens advance the same count.
     */
    public static int clickCount = 0;
    private static final int CLICK_LIMIT = 4;

    // Returns true on every fourth call and resets the counter.
    public static boolean shouldShowInterstitial() {
        clickCount++;
        if (clickCount >= CLICK_LIMIT) {
            clickCount = 0;
            return true;
        }
        return false;
    }
}
