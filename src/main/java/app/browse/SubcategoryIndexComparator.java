/*
 * Only element 0 of each pair decides the order. Two pairs with the same position compare as 0
 * whatever their row index, and an empty list throws IndexOutOfBoundsException.
 */
package app.browse;

import java.util.Comparator;
import java.util.List;

/**
 * Orders the [match position, row index] pairs of SubcategorySearchListener by match position,
 * earliest first.
 */
public class SubcategoryIndexComparator implements Comparator<List<Integer>> {

    public SubcategoryIndexComparator(SubcategorySearchListener listener) {
    }

    @Override
    public int compare(List<Integer> a, List<Integer> b) {
        return Integer.compare(a.get(0), b.get(0));
    }
}
