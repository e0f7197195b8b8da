package com.google.firebase.components;

/**
 * Stand-in for Firebase's Dependency (not served): a component needs one instance of an interface
 * (required) or the set of all of them (setOf). It only holds the interface and which kind.
 */
public final class Dependency {
    private final Class<?> anInterface;
    private final boolean set;

    private Dependency(Class<?> anInterface, boolean set) {
        this.anInterface = anInterface;
        this.set = set;
    }

    public static Dependency required(Class<?> anInterface) {
        return new Dependency(anInterface, false);
    }

    public static Dependency setOf(Class<?> anInterface) {
        return new Dependency(anInterface, true);
    }
}
