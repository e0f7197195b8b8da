/*
 * Dagger factory whose get() builds a new ChangePasswordNavigator on every call, while the factory
 * itself is one shared instance.
 */
package changepassword;

import dagger.internal.Factory;

public final class ChangePasswordNavigator_Factory implements Factory<ChangePasswordNavigator> {
  /**
   * The JVM creates INSTANCE lazily and thread-safely the first time getInstance() is called.
   */
  private static final class InstanceHolder {
    private static final ChangePasswordNavigator_Factory INSTANCE = new ChangePasswordNavigator_Factory();
  }

  public static ChangePasswordNavigator_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangePasswordNavigator newInstance() {
    return new ChangePasswordNavigator();
  }

  @Override
  public ChangePasswordNavigator get() {
    return newInstance();
  }
}
