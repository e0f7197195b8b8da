package com.google.firebase.components;

import java.util.Set;

/** Stand-in for Firebase's ComponentContainer (not served): hands a factory its dependencies. */
public interface ComponentContainer {
    <T> T get(Class<T> anInterface);

    <T> Set<T> setOf(Class<T> anInterface);
}
