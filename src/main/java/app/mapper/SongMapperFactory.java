/*
 * Dagger factory creating a new SongMapper per get call, its own single instance built lazily by
 * the holder class.
 */
package app.mapper;

public final class SongMapperFactory implements dagger.internal.Factory<SongMapper> {

    private static final class Holder {

        private static final SongMapperFactory INSTANCE = new SongMapperFactory();
    }

    public static SongMapperFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static SongMapper create() {
        return new SongMapper();
    }

    @Override
    public SongMapper get() {
        return create();
    }
}
