/*
 * Stores a set of non-null elements in a power-of-two array using open addressing and linear
 * probing. add and remove both start at mix(hashCode) masked to the table, then step forward one
 * slot at a time, wrapping around, until they find a null slot or an equal element. The table
 * doubles through rehash once size reaches threshold (capacity times loadFactor). removeAt shifts
 * later entries back so that no probe chain is cut by a gap. getTable exposes the live array, with
 * nulls in empty slots, and no method synchronizes.
 */
package app.util.concurrent;

public final class OpenHashSet<T> {

    final float loadFactor;
    int mask;
    int size;
    int threshold;
    T[] table;

    /**
     * The defaults are 16 slots, with a resize at 12 entries.
     */
    public OpenHashSet() {
        this(16, 0.75f);
    }

    public OpenHashSet(int capacity, float loadFactor) {
        this.loadFactor = loadFactor;
        // Capacity is rounded up to a power of two so that & mask can replace modulo. For example,
        // capacity 10 gives 16 slots, mask 15 and threshold 12.
        int c = MathUtils.nextPowerOfTwo(capacity);
        this.mask = c - 1;
        this.threshold = (int) (loadFactor * c);
        @SuppressWarnings("unchecked")
        T[] a = (T[]) new Object[c];
        this.table = a;
    }

    /**
     * Multiplies by the 32-bit golden-ratio constant and folds the high half into the low half, so
     * hashes that differ only in high bits still spread across slots once masked.
     */
    static int mix(int x) {
        final int h = x * INT_PHI;
        return h ^ (h >>> 16);
    }

    private static final int INT_PHI = 0x9E3779B9;

    public boolean add(final T value) {

        final T[] a = table;
        int m = mask;
        // value must be non-null, because its hashCode is called directly.
        int pos = mix(value.hashCode()) & m;

    outer:
        for (; ; ) {
            T v = a[pos];
            if (v == null) {
                break outer;
            }
            // For a duplicate the set is left unchanged and false is returned.
            if (v.equals(value)) {
                return false;
            }

            for (; ; ) {
                pos = (pos + 1) & m;
                v = a[pos];
                if (v == null) {
                    break outer;
                }
                if (v.equals(value)) {
                    return false;
                }
            }
        }

        a[pos] = value;

        // Resizing happens after the insert, once size reaches threshold. With a load factor below
        // 1 the table keeps empty slots, so the probe loops end.
        if (++size >= threshold) {
            rehash();
        }
        return true;
    }

    public Object[] getTable() {
        return table;
    }

    @SuppressWarnings("unchecked")
    void rehash() {

        // Doubles the table and reinserts all size entries. It walks the old array from the end,
        // skips empty slots, and linear-probes each entry into the new array; no equality checks
        // are needed because the entries are already distinct.
        final T[] a = table;
        int len = a.length;
        int newCap = len << 1;
        int m = newCap - 1;
        Object[] b = new Object[newCap];

        for (int j = size; j-- != 0; ) {
            while (a[--len] == null) ;
            int pos = mix(a[len].hashCode()) & m;
            if (b[pos] != null) {
                for (; ; ) {
                    pos = (pos + 1) & m;
                    if (b[pos] == null) {
                        break;
                    }
                }
            }
            b[pos] = a[len];
        }

        this.mask = m;
        // For example, 16 slots at 0.75 grow to 32 slots with threshold 24.
        this.threshold = (int) (newCap * loadFactor);
        this.table = (T[]) b;
    }

    public boolean remove(final T value) {
        final T[] a = table;
        int m = mask;
        int pos = mix(value.hashCode()) & m;

        // This follows the same probe sequence as add, so reaching an empty slot proves the value
        // is absent.
        T v = a[pos];
        if (v == null) {
            return false;
        }
        if (v.equals(value)) {
            return removeAt(pos, a, m);
        }

        while (true) {
            pos = (pos + 1) & m;
            v = a[pos];
            if (v == null) {
                return false;
            }
            if (v.equals(value)) {
                return removeAt(pos, a, m);
            }
        }
    }

    // Shifts following entries back so that linear probing still finds them.
    boolean removeAt(int pos, final T[] a, int m) {
        size--;
    outer:
        for (; ; ) {
            int last = pos;
            pos = (pos + 1) & m;
            for (; ; ) {
                T v = a[pos];
                if (v == null) {
                    // An empty slot ends the chain, so the current gap is cleared and removal is
                    // done.
                    a[last] = null;
                    break outer;
                }
                int slot = mix(v.hashCode()) & m;
                // This is a cyclic test of whether v's home slot lies outside the span from just
                // after last up to pos, in which case v may move back into the gap. For example,
                // with mask 7, the gap at 6 and v at 0: home 6 moves v into 6, while home 7 keeps
                // it in place.
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    // v fills the gap, its old slot becomes the new gap, and the outer loop
                    // continues from there.
                    a[last] = v;
                    break;
                }
                pos = (pos + 1) & m;
            }
        }
        return true;
    }
}
