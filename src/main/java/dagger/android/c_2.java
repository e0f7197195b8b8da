/*
 * Application base that lazily fills its injector field by running the injector from
 * applicationInjector() on itself. Double-checked locking ensures only one thread performs the
 * injection. Injection is attempted in onCreate and again from androidInjector() if the field is
 * still unset.
 */
package dagger.android;

import android.app.Application;

public abstract class c_2 extends Application implements HasAndroidInjector {

    /**
     * volatile makes the double-checked null test see a fully published value from another thread.
     */
    volatile DispatchingAndroidInjector<Object> androidInjector;

    private void injectIfNecessary() {
        if (this.androidInjector == null) {
            synchronized (this) {
                if (this.androidInjector == null) {
                    ((AndroidInjector) applicationInjector()).inject(this);
                    // Injection is expected to set the field, for example through d_2.a. If it is
                    // still null, setup fails loudly here.
                    if (this.androidInjector == null) {
                        throw new IllegalStateException(
                                "The AndroidInjector returned from "
                                        + "applicationInjector() did not inject the "
                                        + "DaggerApplication");
                    }
                }
            }
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        injectIfNecessary();
        return androidInjector;
    }

    protected abstract AndroidInjector<? extends c_2> applicationInjector();

    @Override
    public void onCreate() {
        super.onCreate();
        injectIfNecessary();
    }
}
