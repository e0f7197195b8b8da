/*
 * Dagger factory giving a fresh DateItemMapper on each get, with the factory instance itself
 * created once, lazily, through its holder class.
 */
package app.mapper;

public final class DateItemMapperFactory implements dagger.internal.Factory<DateItemMapper> {

    private static final class Holder {

        private static final DateItemMapperFactory INSTANCE = new DateItemMapperFactory();
    }

    public static DateItemMapperFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static DateItemMapper create() {
        return new DateItemMapper();
    }

    @Override
    public DateItemMapper get() {
        return create();
    }
}
