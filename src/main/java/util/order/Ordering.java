/*
 * Static helpers that delegate to Kotlin's comparisons. compareNatural treats null as less than
 * any non-null value, and reverseOrder gives reversed natural order.
 */
package util.order;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class Ordering {

    public static <T extends Comparable<?>> int compareNatural(T v1, T v2) {
        return ComparisonsKt.compareValues(v1, v2);
    }

    public static <T extends Comparable<? super T>> Comparator<T> reverseOrder() {
        return ComparisonsKt.reverseOrder();
    }
}
