/*
 * Element 0 alone is compared, so pairs sharing a match position are equal here whatever rows they
 * name. A list with no elements throws IndexOutOfBoundsException.
 */
package app.browse;

import java.util.Comparator;
import java.util.List;

/**
 * Orders the [match position, row index] pairs of SupercategorySearchListener by match position,
 * earliest first.
 */
public class SupercategoryIndexComparator implements Comparator<List<Integer>> {

    public SupercategoryIndexComparator(SupercategorySearchListener listener) {
    }

    @Override
    public int compare(List<Integer> a, List<Integer> b) {
        return Integer.compare(a.get(0), b.get(0));
    }
}
