package di;

import com.branotia.subtitle.ui.feature.changepassword.ChangePasswordActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for ChangePasswordActivity specific Dependency Injection
 */
public interface ChangePasswordSubcomponent extends AndroidInjector<ChangePasswordActivity> {
    /**
     * Builder creates the injector for ChangePasswordActivity and declares nothing more.
     */
    interface Builder extends AndroidInjector.Factory<ChangePasswordActivity> {
    }
}
