/*
 * Static setter that stores a dispatching injector in a c_2 application's field, the field c_2
 * checks after injection.
 */
package dagger.android;

import javax.inject.Provider;

public final class d_2 {

    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public static void a(c_2 application, DispatchingAndroidInjector<Object> injector) {
        application.androidInjector = injector;
    }
}
