package util;

import java.util.List;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    // Granted when no permission was denied: the list is null or empty.
    public static boolean checkGranted(List<String> deniedPermissions) {
        return deniedPermissions == null || deniedPermissions.isEmpty();
    }
}
