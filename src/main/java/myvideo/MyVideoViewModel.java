/*
 * Finds the app's videos in the device media store and publishes progress through one
 * EventLiveData as loading, success or error Resources. scanVideos first requests storage
 * permission. A grant leads into loadLocalVideos, which runs the cursor query on the io scheduler
 * and delivers results on the main scheduler. Both chains are added to the base class's
 * disposables. The fragment also calls loadLocalVideos directly after a delete.
 */
package myvideo;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import ads.PermissionHelper;
import ads.SchedulerProvider;

import app.base.BaseViewModel;
import app.error3.CancelException;
import app.repository2.AppRepository;

import kotlin.Unit;

import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import com.gun0912.tedpermission.TedPermissionResult;

import kotlin.jvm.internal.Intrinsics;

import resource.EventLiveData;
import resource.Resource;

public final class MyVideoViewModel extends BaseViewModel {
    private final AppRepository mRepository;
    private final SchedulerProvider mSchedulersFacade;
    /**
     * One stream serves both the permission and query phases, so a scan that is granted emits
     * loading twice before success.
     */
    private EventLiveData<List<MyVideoModel>> mFetchAllVideoLocal;

    public final EventLiveData<List<MyVideoModel>> getFetchAllVideoLocal() {
        return mFetchAllVideoLocal;
    }

    public MyVideoViewModel(SchedulerProvider mSchedulersFacade, AppRepository mRepository) {
        super();

        Intrinsics.checkNotNullParameter(mSchedulersFacade, "mSchedulersFacade");
        Intrinsics.checkNotNullParameter(mRepository, "mRepository");

        this.mSchedulersFacade = mSchedulersFacade;
        this.mRepository = mRepository;
        this.mFetchAllVideoLocal = new EventLiveData<>();
    }

    private static final void onLocalFetchStarted(MyVideoViewModel this$0, Disposable disposable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Runs when the chain is subscribed, before any query or permission work, so observers see
        // loading first.
        this$0.mFetchAllVideoLocal.setValue(Resource.factory.loading());
    }

    private static final void onLocalVideos(MyVideoViewModel this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.mFetchAllVideoLocal.setValue(Resource.factory.success(it));
    }

    private static final void onLocalError(MyVideoViewModel this$0, Throwable throwable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.mFetchAllVideoLocal.setValue(Resource.factory.error(throwable));
    }

    // Reads the app's saved videos from the media store, newest first.
    private Single<List<MyVideoModel>> queryVideos(Context context) {
        List<MyVideoModel> listVideo = new ArrayList<>();

        String[] projection = new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE};

        // A row matches if its album equals the first argument or its display name contains the
        // second pattern. SQLite LIKE ignores ASCII case, so a file named "MyRidSub_clip.mp4"
        // matches by name.
        String selection = MediaStore.Video.Media.ALBUM + " = ? OR " + MediaStore.Video.Media.DISPLAY_NAME + " LIKE ?";
        String[] selectionArgs = new String[]{"RidSub", "%ridsub%"};

        String sortOrder = MediaStore.Video.Media.DATE_MODIFIED + " DESC";

        // Try-with-resources closes the cursor even when a column lookup throws. A null cursor
        // leaves the list empty, which still ends as a success with no items.
        try (Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, selection,
                selectionArgs, sortOrder)) {
            if (cursor != null) {
                // Throws if the provider lacks a requested column. That exception reaches the
                // error callback in loadLocalVideos.
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
                int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
                int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);

                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idColumn);
                    String name = cursor.getString(nameColumn);
                    // MediaStore durations are in milliseconds and are read here as an int.
                    int duration = cursor.getInt(durationColumn);
                    int size = cursor.getInt(sizeColumn);

                    // The row id is appended to the external video content URI, e.g. id 42 gives
                    // that URI plus "/42"; delete and share use this URI.
                    Uri contentUri = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                    MyVideoModel video = new MyVideoModel(id, contentUri, duration);
                    listVideo.add(video);
                }
                Unit ex = Unit.INSTANCE;
            }
        }

        // loadLocalVideos defers this call, so the query runs on its io scheduler.
        Single<List<MyVideoModel>> single = Single.just(listVideo);
        Intrinsics.checkNotNullExpressionValue(single, "just(listVideo)");
        return single;
    }


    public final void loadLocalVideos(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        try {
            // Single.defer runs queryVideos at subscription time on the io scheduler, not during
            // this call. Anything it throws becomes an onError that reaches onLocalError.
            getDisposables().add(Single.defer(() -> queryVideos(context))
                    .subscribeOn(mSchedulersFacade.getIoScheduler())
                    .observeOn(mSchedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> onLocalFetchStarted(this, disposable))
                    .subscribe(listVideo -> onLocalVideos(this, listVideo), throwable -> onLocalError(this, throwable))
            );
        } catch (Exception e) {
            // Catches only what is thrown synchronously while building or subscribing the chain;
            // query failures arrive through the error callback instead.
            mFetchAllVideoLocal.setValue(Resource.factory.error(e));
        }
    }

    private static final void onRemoteFetchStarted(MyVideoViewModel this$0, Disposable disposable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.mFetchAllVideoLocal.setValue(Resource.factory.loading());
    }

    private static final void onRemoteResult(MyVideoViewModel this$0, Context $context, TedPermissionResult it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($context, "$context");
        // A denial ends the scan with a CancelException error.
        if (it.isGranted()) {
            // A grant starts a second subscription, whose own subscribe step posts loading again.
            this$0.loadLocalVideos($context);
        } else {
            // A denial publishes a CancelException error, which renderState hands to handleError
            // with the fragment's navigator.
            this$0.mFetchAllVideoLocal.setValue(Resource.factory.error(new CancelException()));
        }
    }

    private static final void onRemoteError(MyVideoViewModel this$0, Throwable throwable) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.mFetchAllVideoLocal.setValue(Resource.factory.error(throwable));
    }


    public final void scanVideos(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // The permission result is delivered on the main scheduler, so onRemoteResult can set
            // the LiveData directly.
            getDisposables().add(PermissionHelper.INSTANCE.requestStoragePermission(context)
                    .subscribeOn(this.mSchedulersFacade.getIoScheduler())
                    .observeOn(this.mSchedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> onRemoteFetchStarted(this, disposable))
                    .subscribe(permissionResult -> onRemoteResult(this, context, permissionResult),
                            throwable -> onRemoteError(this, throwable)));
        } catch (Exception e) {
            // As in loadLocalVideos, only synchronous failures land here; errors from the
            // permission request go to onRemoteError.
            mFetchAllVideoLocal.setValue(Resource.factory.error(e));
        }
    }
}
