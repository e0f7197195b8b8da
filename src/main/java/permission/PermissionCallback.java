/*
 * Receives the outcome of a permission request: onGranted, or onDenied with the denied names.
 */
package permission;

import java.util.List;

public interface PermissionCallback {
    void onGranted();

    void onDenied(List<String> deniedPermissions);
}
