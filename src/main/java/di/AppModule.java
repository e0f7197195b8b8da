package di;

import android.app.Application;
import android.content.Context;

/**
 * This module supplies the application as the Context
 */
public final class AppModule {

    /**
     * The application itself serves as the Context, so it lives as long as the process.
     */
    public final Context provideContext(Application application) {
        return application;
    }
}
