/*
 * Dagger factory returning a new LyricsMapper on every get; only the factory is shared, created
 * once when its holder class loads.
 */
package app.mapper;

public final class LyricsMapperFactory implements dagger.internal.Factory<LyricsMapper> {

    private static final class Holder {

        private static final LyricsMapperFactory INSTANCE = new LyricsMapperFactory();
    }

    public static LyricsMapperFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static LyricsMapper create() {
        return new LyricsMapper();
    }

    @Override
    public LyricsMapper get() {
        return create();
    }
}
