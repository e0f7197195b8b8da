/*
 * Builds AppRepository objects for dependency injection through Dagger's Factory interface. It
 * keeps one Provider per repository constructor argument, and each get() asks every provider for a
 * value and passes the results, in constructor order, to newInstance. The static create mirrors
 * the constructor, and newInstance builds a repository directly from ready values without going
 * through providers.
 */
package app.repository;

import app.mapper.CounterMapper;
import app.mapper.DateItemMapper;
import app.mapper.LyricsMapper;
import app.mapper.SongMapper;
import app.mapper.TagMapper;
import app.mapper.TimeStampedMapper;
import app.mapper.ValueMapper;
import app.mapper.VerseMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class AppRepositoryFactory implements Factory<AppRepository> {
    /**
     * One provider per AppRepository constructor argument, kept in the same order as that
     * constructor's parameters.
     */
    private final Provider<Retrofit> appRetrofitProvider;
    private final Provider<VerseMapper> getListEffectMapperProvider;
    private final Provider<LyricsMapper> getEffectDetailMapperProvider;
    private final Provider<CounterMapper> getProfileMapperProvider;
    private final Provider<DateItemMapper> getAnnouncementListMapperProvider;
    private final Provider<TimeStampedMapper> getAnnouncementDetailMapperProvider;
    private final Provider<ValueMapper> getVersionMapperProvider;
    private final Provider<SongMapper> getFontListMapperProvider;
    private final Provider<TagMapper> getFonContMapperProvider;

    /**
     * Stores the providers without calling them or checking them for null; a null provider only
     * fails later, when get() calls it.
     */
    public AppRepositoryFactory(Provider<Retrofit> appRetrofitProvider,
                                Provider<VerseMapper> getListEffectMapperProvider,
                                Provider<LyricsMapper> getEffectDetailMapperProvider,
                                Provider<CounterMapper> getProfileMapperProvider,
                                Provider<DateItemMapper> getAnnouncementListMapperProvider,
                                Provider<TimeStampedMapper> getAnnouncementDetailMapperProvider,
                                Provider<ValueMapper> getVersionMapperProvider,
                                Provider<SongMapper> getFontListMapperProvider,
                                Provider<TagMapper> getFonContMapperProvider) {
        this.appRetrofitProvider = appRetrofitProvider;
        this.getListEffectMapperProvider = getListEffectMapperProvider;
        this.getEffectDetailMapperProvider = getEffectDetailMapperProvider;
        this.getProfileMapperProvider = getProfileMapperProvider;
        this.getAnnouncementListMapperProvider = getAnnouncementListMapperProvider;
        this.getAnnouncementDetailMapperProvider = getAnnouncementDetailMapperProvider;
        this.getVersionMapperProvider = getVersionMapperProvider;
        this.getFontListMapperProvider = getFontListMapperProvider;
        this.getFonContMapperProvider = getFonContMapperProvider;
    }



    /**
     * Static entry point equivalent to the constructor; it adds no checks or caching.
     */
    public static AppRepositoryFactory create(Provider<Retrofit> appRetrofitProvider,
                                              Provider<VerseMapper> getListEffectMapperProvider,
                                              Provider<LyricsMapper> getEffectDetailMapperProvider,
                                              Provider<CounterMapper> getProfileMapperProvider,
                                              Provider<DateItemMapper> getAnnouncementListMapperProvider,
                                              Provider<TimeStampedMapper> getAnnouncementDetailMapperProvider,
                                              Provider<ValueMapper> getVersionMapperProvider,
                                              Provider<SongMapper> getFontListMapperProvider,
                                              Provider<TagMapper> getFonContMapperProvider) {
        // Returns a new factory on each call; two factories built from the same providers share
        // nothing but those providers.
        return new AppRepositoryFactory(
                appRetrofitProvider,
                getListEffectMapperProvider,
                getEffectDetailMapperProvider,
                getProfileMapperProvider,
                getAnnouncementListMapperProvider,
                getAnnouncementDetailMapperProvider,
                getVersionMapperProvider,
                getFontListMapperProvider,
                getFonContMapperProvider);


    }

    /**
     * Builds a repository straight from values, so AppRepository's own null checks apply and a
     * null argument throws there.
     */
    public static AppRepository newInstance(
            Retrofit appRetrofit,
            VerseMapper getListEffectMapper,
            LyricsMapper getEffectDetailMapper,
            CounterMapper getProfileMapper,
            DateItemMapper getAnnouncementListMapper,
            TimeStampedMapper getAnnouncementDetailMapper,
            ValueMapper getVersionMapper,
            SongMapper getFontListMapper,
            TagMapper getFonContMapper) {
        // Every parameter has a distinct type, so passing them in the wrong order would not
        // compile.
        return new AppRepository(
                appRetrofit,
                getListEffectMapper,
                getEffectDetailMapper,
                getProfileMapper,
                getAnnouncementListMapper,
                getAnnouncementDetailMapper,
                getVersionMapper,
                getFontListMapper,
                getFonContMapper);
    }

    /**
     * Each call asks every provider again and builds a new AppRepository; this factory keeps no
     * instance between calls.
     */
    @Override
    public AppRepository get() {
        // Providers are called in argument order; if one throws, the later ones are not called and
        // no repository is built.
        return newInstance(appRetrofitProvider.get(),
                getListEffectMapperProvider.get(),
                getEffectDetailMapperProvider.get(),
                getProfileMapperProvider.get(),
                getAnnouncementListMapperProvider.get(),
                getAnnouncementDetailMapperProvider.get(),
                getVersionMapperProvider.get(),
                getFontListMapperProvider.get(),
                getFonContMapperProvider.get()
        );

    }
}
