package app.repository;

import app.mapper.CounterMapper;
import app.mapper.DateItemMapper;
import app.mapper.LyricsMapper;
import app.mapper.SongMapper;
import app.mapper.TagMapper;
import app.mapper.TimeStampedMapper;
import app.mapper.ValueMapper;
import app.mapper.VerseMapper;

import bd.a_2;

import cc.c_2;

import qe.s_2;

/**
 * Supplies AppRepository instances. It keeps providers rather than resolved dependencies, so
 * nothing is built until get is called.
 */
public final class AppRepositoryFactory implements c_2<AppRepository> {
    private final a_2<s_2> appRetrofitProvider;
    private final a_2<VerseMapper> getListEffectMapperProvider;
    private final a_2<LyricsMapper> getEffectDetailMapperProvider;
    private final a_2<CounterMapper> getProfileMapperProvider;
    private final a_2<DateItemMapper> getAnnouncementListMapperProvider;
    private final a_2<TimeStampedMapper> getAnnouncementDetailMapperProvider;
    private final a_2<ValueMapper> getVersionMapperProvider;
    private final a_2<SongMapper> getFontListMapperProvider;
    private final a_2<TagMapper> getFonContMapperProvider;

    /**
     * Only stores the providers. No provider is asked for a value during construction.
     */
    public AppRepositoryFactory(a_2<s_2> appRetrofitProvider,
                                a_2<VerseMapper> getListEffectMapperProvider,
                                a_2<LyricsMapper> getEffectDetailMapperProvider,
                                a_2<CounterMapper> getProfileMapperProvider,
                                a_2<DateItemMapper> getAnnouncementListMapperProvider,
                                a_2<TimeStampedMapper> getAnnouncementDetailMapperProvider,
                                a_2<ValueMapper> getVersionMapperProvider,
                                a_2<SongMapper> getFontListMapperProvider,
                                a_2<TagMapper> getFonContMapperProvider) {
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
     * Static entry point equivalent to the constructor. It takes the providers in the same order
     * and adds no behavior.
     */
    public static AppRepositoryFactory create(a_2<s_2> appRetrofitProvider,
                                              a_2<VerseMapper> getListEffectMapperProvider,
                                              a_2<LyricsMapper> getEffectDetailMapperProvider,
                                              a_2<CounterMapper> getProfileMapperProvider,
                                              a_2<DateItemMapper> getAnnouncementListMapperProvider,
                                              a_2<TimeStampedMapper> getAnnouncementDetailMapperProvider,
                                              a_2<ValueMapper> getVersionMapperProvider,
                                              a_2<SongMapper> getFontListMapperProvider,
                                              a_2<TagMapper> getFonContMapperProvider) {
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
     * Builds a repository from already resolved dependencies. Each parameter has a distinct type,
     * so passing them in the wrong order fails to compile rather than swapping mappers.
     */
    public static AppRepository newInstance(
            s_2 appRetrofit,
            VerseMapper getListEffectMapper,
            LyricsMapper getEffectDetailMapper,
            CounterMapper getProfileMapper,
            DateItemMapper getAnnouncementListMapper,
            TimeStampedMapper getAnnouncementDetailMapper,
            ValueMapper getVersionMapper,
            SongMapper getFontListMapper,
            TagMapper getFonContMapper) {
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
     * Every call invokes get on each provider again and always constructs a new AppRepository.
     * Whether the dependencies themselves are shared between repositories is decided by the
     * providers.
     */
    @Override
    public AppRepository get() {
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
