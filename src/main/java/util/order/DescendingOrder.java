/*
 * Singleton comparator that swaps the arguments to compareTo. reversed returns the ascending
 * singleton, so the two instances switch back and forth.
 */
package util.order;

import java.util.Comparator;

final class DescendingOrder implements Comparator<Comparable<Object>> {
    public static final DescendingOrder INSTANCE = new DescendingOrder();

    private DescendingOrder() {}

    @Override
    public int compare(Comparable<Object> a, Comparable<Object> b) {
        return b.compareTo(a);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return AscendingOrder.INSTANCE;
    }
}
