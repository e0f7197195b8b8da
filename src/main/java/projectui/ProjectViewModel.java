/*
 * Loads, renames and deletes stored projects and prepares a project's video for editing,
 * publishing each outcome as a loading, success or error Resource on one of two EventLiveData
 * streams. List work goes through AppRepository on the IO scheduler and is observed on the main
 * scheduler into the fetch-project event. requestProjects asks for storage permission until a
 * grant is seen, remembers it in isHasPermission, and then loads. processVideo copies the video
 * from its content URI into a RawVideo folder, reads its metadata, extracts the audio with FFmpeg
 * to compute waveform peaks, and stores the result as the app's current video before emitting the
 * project on the process-video event. Every subscription is added to the base class's disposables.
 */
package projectui;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.base.BaseViewModel;
import app.error3.CancelException;
import app.error3.MessageException;
import app.model.MediaInfo;
import app.model.Project;
import app.repository2.AppRepository;

import ads.MediaStorage;
import ads.PermissionHelper;
import ads.SchedulerProvider;

import app.audio.WaveformData;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.branotia.subtitle.SubtitleApp;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import resource.EventLiveData;
import resource.Resource;

import logging.Logger;

import com.gun0912.tedpermission.TedPermissionResult;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ProjectViewModel extends BaseViewModel {

    private final SchedulerProvider mSchedulersFacade;
    private final AppRepository mRepository;
    /**
     * Shared by the load, rename, delete and permission flows; each posts its full project list or
     * its error here.
     */
    private EventLiveData<List<Project>> mFetchProjectEvent;
    private EventLiveData<Project> mProcessVideo;
    /**
     * Name of the storage folder where the temporary video and audio copies are written.
     */
    private final String folderNameRawVideo;
    /**
     * Set only when a granted permission result arrives and never cleared here, so later
     * requestProjects calls skip the permission request.
     */
    private boolean isHasPermission;

    public ProjectViewModel(SchedulerProvider schedulerProvider, AppRepository appRepository) {
        Intrinsics.checkNotNullParameter(schedulerProvider, "mSchedulersFacade");
        Intrinsics.checkNotNullParameter(appRepository, "mRepository");
        this.mSchedulersFacade = schedulerProvider;
        this.mRepository = appRepository;
        this.mFetchProjectEvent = new EventLiveData<>();
        this.mProcessVideo = new EventLiveData<>();
        this.folderNameRawVideo = "RawVideo";
    }

    private static final void onLoadProjectsError(ProjectViewModel projectViewModel, Throwable th) {
        Intrinsics.checkNotNullParameter(projectViewModel, "this$0");
        EventLiveData<List<Project>> eventLiveData = projectViewModel.mFetchProjectEvent;
        Resource.ResourceFactory companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(th, "throwable");
        eventLiveData.setValue(companion.error(th));
    }

    /**
     * Single.defer delays the copy and FFmpeg work until subscription, so it runs on the IO
     * scheduler chosen in processVideo and not on the calling thread.
     */
    private final Single<Project> deferProcessing(Context appContext, final Project ass) {
        final ProjectViewModel projectViewModel = this;
        Single<Project> defer = Single.defer(() -> prepareVideo(appContext, projectViewModel, ass));
        Intrinsics.checkNotNullExpressionValue(defer, "defer {\n            val \u2026ingle.just(ass)\n        }");
        return defer;
    }

    private static final SingleSource prepareVideo(Context context, ProjectViewModel projectViewModel, Project ass) throws IOException {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(projectViewModel, "this$0");
        Intrinsics.checkNotNullParameter(ass, "$ass");
        ContentResolver contentResolver = context.getContentResolver();
        MediaStorage mediaStorage = MediaStorage.INSTANCE;
        // Fixed file name, so each run overwrites the previous temporary video copy.
        String str = mediaStorage.getOrCreateFolder(context, projectViewModel.folderNameRawVideo).getPath() + "/temp_video.mp4";
        InputStream openInputStream =
                contentResolver.openInputStream(Uri.parse(ass.getUri()));
        try {
            // Fails if the resolver returned null for the URI; the error then reaches
            // onProcessVideoError.
            Intrinsics.checkNotNull(openInputStream);
            mediaStorage.copyStreamToFile(openInputStream, str);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            try {
                // Rethrows the original failure after closeFinally closes the stream, attaching
                // any close error to it; the success path closes the stream below with no cause.
                throw th;
            } finally {
                CloseableKt.closeFinally(openInputStream, th);
            }
        }
        CloseableKt.closeFinally(openInputStream, null);
        // The metadata array is read by position: elements 0 to 3 become the first, third, fourth
        // and fifth MediaInfo arguments, and the copied file path is the second.
        Integer[] extractVideoMetadata = mediaStorage.extractVideoMetadata(context, str);
        int intValue = extractVideoMetadata[0].intValue();
        int intValue2 = extractVideoMetadata[1].intValue();
        int intValue3 = extractVideoMetadata[2].intValue();
        int intValue4 = extractVideoMetadata[3].intValue();
        final MediaInfo mediaInfo = new MediaInfo(intValue, str, intValue2, intValue3, intValue4);
        try {

            String str2 = mediaStorage.getOrCreateFolder(context,
                    projectViewModel.folderNameRawVideo).getPath() + "/temp_audio.mp3";
            // -vn drops the video stream and -y overwrites any existing output, so only the audio
            // is written to temp_audio.mp3.
            FFmpegSession execute = FFmpegKit.execute("-i " + str + " -vn -y " + str2);
            // A cancelled session becomes CancelException and any other failure a MessageException
            // with the code and output; both are handled by the catch below, not passed to the
            // caller.
            if (!ReturnCode.isSuccess(execute.getReturnCode())) {
                if (ReturnCode.isCancel(execute.getReturnCode())) {
                    throw new CancelException();
                }
                throw new MessageException("Code: " + execute.getReturnCode() + " " + execute.getOutput());
            }
            WaveformData companion = WaveformData.Companion.extract(str2);
            Intrinsics.checkNotNull(companion);
            mediaInfo.setPeaks(companion.getPeaks());
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            Logger.error(ex);
            // Fall back to a flat waveform when the audio could not be extracted.
            float[] fArr = new float[mediaInfo.getDuration() / 21];
            int length = fArr.length;
            for (int i = 0; i < length; i++) {
                fArr[i] = 0.0f;
            }
            mediaInfo.setPeaks(fArr);
        } finally {
            // Runs in finally, so the current video is set whether the peaks came from the audio
            // or from the fallback.
            SubtitleApp.Companion.setCurrentVideo(mediaInfo);
        }
        // Emits the unchanged project; failures in copying or reading metadata happen before the
        // inner try and surface as errors instead.
        return Single.just(ass);
    }

    private static final void onProcessVideoSuccess(ProjectViewModel projectViewModel, Project project) {
        Intrinsics.checkNotNullParameter(projectViewModel, "this$0");
        projectViewModel.mProcessVideo.setValue(Resource.Companion.success(project));
    }

    private static final void onProcessVideoError(ProjectViewModel projectViewModel, Throwable th) {
        Intrinsics.checkNotNullParameter(projectViewModel, "this$0");
        EventLiveData<Project> eventLiveData = projectViewModel.mProcessVideo;
        Resource.ResourceFactory companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(th, "throwable");
        eventLiveData.setValue(companion.error(th));
    }

    /**
     * Emits loading at subscription, before the deferred processing starts.
     */
    private static final void onProcessVideoSubscribe(ProjectViewModel projectViewModel, Disposable disposable) {
        Intrinsics.checkNotNullParameter(projectViewModel, "this$0");
        projectViewModel.mProcessVideo.setValue(Resource.Companion.loading());
    }

    private static final void onRenameProjectSuccess(ProjectViewModel projectViewModel, List list) {
        Intrinsics.checkNotNullParameter(projectViewModel, "this$0");
        projectViewModel.mFetchProjectEvent.setValue(Resource.Companion.success(list));
    }

    private static final void onRenameProjectError(ProjectViewModel projectViewModel, Throwable th) {
        Intrinsics.checkNotNullParameter(projectViewModel, "this$0");
        EventLiveData<List<Project>> eventLiveData = projectViewModel.mFetchProjectEvent;
        Resource.ResourceFactory companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(th, "throwable");
        eventLiveData.setValue(companion.error(th));
    }

    /**
     * The permission request is subscribed on IO and observed on main. A denied result emits
     * nothing more, so the fetch event keeps the loading value set in onPermissionSubscribe.
     */
    private final void checkPermissionAndLoad(Context appContext) {
        try {
            final ProjectViewModel projectViewModel = this;
            getDisposables().add(PermissionHelper.INSTANCE.requestStoragePermission(appContext)
                    .subscribeOn(mSchedulersFacade.getIoScheduler())
                    .observeOn(mSchedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> onPermissionSubscribe(projectViewModel, disposable))
                    .subscribe(permissionResult -> onPermissionResult(projectViewModel, permissionResult),
                            th -> onPermissionError(projectViewModel, th)));
        } catch (Exception ex) {
            mFetchProjectEvent.setValue(Resource.Companion.error(ex));
        }
    }

    private static final void onPermissionSubscribe(ProjectViewModel projectViewModel, Disposable disposable) {
        Intrinsics.checkNotNullParameter(projectViewModel, "this$0");
        projectViewModel.mFetchProjectEvent.setValue(Resource.Companion.loading());
    }

    private static final void onPermissionResult(ProjectViewModel projectViewModel, TedPermissionResult permissionResult) {
        Intrinsics.checkNotNullParameter(projectViewModel, "this$0");
        if (permissionResult.isGranted()) {
            projectViewModel.isHasPermission = true;
            // Starts the load from the main-thread callback; the load's own subscribe hook then
            // emits loading again.
            projectViewModel.loadProjects();
        }
    }

    private static final void onPermissionError(ProjectViewModel projectViewModel, Throwable th) {
        Intrinsics.checkNotNullParameter(projectViewModel, "this$0");
        EventLiveData<List<Project>> eventLiveData = projectViewModel.mFetchProjectEvent;
        Resource.ResourceFactory companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(th, "throwable");
        eventLiveData.setValue(companion.error(th));
    }

    private static final void onDeleteProjectSuccess(ProjectViewModel projectViewModel, List list) {
        Intrinsics.checkNotNullParameter(projectViewModel, "this$0");
        projectViewModel.mFetchProjectEvent.setValue(Resource.Companion.success(list));
    }

    private static final void onDeleteProjectError(ProjectViewModel projectViewModel, Throwable th) {
        Intrinsics.checkNotNullParameter(projectViewModel, "this$0");
        EventLiveData<List<Project>> eventLiveData = projectViewModel.mFetchProjectEvent;
        Resource.ResourceFactory companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(th, "throwable");
        eventLiveData.setValue(companion.error(th));
    }

    private static final void onLoadProjectsSubscribe(ProjectViewModel projectViewModel, Disposable disposable) {
        Intrinsics.checkNotNullParameter(projectViewModel, "this$0");
        projectViewModel.mFetchProjectEvent.setValue(Resource.Companion.loading());
    }

    private static final void onLoadProjectsSuccess(ProjectViewModel projectViewModel, List list) {
        Intrinsics.checkNotNullParameter(projectViewModel, "this$0");
        projectViewModel.mFetchProjectEvent.setValue(Resource.Companion.success(list));
    }

    private void loadProjects() {
        try {
            final ProjectViewModel projectViewModel = this;
            // The repository emits the whole list, which replaces the event value on success.
            getDisposables().add(mRepository.getAllLocalProjects()
                    .subscribeOn(mSchedulersFacade.getIoScheduler())
                    .observeOn(mSchedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> onLoadProjectsSubscribe(projectViewModel, disposable))
                    .subscribe(list -> onLoadProjectsSuccess(projectViewModel, list),
                            th -> onLoadProjectsError(projectViewModel, th)));
        } catch (Exception ex) {
            mFetchProjectEvent.setValue(Resource.Companion.error(ex));
        }
    }

    public final EventLiveData<List<Project>> getFetchProjectEvent() {
        return this.mFetchProjectEvent;
    }

    public final EventLiveData<Project> getProcessVideoEvent() {
        return this.mProcessVideo;
    }

    public final void processVideo(Context context, Project project) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(project, "ass");
        try {
            final ProjectViewModel projectViewModel = this;
            getDisposables().add(deferProcessing(context, project).subscribeOn(this.mSchedulersFacade.getIoScheduler()).observeOn(this.mSchedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> onProcessVideoSubscribe(projectViewModel, disposable))
                    .subscribe(project2 -> onProcessVideoSuccess(projectViewModel, project2),
                            th -> onProcessVideoError(projectViewModel, th)));
        } catch (Exception ex) {
            this.mProcessVideo.setValue(Resource.Companion.error(ex));
        }
    }

    public final void renameProject(Project ass, String newName) {
        Intrinsics.checkNotNullParameter(ass, "ass");
        Intrinsics.checkNotNullParameter(newName, "newName");
        // Changes the caller's Project before saving, so the object shows the new title and
        // timestamp even if the save fails.
        ass.setTitle(newName);
        ass.setLastModified(System.currentTimeMillis());
        try {
            final ProjectViewModel projectViewModel = this;
            // Saves and refetches in one repository call; no loading state is emitted, and the
            // returned list replaces the fetch event's value.
            getDisposables().add(this.mRepository.saveProjectAndFetchAll(ass).subscribeOn(this.mSchedulersFacade.getIoScheduler()).observeOn(this.mSchedulersFacade.getMainScheduler())
                    .subscribe(list -> onRenameProjectSuccess(projectViewModel, list),
                            th -> onRenameProjectError(projectViewModel, th)));
        } catch (Exception ex) {
            this.mFetchProjectEvent.setValue(Resource.Companion.error(ex));
        }
    }

    public final void deleteProject(Project project) {
        Intrinsics.checkNotNullParameter(project, "ass");
        try {
            final ProjectViewModel projectViewModel = this;
            // Deletes by id only. The list the repository emits afterwards replaces the fetch
            // event's value, and no loading state is emitted first.
            getDisposables().add(this.mRepository.deleteProject(project.getId()).subscribeOn(this.mSchedulersFacade.getIoScheduler()).observeOn(this.mSchedulersFacade.getMainScheduler())
                    .subscribe(list -> onDeleteProjectSuccess(projectViewModel, list),
                            th -> onDeleteProjectError(projectViewModel, th)));
        } catch (Exception ex) {
            this.mFetchProjectEvent.setValue(Resource.Companion.error(ex));
        }
    }

    public final void requestProjects(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // After one granted result the permission request is skipped, so a permission revoked
        // later is not noticed here.
        if (this.isHasPermission) {
            loadProjects();
        } else {
            checkPermissionAndLoad(context);
        }
    }


}
