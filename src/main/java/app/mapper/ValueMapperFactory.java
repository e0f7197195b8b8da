/*
 * Dagger factory making a new ValueMapper per get call, the factory itself created once, lazily,
 * through its holder class.
 */
package app.mapper;

public final class ValueMapperFactory implements dagger.internal.Factory<ValueMapper> {

    private static final class Holder {

        private static final ValueMapperFactory INSTANCE = new ValueMapperFactory();
    }

    public static ValueMapperFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static ValueMapper create() {
        return new ValueMapper();
    }

    @Override
    public ValueMapper get() {
        return create();
    }
}
