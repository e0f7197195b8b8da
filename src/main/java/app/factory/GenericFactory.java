/*
 * Empty abstract base with two type parameters and no members.
 */
package app.factory;

public abstract class GenericFactory<L, E> {
}
