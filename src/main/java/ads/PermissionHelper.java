package ads;

import android.content.Context;
import android.os.Build;

import com.ridast.ridsub.R;

import permission.BasePermissionBuilder;
import permission.PermissionResult;

import reactive.AsyncResult;

import rxpermission.RxPermission;

public final class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();

    private PermissionHelper() {
    }

    /**
     * Every request shares this denied-message dialog and its settings and close buttons.
     */
    private RxPermission.Builder createPermissionBuilder() {
        BasePermissionBuilder builder = ((RxPermission.Builder) RxPermission.create().setDeniedMessage(R.string.request_denied_permission).setGotoSettingButtonText(R.string.action_setting)).setDeniedCloseButtonText(R.string.action_close);
        return (RxPermission.Builder) builder;
    }

    /**
     * API 33 and later request the granular media permissions. API 28 and below need write plus
     * read. API 29–32 ask only for read, since writing to the gallery goes through MediaStore
     * there.
     */
    public final AsyncResult<PermissionResult> requestStoragePermission(Context context) {
        AsyncResult<PermissionResult> request;
        BasePermissionBuilder builder;
        if(Build.VERSION.SDK_INT >= 33) {
            builder = this.createPermissionBuilder().setPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES");
            request = ((RxPermission.Builder) builder).request();
        }
        else if(Build.VERSION.SDK_INT <= 28) {
            request = ((RxPermission.Builder) this.createPermissionBuilder().setPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")).request();
        }
        else {
            builder = this.createPermissionBuilder().setPermissions("android.permission.READ_EXTERNAL_STORAGE");
            request = ((RxPermission.Builder) builder).request();
        }

        return request;
    }
}
