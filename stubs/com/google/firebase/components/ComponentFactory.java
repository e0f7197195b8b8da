package com.google.firebase.components;

/** Stand-in for Firebase's ComponentFactory (not served): makes a component's instance from the container. */
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
