/*
 * Builds the Dagger app component from the application, a new database module and a new API
 * module. Each create call returns a separate component.
 */
package app.di;

import android.app.Application;

import di.ApiModule;
import di.DatabaseModule;

/**
 * Builds the app's component for SubtitleApp.applicationInjector().
 */
public final class AppInjector {
    public static final AppInjector instance = new AppInjector();

    private AppInjector() {
    }

    public final AppComponent create(Application application) {
        return DaggerAppComponent.builder()
                .application(application)
                .setDatabaseModule(new DatabaseModule())
                .setNetModule(new ApiModule())
                .build();
    }
}
