/*
 * Dagger factory that builds AppRepository from six injected providers. get() takes one value from
 * each provider in constructor order and passes them to provideInstance, which calls the
 * AppRepository constructor. create is a static shortcut for this factory's constructor.
 */
package app.repository3;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.prefs.ProjectPreferences;
import app.prefs.SessionPreferences;
import app.prefs.AppPreferences;

import com.google.gson.Gson;

import app.factory.XLocalMapper;

import dao.AppDao;

public final class AppRepositoryFactory implements Factory<AppRepository> {
   private final Provider<AppDao> mXDaoProvider;
   private final Provider<AppPreferences> mAppPreferenceHelperProvider;
   private final Provider<SessionPreferences> mSessionPreferenceHelperProvider;
   private final Provider<ProjectPreferences> mProjectPreferenceHelperProvider;
   private final Provider<XLocalMapper> mXLocalMapperProvider;
   private final Provider<Gson> mGsonProvider;

   /**
    * Only stores the providers; no dependency is resolved until get() is called.
    */
   public AppRepositoryFactory(final Provider<AppDao> mXDaoProvider, final Provider<AppPreferences> mAppPreferenceHelperProvider, final Provider<SessionPreferences> mSessionPreferenceHelperProvider, final Provider<ProjectPreferences> mProjectPreferenceHelperProvider, final Provider<XLocalMapper> mXLocalMapperProvider, final Provider<Gson> mGsonProvider) {
      this.mXDaoProvider = mXDaoProvider;
      this.mAppPreferenceHelperProvider = mAppPreferenceHelperProvider;
      this.mSessionPreferenceHelperProvider = mSessionPreferenceHelperProvider;
      this.mProjectPreferenceHelperProvider = mProjectPreferenceHelperProvider;
      this.mXLocalMapperProvider = mXLocalMapperProvider;
      this.mGsonProvider = mGsonProvider;
   }

   public static AppRepositoryFactory create(final Provider<AppDao> mXDaoProvider, final Provider<AppPreferences> mAppPreferenceHelperProvider, final Provider<SessionPreferences> mSessionPreferenceHelperProvider, final Provider<ProjectPreferences> mProjectPreferenceHelperProvider, final Provider<XLocalMapper> mXLocalMapperProvider, final Provider<Gson> mGsonProvider) {
      return new AppRepositoryFactory(mXDaoProvider, mAppPreferenceHelperProvider, mSessionPreferenceHelperProvider, mProjectPreferenceHelperProvider, mXLocalMapperProvider, mGsonProvider);
   }

   /**
    * Static, so code that already holds the six dependencies can build the repository without
    * going through providers.
    */
   public static AppRepository provideInstance(final AppDao mXDao, final AppPreferences mAppPreferenceHelper, final SessionPreferences mSessionPreferenceHelper, final ProjectPreferences mProjectPreferenceHelper, final XLocalMapper mXLocalMapper, final Gson mGson) {
      return new AppRepository(mXDao, mAppPreferenceHelper, mSessionPreferenceHelper, mProjectPreferenceHelper, mXLocalMapper, mGson);
   }

   @Override
   public AppRepository get() {
      // Builds a new AppRepository on each call; whether the dependencies are shared between calls
      // depends on what each Provider returns.
      return provideInstance(this.mXDaoProvider.get(), this.mAppPreferenceHelperProvider.get(), this.mSessionPreferenceHelperProvider.get(), this.mProjectPreferenceHelperProvider.get(), this.mXLocalMapperProvider.get(), this.mGsonProvider.get());
   }
}
