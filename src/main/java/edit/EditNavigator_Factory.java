/*
 * Dagger factory for EditNavigator: create() hands out one lazily built shared factory, while
 * get() and newInstance() build a new navigator on every call.
 */
package edit;

import dagger.internal.Factory;

public final class EditNavigator_Factory implements Factory<EditNavigator> {
  private static final class InstanceHolder {
    private static final EditNavigator_Factory INSTANCE = new EditNavigator_Factory();
  }

  public static EditNavigator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditNavigator newInstance() {
    return new EditNavigator();
  }

  @Override
  public EditNavigator get() {
    return newInstance();
  }
}
