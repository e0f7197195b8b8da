/*
 * Declares the injector type for FcmPushListenerService; inject, inherited from AndroidInjector,
 * fills the service's injected members.
 */
package injection;

import com.branotia.subtitle.ui.fcm.FcmPushListenerService;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for FcmPushListenerService specific Dependency Injection
 */
public interface FcmPushListenerServiceSubcomponent extends AndroidInjector<FcmPushListenerService> {
    /**
     * create(instance) returns the injector bound to that one service.
     */
    interface Factory extends AndroidInjector.Factory<FcmPushListenerService> {
    }
}
