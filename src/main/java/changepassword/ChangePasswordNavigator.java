/*
 * Navigator subclass for the change-password screen that adds nothing to its base.
 */
package changepassword;

import app.base.Navigator;

public final class ChangePasswordNavigator extends Navigator {
    public ChangePasswordNavigator() {
    }
}
