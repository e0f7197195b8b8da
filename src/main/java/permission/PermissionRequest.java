package permission;

import com.gun0912.tedpermission.PermissionBuilder;
import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

/**
 * The app's permission-request builder: TedPermission's PermissionBuilder (setPermissions, the
 * rationale and denied texts) whose outcome goes to a PermissionCallback. checkPermissions asks
 * Android for the permissions through TedPermission and reports either a full grant or the denied
 * list.
 */
public abstract class PermissionRequest<T extends PermissionRequest> extends PermissionBuilder<T> {

    public T setPermissionCallback(final PermissionCallback callback) {
        return setPermissionListener(new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                callback.onGranted();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                callback.onDenied(deniedPermissions);
            }
        });
    }
}
