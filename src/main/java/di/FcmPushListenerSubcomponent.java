package di;

import com.branotia.subtitle.ui.fcm.FcmPushListenerService;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for FcmPushListenerService specific Dependency Injection
 */
public interface FcmPushListenerSubcomponent extends AndroidInjector<FcmPushListenerService> {
    /**
     * Builder creates the injector for FcmPushListenerService and declares nothing more.
     */
    interface Builder extends AndroidInjector.Factory<FcmPushListenerService> {
    }
}
