package di;

import dagger.android.AndroidInjector;
import injection.InjectionTarget;

/**
 * Subcomponent for InjectionTarget specific Dependency Injection
 */
public interface InjectionTargetSubcomponent extends AndroidInjector<InjectionTarget> {
    /**
     * Builder creates the injector for InjectionTarget and declares nothing more.
     */
    interface Builder extends AndroidInjector.Factory<InjectionTarget> {
    }
}
