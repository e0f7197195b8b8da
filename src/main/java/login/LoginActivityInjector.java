/*
 * Writes the injected navigator directly into LoginActivity's public mNavigator field.
 */
package login;

import com.branotia.subtitle.ui.feature.auth.LoginActivity;

public final class LoginActivityInjector {
    public static void injectNavigator(LoginActivity instance, LoginNavigator navigator) {
        instance.mNavigator = navigator;
    }
}
