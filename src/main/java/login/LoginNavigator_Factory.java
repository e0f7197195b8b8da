/*
 * Dagger provider for LoginNavigator: the factory is one instance made on first use of its holder
 * class, and get builds a new navigator each call.
 */
package login;

import dagger.internal.Factory;

public final class LoginNavigator_Factory implements Factory<LoginNavigator> {
    private static final class InstanceHolder {
        private static final LoginNavigator_Factory INSTANCE = new LoginNavigator_Factory();
    }

    public static LoginNavigator_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LoginNavigator newInstance() {
        return new LoginNavigator();
    }

    @Override
    public LoginNavigator get() {
        return newInstance();
    }
}
