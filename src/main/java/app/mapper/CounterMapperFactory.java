/*
 * Dagger factory that builds a new CounterMapper on every get call, while the factory itself is
 * one instance created lazily when the nested holder class is first loaded.
 */
package app.mapper;

public final class CounterMapperFactory implements dagger.internal.Factory<CounterMapper> {

    private static final class Holder {

        private static final CounterMapperFactory INSTANCE = new CounterMapperFactory();
    }

    public static CounterMapperFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static CounterMapper create() {
        return new CounterMapper();
    }

    @Override
    public CounterMapper get() {
        return create();
    }
}
