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

import fc.p_2;
import fc.t_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ld.b_2;

import od.i_2;

import logging.Logger;

import resource.EventLiveData;
import resource.Resource;

import app.audio.WaveformData;

/**
 * Loads short local videos once storage permission is granted, and builds a Project from the
 * chosen one. Results reach the fragment as loading, success or error states on two EventLiveData.
 */
public final class VideoListViewModel extends BaseViewModel {
    private final SchedulerProvider mSchedulersFacade;
    private final AppRepository mRepository;
    private final String folderNameRawVideo = "RawVideo";
    private EventLiveData<Project> mInitProject = new EventLiveData<>();
    private EventLiveData<List<VideoItem>> mFetchAllVideoLocal = new EventLiveData<>();
    public VideoListViewModel(SchedulerProvider mSchedulersFacade, AppRepository mRepository) {
        super();
        i_2.f(mSchedulersFacade, "mSchedulersFacade");
        i_2.f(mRepository, "mRepository");
        this.mSchedulersFacade = mSchedulersFacade;
        this.mRepository = mRepository;
    }

    public final void checkStoragePermission(Context context) {
        i_2.f(context, "context");

        final VideoListViewModel me = this;

        try  {
            // Runs on the io scheduler and delivers on the main scheduler. Loading is posted on
            // subscribe. If permission is not granted, nothing further is posted.
            ic.b_2 disposable = PermissionHelper.INSTANCE.requestStoragePermission(context).n(mSchedulersFacade.getIoScheduler()).j(mSchedulersFacade.getMainScheduler()).e(subscription -> {
                me.mFetchAllVideoLocal.k(Resource.FACTORY.loading());
            }).l(
                    result -> {
                        if (result.isGranted()) {
                            me.loadLocalVideos(context);
                        }
                    },
                    throwable -> {
                        me.mFetchAllVideoLocal.k(Resource.FACTORY.error(throwable));
                    }
            );
            getDisposables().b(disposable);
        } catch (final Exception e) {
            mFetchAllVideoLocal.k(Resource.FACTORY.error(e));
        }
    }

    private final void loadLocalVideos(Context context) {
        final VideoListViewModel me = this;

        try  {
            ic.b_2 disposable = queryLocalVideos(context).n(me.mSchedulersFacade.getIoScheduler()).j(me.mSchedulersFacade.getMainScheduler()).e(subscription -> {
                me.mFetchAllVideoLocal.k(Resource.FACTORY.loading());
            }).l(videos -> {
                        me.mFetchAllVideoLocal.k(Resource.FACTORY.success(videos));
                    },
                    throwable -> {
                        me.mFetchAllVideoLocal.k(Resource.FACTORY.error(throwable));
                    });
            getDisposables().b(disposable);
        } catch (Exception e) {
            mFetchAllVideoLocal.k(Resource.FACTORY.error(e));
        }
    }

    /**
     * The cursor is read here, when the method is called, before the returned p_2 is subscribed.
     */
    private final p_2<List<VideoItem>> queryLocalVideos(Context context) {
        List listVideo = new ArrayList();
        String[] projection = {"_id", "_display_name", "duration", "_size"};
        // Only videos of at most 310 seconds
        String[] selection = {String.valueOf(TimeUnit.MILLISECONDS.convert(310, TimeUnit.SECONDS))};
        // Newest videos come first.
        String sortOrder = "date_modified DESC";

        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                "duration <= ?",
                selection,
                sortOrder
        );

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

                    Uri contentUri = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            id
                    );

                    // Only the content uri and the duration are kept for each row.
                    VideoItem videoItem = new VideoItem(contentUri, duration);
                    listVideo.add(videoItem);
                }
            } catch (Throwable e) {
                b_2.a(cursor, e);
                throw e;
            }
            b_2.a(cursor, null);
        }
        return p_2.h(listVideo);
    }

    private final p_2<Project> buildInitProjectSingle(final Context context, final VideoItem currentSelectedItem, final String name) {
        final VideoListViewModel me = this;
        // prepareProject runs inside the lambda, not at this call.
        return p_2.d(() -> prepareProject(context, me, currentSelectedItem, name));
    }

    // Copies the selected video into the app folder, extracts its audio peaks and builds the project
    private static final t_2 prepareProject(Context context, VideoListViewModel me, VideoItem currentSelectedItem, String name) throws IOException {
        i_2.f(context, "$context");
        i_2.f(me, "this$0");
        i_2.f(currentSelectedItem, "$currentSelectedItem");
        i_2.f(name, "$name");

        ContentResolver contentResolver = context.getContentResolver();
        // A fixed file name, so each new project overwrites the previous temp_video.mp4 in
        // RawVideo.
        String tempVideoPath = MediaStorage.INSTANCE.getOrCreateFolder(context, me.folderNameRawVideo).getPath() + "/temp_video.mp4";
        int duration = 0;
        int width = 0;
        int height = 0;
        int rotation = 0;

        InputStream inputStream = contentResolver.openInputStream(currentSelectedItem.getUri());
        try  {
            i_2.c(inputStream);
            MediaStorage.INSTANCE.copyStreamToFile(inputStream, tempVideoPath);
        } catch (Throwable e) {
            b_2.a(inputStream, e);
            throw e;
        }
        b_2.a(inputStream, null);

        // Expected order: 0 is duration, 1 width, 2 height, 3 rotation.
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
            com.arthenica.ffmpegkit.b_2 session = com.arthenica.ffmpegkit.d_2.c("-i " + tempVideoPath + " -vn -y " + tempAudioPath);

            // Both exceptions thrown here are caught below, so a cancelled or failed extraction
            // still yields a project with flat peaks.
            if (!com.arthenica.ffmpegkit.l_2.c(session.k())) {
                if (com.arthenica.ffmpegkit.l_2.b(session.k())) {
                    throw new CancelException();
                } else {
                    String str = "Code: " + session.k() + " " + session.i();
                    throw new MessageException(str);
                }
            }

            WaveformData.Companion companion = WaveformData.Companion;
            WaveformData extract = companion.extract(tempAudioPath);
            i_2.c(extract);
            mediaInfo.setPeaks(extract.getPeaks());
        } catch (Exception e) {
            com.google.firebase.crashlytics.a_2.a().d(e);
            Logger.log(e);
            // Fallback if waveform generation fails
            int size = mediaInfo.getDuration() / 21;
            float[] peaks = new float[size];
            for (int i = 0; i < size; i++) {
                peaks[i] = 0.0f;
            }
            mediaInfo.setPeaks(peaks);
        } finally {
            // Runs whether or not extraction succeeded.
            SubtitleApp.Companion.release(mediaInfo);
        }
        String uriString = currentSelectedItem.getUri().toString();
        i_2.e(uriString, "currentSelectedItem.uri.toString()");
        // The Project keeps the original content uri as a string plus the local copy path.
        // Duration and rotation are not passed.
        return p_2.h(new Project(name, uriString, tempVideoPath, width, height));
    }

    public final EventLiveData<List<VideoItem>> getVideoListLiveData() {
        return mFetchAllVideoLocal;
    }

    public final EventLiveData<Project> getInitProjectLiveData() {
        return mInitProject;
    }

    /**
     * Posts loading on subscribe, then either the built project or the error, to mInitProject on
     * the main scheduler.
     */
    public final void createProject(Context context, VideoItem currentSelectedItem, String name) {
        i_2.f(context, "context");
        i_2.f(currentSelectedItem, "currentSelectedItem");
        i_2.f(name, "name");

        final VideoListViewModel me = this;

        try  {
            ic.b_2 disposable =
                    buildInitProjectSingle(context, currentSelectedItem, name).n(me.mSchedulersFacade.getIoScheduler()).j(me.mSchedulersFacade.getMainScheduler()).e(subscription -> {
                        me.mInitProject.k(Resource.FACTORY.loading());
                    }).l(project -> {
                                me.mInitProject.k(Resource.FACTORY.success(project));
                            },
                            throwable -> {
                                me.mInitProject.k(Resource.FACTORY.error(throwable));
                            });

            getDisposables().b(disposable);
        } catch (final Exception e) {
            mInitProject.k(Resource.FACTORY.error(e));
        }
    }
}
