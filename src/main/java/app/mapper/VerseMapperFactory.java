/*
 * Dagger factory returning a new VerseMapper on each get; only the factory is shared, built once
 * when its holder class loads.
 */
package app.mapper;

public final class VerseMapperFactory implements dagger.internal.Factory<VerseMapper> {

    private static final class Holder {

        private static final VerseMapperFactory INSTANCE = new VerseMapperFactory();
    }

    public static VerseMapperFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static VerseMapper create() {
        return new VerseMapper();
    }

    @Override
    public VerseMapper get() {
        return create();
    }
}
