/*
 * Contract for turning one source value of type R into a result of type E.
 */
package app.mapper;

public interface Mapper<R, E> {

    E map(R from);
}
