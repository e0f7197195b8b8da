/*
 * Loads the device's videos and builds a project from the chosen one, posting each step as a
 * Resource on one of two EventLiveData streams. checkStoragePermission asks for storage access
 * and, when it is granted, calls loadLocalVideos, which queries the media store. Both post to the
 * video list stream. createProject copies the chosen video, extracts its audio peaks and posts the
 * resulting Project on the init stream. Every chain works on the io scheduler, delivers on the
 * main scheduler and adds its Disposable to the base class's disposables.
 */
package videolist;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.base.BaseViewModel;

import app.model.MediaInfo;
import app.model.Project;

import app.error3.CancelException;
import app.error3.MessageException;

import ads.MediaStorage;
import ads.PermissionHelper;
import ads.SchedulerProvider;

import app.repository2.AppRepository;

import com.branotia.subtitle.SubtitleApp;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import resource.EventLiveData;
import resource.Resource;

import app.audio.WaveformData;

public final class VideoListViewModel extends BaseViewModel {
    private final SchedulerProvider mSchedulersFacade;
    private final AppRepository mRepository;
    /**
     * Both temporary files in prepareProject are written into this folder.
     */
    private final String folderNameRawVideo = "RawVideo";
    /**
     * Feeds handleInitProject in the fragment: loading, then the created Project or an error.
     */
    private EventLiveData<Project> mInitProject = new EventLiveData<>();
    /**
     * Gets loading from both the permission step and the query step, then either the list or an
     * error.
     */
    private EventLiveData<List<VideoItem>> mFetchAllVideoLocal = new EventLiveData<>();
    public VideoListViewModel(SchedulerProvider mSchedulersFacade, AppRepository mRepository) {
        super();
        Intrinsics.checkNotNullParameter(mSchedulersFacade, "mSchedulersFacade");
        Intrinsics.checkNotNullParameter(mRepository, "mRepository");
        this.mSchedulersFacade = mSchedulersFacade;
        this.mRepository = mRepository;
    }

    public final void checkStoragePermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        final VideoListViewModel me = this;

        try  {
            // Runs on the io scheduler and delivers on the main scheduler. Loading is posted on
            // subscribe. If permission is not granted, a CancelException error is posted.
            io.reactivex.disposables.Disposable disposable = PermissionHelper.INSTANCE.requestStoragePermission(context).subscribeOn(mSchedulersFacade.getIoScheduler()).observeOn(mSchedulersFacade.getMainScheduler()).doOnSubscribe(subscription -> {
                me.mFetchAllVideoLocal.setValue(Resource.FACTORY.loading());
            }).subscribe(
                    result -> {
                        if (result.isGranted()) {
                            // Posts loading a second time when its own chain subscribes.
                            me.loadLocalVideos(context);
                        } else {
                            me.mFetchAllVideoLocal.setValue(Resource.FACTORY.error(new CancelException()));
                        }
                    },
                    throwable -> {
                        me.mFetchAllVideoLocal.setValue(Resource.FACTORY.error(throwable));
                    }
            );
            getDisposables().add(disposable);
        } catch (final Exception e) {
            // Only exceptions thrown while building or subscribing to the chain end up here.
            // Errors inside the stream go through the error consumer.
            mFetchAllVideoLocal.setValue(Resource.FACTORY.error(e));
        }
    }

    private final void loadLocalVideos(Context context) {
        final VideoListViewModel me = this;

        try  {
            // defer postpones queryLocalVideos until subscription, so the cursor is read on the io
            // scheduler and not on the caller's thread.
            io.reactivex.disposables.Disposable disposable = Single.defer(() -> queryLocalVideos(context)).subscribeOn(me.mSchedulersFacade.getIoScheduler()).observeOn(me.mSchedulersFacade.getMainScheduler()).doOnSubscribe(subscription -> {
                me.mFetchAllVideoLocal.setValue(Resource.FACTORY.loading());
            }).subscribe(videos -> {
                        me.mFetchAllVideoLocal.setValue(Resource.FACTORY.success(videos));
                    },
                    throwable -> {
                        me.mFetchAllVideoLocal.setValue(Resource.FACTORY.error(throwable));
                    });
            getDisposables().add(disposable);
        } catch (Exception e) {
            mFetchAllVideoLocal.setValue(Resource.FACTORY.error(e));
        }
    }

    /**
     * The cursor is read here, when the method is called, before the returned Single is subscribed.
     */
    private final Single<List<VideoItem>> queryLocalVideos(Context context) {
        List listVideo = new ArrayList();
        String[] projection = {"_id", "_display_name", "duration", "_size"};
        // Only videos of at most 310 seconds
        String[] selection = {String.valueOf(TimeUnit.MILLISECONDS.convert(310, TimeUnit.SECONDS))};
        // Newest modified videos come first, so they lead the grid.
        String sortOrder = "date_modified DESC";

        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                "duration <= ?",
                selection,
                sortOrder
        );

        // A null cursor produces an empty list, which is still posted as a success.
        if (cursor != null) {
            try {
                int idColumn = cursor.getColumnIndexOrThrow("_id");
                int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
                int durationColumn = cursor.getColumnIndexOrThrow("duration");
                int sizeColumn = cursor.getColumnIndexOrThrow("_size");

                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idColumn);
                    String name = cursor.getString(nameColumn);
                    int duration = cursor.getInt(durationColumn);
                    int size = cursor.getInt(sizeColumn);

                    // Builds the item's Uri by appending the row id to the external video content
                    // Uri. An id of 42 becomes that Uri with "/42" added.
                    Uri contentUri = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            id
                    );

                    VideoItem videoItem = new VideoItem(contentUri, duration);
                    listVideo.add(videoItem);
                }
            } catch (Throwable e) {
                // Closes the cursor with the original error attached and rethrows it, so the
                // Single errors out.
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
        }
        return Single.just(listVideo);
    }

    private final Single<Project> buildInitProjectSingle(final Context context, final VideoItem currentSelectedItem, final String name) {
        final VideoListViewModel me = this;
        // Deferring moves the copy and the audio extraction to subscription time on the io
        // scheduler.
        return Single.defer(() -> prepareProject(context, me, currentSelectedItem, name));
    }

    // Copies the selected video into the app folder, extracts its audio peaks and builds the project
    private static final SingleSource prepareProject(Context context, VideoListViewModel me, VideoItem currentSelectedItem, String name) throws IOException {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(me, "this$0");
        Intrinsics.checkNotNullParameter(currentSelectedItem, "$currentSelectedItem");
        Intrinsics.checkNotNullParameter(name, "$name");

        ContentResolver contentResolver = context.getContentResolver();
        // A fixed file name, so every project creation writes to the same temp video path.
        String tempVideoPath = MediaStorage.INSTANCE.getOrCreateFolder(context, me.folderNameRawVideo).getPath() + "/temp_video.mp4";
        int duration = 0;
        int width = 0;
        int height = 0;
        int rotation = 0;

        InputStream inputStream = contentResolver.openInputStream(currentSelectedItem.getUri());
        try  {
            // A null stream throws inside the try. The caller's Single then gets an error, because
            // copy and metadata failures are outside the catch below.
            Intrinsics.checkNotNull(inputStream);
            MediaStorage.INSTANCE.copyStreamToFile(inputStream, tempVideoPath);
        } catch (Throwable e) {
            CloseableKt.closeFinally(inputStream, e);
            throw e;
        }
        CloseableKt.closeFinally(inputStream, null);

        // Indexes 0 to 3 are read as duration, width, height and rotation.
        Integer[] videoMetadata = MediaStorage.INSTANCE.extractVideoMetadata(context, tempVideoPath);
        Integer num = videoMetadata[0];
        duration = num.intValue();
        width = videoMetadata[1].intValue();
        height = videoMetadata[2].intValue();
        rotation = videoMetadata[3].intValue();

        final MediaInfo mediaInfo = new MediaInfo(duration, tempVideoPath, width, height, rotation);
        try {
            String tempAudioPath = MediaStorage.INSTANCE.getOrCreateFolder(context, me.folderNameRawVideo).getPath() + "/temp_audio.mp3";

            // -vn drops the video stream and -y overwrites an existing temp_audio.mp3.
            com.arthenica.ffmpegkit.FFmpegSession session = com.arthenica.ffmpegkit.FFmpegKit.execute("-i " + tempVideoPath + " -vn -y " + tempAudioPath);

            // Cancellation throws CancelException and any other failure throws MessageException
            // with the code and output. Both are caught below, so they never fail the Single.
            if (!com.arthenica.ffmpegkit.ReturnCode.isSuccess(session.getReturnCode())) {
                if (com.arthenica.ffmpegkit.ReturnCode.isCancel(session.getReturnCode())) {
                    throw new CancelException();
                } else {
                    String str = "Code: " + session.getReturnCode() + " " + session.getOutput();
                    throw new MessageException(str);
                }
            }

            WaveformData.Companion companion = WaveformData.Companion;
            WaveformData extract = companion.extract(tempAudioPath);
            Intrinsics.checkNotNull(extract);
            mediaInfo.setPeaks(extract.getPeaks());
        } catch (Exception e) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
            Logger.log(e);
            // Fallback if waveform generation fails
            int size = mediaInfo.getDuration() / 21;
            float[] peaks = new float[size];
            for (int i = 0; i < size; i++) {
                peaks[i] = 0.0f;
            }
            mediaInfo.setPeaks(peaks);
        } finally {
            // Runs on both the success path and the fallback path, so the app's current video
            // always has peaks set.
            SubtitleApp.Companion.setCurrentVideo(mediaInfo);
        }
        String uriString = currentSelectedItem.getUri().toString();
        Intrinsics.checkNotNullExpressionValue(uriString, "currentSelectedItem.uri.toString()");
        // The Project keeps the original content Uri string next to the copied file's path.
        // Duration, rotation and peaks are not passed in.
        return Single.just(new Project(name, uriString, tempVideoPath, width, height));
    }

    public final EventLiveData<List<VideoItem>> getVideoListLiveData() {
        return mFetchAllVideoLocal;
    }

    public final EventLiveData<Project> getInitProjectLiveData() {
        return mInitProject;
    }

    public final void createProject(Context context, VideoItem currentSelectedItem, String name) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(currentSelectedItem, "currentSelectedItem");
        Intrinsics.checkNotNullParameter(name, "name");

        final VideoListViewModel me = this;

        try  {
            io.reactivex.disposables.Disposable disposable =
                    buildInitProjectSingle(context, currentSelectedItem, name).subscribeOn(me.mSchedulersFacade.getIoScheduler()).observeOn(me.mSchedulersFacade.getMainScheduler()).doOnSubscribe(subscription -> {
                        // Loading is posted on subscribe, and the fragment shows the navigator's
                        // loading overlay for it.
                        me.mInitProject.setValue(Resource.FACTORY.loading());
                    }).subscribe(project -> {
                                me.mInitProject.setValue(Resource.FACTORY.success(project));
                            },
                            throwable -> {
                                me.mInitProject.setValue(Resource.FACTORY.error(throwable));
                            });

            getDisposables().add(disposable);
        } catch (final Exception e) {
            mInitProject.setValue(Resource.FACTORY.error(e));
        }
    }
}
