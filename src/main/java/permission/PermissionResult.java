/*
 * Wraps a list of denied permissions; whether it counts as granted is decided once, when it is
 * built, by PermissionUtils.checkGranted.
 */
package permission;

import java.util.List;

import util.PermissionUtils;

public class PermissionResult {
    private boolean granted;
    private List<String> deniedPermissions;

    public PermissionResult(List<String> deniedPermissions) {
        this.granted = PermissionUtils.checkGranted(deniedPermissions);
        this.deniedPermissions = deniedPermissions;
    }

    public boolean isGranted() {
        return granted;
    }
}
