package com.google.firebase.components;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Firebase's Component (firebase-components, not served): the description of one
 * component (the interface it provides, its dependencies, its factory, and whether it adds to a
 * set of the interface). It only holds what it is given; nothing here resolves components.
 */
public final class Component<T> {
    private final Class<T> anInterface;
    private final Set<Dependency> dependencies;
    private final ComponentFactory<T> factory;
    private final boolean intoSet;

    private Component(Class<T> anInterface, Set<Dependency> dependencies, ComponentFactory<T> factory, boolean intoSet) {
        this.anInterface = anInterface;
        this.dependencies = dependencies;
        this.factory = factory;
        this.intoSet = intoSet;
    }

    public static <T> Builder<T> builder(Class<T> anInterface) {
        return new Builder<>(anInterface, false);
    }

    /** A component that adds the given value to the set of anInterface. */
    public static <T> Component<T> intoSet(T value, Class<T> anInterface) {
        return intoSetBuilder(anInterface).factory(container -> value).build();
    }

    public static <T> Builder<T> intoSetBuilder(Class<T> anInterface) {
        return new Builder<>(anInterface, true);
    }

    public static final class Builder<T> {
        private final Class<T> anInterface;
        private final Set<Dependency> dependencies = new HashSet<>();
        private final boolean intoSet;
        private ComponentFactory<T> factory;

        private Builder(Class<T> anInterface, boolean intoSet) {
            this.anInterface = anInterface;
            this.intoSet = intoSet;
        }

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(ComponentFactory<T> value) {
            factory = value;
            return this;
        }

        public Component<T> build() {
            return new Component<>(anInterface, dependencies, factory, intoSet);
        }
    }
}
