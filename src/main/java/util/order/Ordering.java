package util.order;

import java.util.Comparator;

/**
 * Static entry points that only delegate to NaturalOrdering.
 */
public final class Ordering extends BaseOrdering {

    public static <T extends Comparable<?>> int compareNatural(T v1, T v2) {
        return NaturalOrdering.compareNatural(v1, v2);
    }

    public static <T extends Comparable<? super T>> Comparator<T> reverseOrder() {
        return NaturalOrdering.reverseOrder();
    }
}
