package app.di;

import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;
import di.ApiModule;
import di.DatabaseModule;

/**
 * The app's object graph (DaggerAppComponent builds it): it injects the application, whose
 * dispatching injector then serves every activity, fragment and the push service.
 */
public interface AppComponent extends AndroidInjector<DaggerApplication> {

    interface Builder {
        Builder application(Application application);

        Builder setDatabaseModule(DatabaseModule module);

        Builder setNetModule(ApiModule module);

        AppComponent build();
    }
}
