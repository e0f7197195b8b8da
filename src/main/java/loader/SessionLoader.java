/*
 * Turns a permission check into an RxJava Single. Each subscription installs a callback on the
 * Loader and then runs checkPermissions. A grant emits a PermissionResult with null and a denial
 * emits one holding the denied list, and both arrive as success.
 */
package loader;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

import permission.PermissionCallback;
import permission.PermissionRequest;
import permission.PermissionResult;

public class SessionLoader {

    public static Loader create() {
        return new Loader();
    }

    public static class Loader extends PermissionRequest<Loader> {
        public Single<PermissionResult> load() {
            return Single.create(new SingleOnSubscribe<PermissionResult>() {
                @Override
                public void subscribe(final SingleEmitter<PermissionResult> emitter) throws Exception {
                    PermissionCallback callback = new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            emitter.onSuccess(new PermissionResult(null));
                        }

                        @Override
                        public void onDenied(List<String> deniedPermissions) {
                            emitter.onSuccess(new PermissionResult(deniedPermissions));
                        }
                    };
                    // The callback is set before the check so that a result delivered during
                    // checkPermissions reaches the emitter; only exceptions thrown by these two
                    // calls become onError.
                    try {
                        Loader.this.setPermissionCallback(callback);
                        Loader.this.checkPermissions();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }
            });
        }
    }
}
