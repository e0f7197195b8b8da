/*
 * Dagger factory building a new TagMapper per get call, the factory itself created once, lazily,
 * through its holder class.
 */
package app.mapper;

public final class TagMapperFactory implements dagger.internal.Factory<TagMapper> {

    private static final class Holder {

        private static final TagMapperFactory INSTANCE = new TagMapperFactory();
    }

    public static TagMapperFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static TagMapper create() {
        return new TagMapper();
    }

    @Override
    public TagMapper get() {
        return create();
    }
}
