/*
 * Dagger factory that returns a fresh TimeStampedMapper on each get, while keeping one factory
 * instance created lazily by its holder class.
 */
package app.mapper;

public final class TimeStampedMapperFactory implements dagger.internal.Factory<TimeStampedMapper> {

    private static final class Holder {

        private static final TimeStampedMapperFactory INSTANCE = new TimeStampedMapperFactory();
    }

    public static TimeStampedMapperFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static TimeStampedMapper create() {
        return new TimeStampedMapper();
    }

    @Override
    public TimeStampedMapper get() {
        return create();
    }
}
