/*
 * Adds list conversion to any Mapper by applying its own map to each element, keeping order and
 * size.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMapper<R, E> implements Mapper<R, E> {

    public List<E> mapList(List<? extends R> from) {
        // A null input list yields an empty list rather than null.
        if (from == null) {
            return new ArrayList<>(0);
        }

        List<E> out = new ArrayList<>(from.size());
        // Null elements are handed to map unchanged, so map has to accept null.
        for (R item : from) {
            out.add(map(item));
        }
        return out;
    }
}
