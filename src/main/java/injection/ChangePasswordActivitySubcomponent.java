/*
 * Declares the injector type for ChangePasswordActivity; inject, inherited from AndroidInjector,
 * fills that activity's injected members.
 */
package injection;

import com.branotia.subtitle.ui.feature.changepassword.ChangePasswordActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for ChangePasswordActivity specific Dependency Injection
 */
public interface ChangePasswordActivitySubcomponent extends AndroidInjector<ChangePasswordActivity> {
    /**
     * create(instance) returns the injector bound to that one activity.
     */
    interface Factory extends AndroidInjector.Factory<ChangePasswordActivity> {
    }
}
