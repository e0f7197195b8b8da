/*
 * Dagger factory that builds a new XLocalMapper on every get, while the factory itself is a lazily
 * created singleton kept in a nested holder class.
 */
package app.factory;

import dagger.internal.Factory;

public final class NavigatorFactory implements Factory<XLocalMapper> {

    private static final class SingletonHolder {
        private static final NavigatorFactory INSTANCE = new NavigatorFactory();
    }

    public static NavigatorFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static XLocalMapper create() {
        return new XLocalMapper();
    }

    @Override
    public XLocalMapper get() {
        return create();
    }
}
