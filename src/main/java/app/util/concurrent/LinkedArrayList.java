/*
 * Grows an append-only sequence in arrays of capacity elements, chaining a new array when the tail
 * one fills. anyMatch passes each stored element to Notifications.accept until that returns true.
 * A null slot ends the scan of an array, so a null value offered would hide the values after it.
 * No method synchronizes.
 */
package app.util.concurrent;

import io.reactivex.functions.Predicate;

public class LinkedArrayList<T> {

    public LinkedArrayList(int capacityHint) {
        this.capacity = capacityHint;
        this.head = new Object[capacityHint + 1];
        this.tail = head;
    }

    final Object[] head;

    Object[] tail;

    int index;

    final int capacity;

    // The last slot of each array links to the next array.
    public <U> boolean anyMatch(Predicate<? super U> fc) {
        Object[] a = head;
        int c = capacity;
        while (a != null) {
            for (int i = 0; i < c; i++) {
                Object o = a[i];
                // A null marks the unfilled part of the tail array. This breaks only the inner
                // loop, and the tail's link slot is still null, so the outer walk ends too.
                if (o == null) {
                    break;
                }
                if (Notifications.accept(o, fc)) {
                    return true;
                }
            }
            a = (Object[]) a[c];
        }
        return false;
    }

    public void offer(final T value) {
        final int c = capacity;
        int i = index;
        // For example, with capacity 4 the fifth offer creates a new 5-slot array, stores it in
        // slot 4 of the old tail, and puts the value at index 0.
        if (i == c) {
            Object[] n = new Object[c + 1];
            tail[c] = n;
            tail = n;
            i = 0;
        }
        tail[i] = value;
        index = i + 1;
    }

    /**
     * Overwrites position 0 of the first array without touching index, so it does not count as an
     * append.
     */
    public void setFirst(final T value) {
        head[0] = value;
    }

}
