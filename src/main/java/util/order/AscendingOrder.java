/*
 * Singleton comparator that uses the values' own compareTo. reversed returns the descending
 * singleton rather than a wrapper, so reversing twice gives this instance back.
 */
package util.order;

import java.util.Comparator;

final class AscendingOrder implements Comparator<Comparable<Object>> {
    public static final AscendingOrder INSTANCE = new AscendingOrder();

    private AscendingOrder() {}

    @Override
    public int compare(Comparable<Object> a, Comparable<Object> b) {
        return a.compareTo(b);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return DescendingOrder.INSTANCE;
    }
}
