/*
 * Builds storage-permission requests with the TedPermission RxJava 2 API. One shared dialog setup
 * handles denial, showing a message plus buttons to open settings or close. The permissions asked
 * for depend on the API level, and the outcome arrives as a Single of TedPermissionResult.
 */
package ads;

import android.content.Context;
import android.os.Build;

import com.ridast.ridsub.R;

import com.gun0912.tedpermission.PermissionBuilder;
import com.gun0912.tedpermission.TedPermissionResult;

import io.reactivex.Single;

import com.gun0912.tedpermission.rx2.TedPermission;

public final class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();

    private PermissionHelper() {
    }

    private TedPermission.Builder createPermissionBuilder() {
        PermissionBuilder builder = ((TedPermission.Builder) TedPermission.create().setDeniedMessage(R.string.request_denied_permission).setGotoSettingButtonText(R.string.action_setting)).setDeniedCloseButtonText(R.string.action_close);
        return (TedPermission.Builder) builder;
    }

    public final Single<TedPermissionResult> requestStoragePermission(Context context) {
        Single<TedPermissionResult> request;
        PermissionBuilder builder;
        // API 33 and up asks for the per-media read permissions for video and images. API 28 and
        // lower asks for write and read external storage. APIs 29 through 32 ask only for read
        // external storage.
        if(Build.VERSION.SDK_INT >= 33) {
            builder = this.createPermissionBuilder().setPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES");
            request = ((TedPermission.Builder) builder).request();
        }
        else if(Build.VERSION.SDK_INT <= 28) {
            request = ((TedPermission.Builder) this.createPermissionBuilder().setPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")).request();
        }
        else {
            builder = this.createPermissionBuilder().setPermissions("android.permission.READ_EXTERNAL_STORAGE");
            request = ((TedPermission.Builder) builder).request();
        }

        return request;
    }
}
