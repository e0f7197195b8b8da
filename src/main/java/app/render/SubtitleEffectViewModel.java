/*
 * Burns an effect's subtitles into the current video and reports fetch and render state as
 * observable events. renderVideo asks for storage permission; once it is granted, renderEffect
 * subscribes to a chain that writes subtitle.ass, runs a Lua script on that file, then runs FFmpeg
 * with the ass filter. Loading, progress, success or error states are posted into mRenderVideo on
 * the main scheduler. The input video path must be set with setCurrentPathVideo first, because it
 * is read only when the FFmpeg command is built. A stored timestamp, read by shouldPromptRating
 * and set to -1 by dismissRatingPrompt, decides when a rating prompt is shown.
 */
package app.render;

import android.content.Context;

import androidx.annotation.NonNull;

import mirono.LuaManager;

import app.base.BaseViewModel;
import app.error3.CancelledException;
import app.error3.DetailedException;
import app.error3.MessageException;
import resource.EventLiveData;
import resource.RenderResult;
import resource.Resource;
import app.model.Effect;
import app.model.MediaInfo;
import app.model.Project;
import app.repository2.AppRepository;

import ads.MediaStorage;
import ads.PermissionHelper;
import ads.SchedulerProvider;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.ReturnCode;
import com.luajava.LuaException;
import com.luajava.LuaState;
import com.branotia.subtitle.SubtitleApp;

import io.reactivex.Completable;
import io.reactivex.Observable;

import kotlin.collections.CollectionsKt;

import com.gun0912.tedpermission.TedPermissionResult;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;
import logging.Logger;

public final class SubtitleEffectViewModel extends BaseViewModel {
    /**
     * Posts loading, then either the fetched effect or an error, for each fetchEffect call.
     */
    private final EventLiveData<Effect> mFetchEffect;
    /**
     * Carries the loading, progress, final output path and error states of a render.
     */
    private final EventLiveData<RenderResult> mRenderVideo;
    private final SchedulerProvider mSchedulersFacade;
    private final AppRepository mRepository;
    /**
     * Starts empty, so a render started before setCurrentPathVideo hands FFmpeg an empty input
     * path.
     */
    private String currentPathVideo;
    private long lastCheckTime;

    public SubtitleEffectViewModel(@NonNull SchedulerProvider schedulerProvider, @NonNull AppRepository repository) {
        mSchedulersFacade = schedulerProvider;
        mRepository = repository;
        mFetchEffect = new EventLiveData<>();
        mRenderVideo = new EventLiveData<>();
        currentPathVideo = "";
    }

    @NonNull
    public EventLiveData<Effect> getFetchEffect() {
        return mFetchEffect;
    }

    @NonNull
    public EventLiveData<RenderResult> getRenderVideo() {
        return mRenderVideo;
    }

    public void dismissRatingPrompt() {
        // Saving -1 makes every later shouldPromptRating call return false; success needs no
        // handling and failures are only logged.
        mRepository.saveTimestamp(-1L).subscribe(() -> { }, Logger::error);
    }

    public void setCurrentPathVideo(@NonNull String currentPathVideo) {
        this.currentPathVideo = currentPathVideo;
    }

    /**
     * Errors from the permission request and exceptions thrown while setting it up both reach
     * mRenderVideo as an error. A denied permission posts nothing, so observers keep their
     * previous state.
     */
    public void renderVideo(@NonNull Context context, @NonNull Project ass, @NonNull Effect effect, @NonNull List<Effect.ItemViewState> listColor) {
        lastCheckTime = System.currentTimeMillis();

        try {
            getDisposables().add(PermissionHelper.INSTANCE
                    .requestStoragePermission(context)
                    .subscribeOn(mSchedulersFacade.getIoScheduler())
                    .observeOn(mSchedulersFacade.getMainScheduler())
                    .subscribe((TedPermissionResult it) -> {
                        if (it.isGranted()) {
                            renderEffect(context, ass, effect, listColor);
                        }
                    }, (Throwable it) -> {
                        mRenderVideo.setValue(Resource.FACTORY.error(it));
                    }));
        } catch (Exception e) {
            mRenderVideo.setValue(Resource.FACTORY.error(e));
        }
    }

    /**
     * Loading is posted on subscription, before the pipeline starts on the io scheduler; every
     * later state is posted from the main scheduler.
     */
    private void renderEffect(@NonNull Context context, @NonNull Project project, @NonNull Effect effect, @NonNull List<Effect.ItemViewState> listColor) {
        try {
            getDisposables().add(buildRenderPipeline(context, project, effect, listColor)
                    .subscribeOn(mSchedulersFacade.getIoScheduler())
                    .observeOn(mSchedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> mRenderVideo.setValue(Resource.FACTORY.loading()))
                    .subscribe(
                            success -> {
                                mRenderVideo.setValue(Resource.FACTORY.success(success));
                            },
                            throwable -> {
                                // A Lua failure gets the effect name prefixed so a script error
                                // can be traced to its effect; any other error passes through
                                // unchanged.
                                if (throwable instanceof LuaException) {
                                    mRenderVideo.setValue(Resource.FACTORY.error(
                                            new DetailedException("Effect: " + effect.getName() + " -- " + throwable.getMessage())
                                    ));
                                } else {
                                    mRenderVideo.setValue(Resource.FACTORY.error(throwable));
                                }
                            }
                    ));
        } catch (Exception e) {
            mRenderVideo.setValue(Resource.FACTORY.error(e));
        }
    }

    /**
     * The order is required: the subtitle file must exist before the Lua script reads it, and
     * FFmpeg starts only after the script completes, using the same path. A failure in any step
     * skips the remaining steps and reaches the error callback.
     */
    private Observable<RenderResult> buildRenderPipeline(@NonNull Context context,
                                                           @NonNull Project project,
                                                           @NonNull Effect effect,
                                                           @NonNull List<Effect.ItemViewState> listColor) {
        return prepareSubtitleFile(context, project, effect, listColor)
                .flatMap(pathSub -> runLuaScript(context, pathSub)
                        .andThen(createRenderObservable(context, pathSub))
                );
    }

    /**
     * FFmpegKit.execute blocks until the encode ends, so this body occupies the subscribing io
     * thread, and progress callbacks arrive while it waits.
     */
    private Observable<RenderResult> createRenderObservable(@NonNull Context context, @NonNull String pathSub) {
        return Observable.create(it -> {
            // When the view model's subscriptions are already disposed, the stream completes
            // without starting an encode.
            if (getDisposables().isDisposed()) {
                it.onComplete();
            } else {
                String folderOutput = MediaStorage.INSTANCE.getOrCreateFolder(context, "resource").getPath() + "/output_video.mp4";
                // The input and output paths are double-quoted, while the subtitle path sits in
                // single quotes inside the filter. -y overwrites the output left by an earlier
                // render.
                String cmd = "-i " + quoteArgument(currentPathVideo)
                        + " -y -vf ass='" + pathSub
                        + "' -c:v libx264 -preset ultrafast -max_muxing_queue_size 1024 " + quoteArgument(folderOutput);

                // Progress is statistics time times 100 divided by the video duration, so a time
                // of 5000 with a duration of 20000 gives 25. Without a current video the divisor
                // is 1.
                FFmpegKitConfig.enableStatisticsCallback(statistics -> {
                    MediaInfo mediaInfo = SubtitleApp.Companion.getCurrentVideo();
                    it.onNext(RenderResult.FACTORY.progress(statistics.getTime() * 100 / (mediaInfo != null ? mediaInfo.getDuration() : 1)));
                });

                final FFmpegSession currentSession = FFmpegKit.execute(cmd);

                if (ReturnCode.isSuccess(currentSession.getReturnCode())) {
                    it.onNext(RenderResult.FACTORY.success(folderOutput));
                    it.onComplete();
                } else if (ReturnCode.isCancel(currentSession.getReturnCode())) {
                    // A cancel that arrives after the subscriptions are disposed ends silently;
                    // any other cancel is reported as a CancelledException.
                    if (!getDisposables().isDisposed()) {
                        throw new CancelledException();
                    }
                } else {
                    // Any other return code becomes an error that carries the code and FFmpeg's
                    // log output.
                    throw new MessageException("Code: " + currentSession.getReturnCode()
                            + " " + currentSession.getOutput());
                }
            }
        });
    }

    // Wraps a value in double quotes so the FFmpeg command parser keeps it as one argument.
    @NonNull
    private static String quoteArgument(@NonNull String value) {
        // Each embedded double quote is replaced by a closing quote, a single-quoted double quote
        // and a reopening quote, so a"b becomes "a"'"'"b".
        return "\"" + value.replace("\"", "\"'\"'\"") + "\"";
    }

    @NonNull
    private Completable runLuaScript(@NonNull Context context, @NonNull String pathSub) throws IOException, LuaException {
        // defer runs the Lua work at subscription time on the io scheduler rather than when the
        // chain is built, and it creates a fresh Lua state for every render.
        return Completable.defer(
                () -> {
                    // Errors reported from the Lua side arrive through throwLuaError, which throws
                    // out of this callable so the stream fails.
                    LuaState mLuaInstance = LuaManager.getInstance().initLua(context, SubtitleEffectViewModel::throwLuaError);
                    // The script file runs before read_file is called on the same state, and the
                    // state is closed in finally even when either call throws.
                    try {
                        LuaManager.getInstance().appendLuaDir(mLuaInstance, LuaManager.getInstance().getLuaDir());
                        LuaManager.getInstance().doFile(mLuaInstance, LuaManager.getInstance().getLuaDir() + "/test.lua");
                        LuaManager.getInstance().runFuncRidSub(mLuaInstance, "read_file", pathSub);
                    } finally {
                        mLuaInstance.close();
                    }

                    return Completable.complete();
                }
        );
    }

    private static void throwLuaError(@NonNull String message) {
        // The compiler sees a RuntimeException here, but the object actually thrown is the
        // LuaException, so renderEffect's instanceof check still matches it.
        throw SubtitleEffectViewModel.<RuntimeException>sneakyThrow(new LuaException(message));
    }

    // Rethrows a checked exception without declaring it, so callbacks can report Lua errors.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime and never fails, so the original throwable is thrown
        // as it is.
        throw (T) throwable;
    }

    private Observable<String> prepareSubtitleFile(@NonNull Context context,
                                                   @NonNull Project ass,
                                                   @NonNull Effect effect,
                                                   @NonNull List<Effect.ItemViewState> listColor) {
        return Observable.defer(
                () -> {
                    // Each render overwrites the same subtitle.ass in the resource folder. The
                    // file holds the project text for the effect type, a comment line with the
                    // resolution, a comment line with the colour states, and then the effect
                    // content.
                    String pathFile = MediaStorage.INSTANCE.getOrCreateFolder(context, "resource").getAbsolutePath();
                    if (pathFile == null) {
                        pathFile = "";
                    }
                    pathFile += "/subtitle.ass";
                    FileOutputStream fos = new FileOutputStream(pathFile);
                    OutputStreamWriter writer = new OutputStreamWriter(fos);
                    // Without a current video, the resolution falls back to 1920 wide by 1080
                    // high.
                    MediaInfo mediaInfo = SubtitleApp.Companion.getCurrentVideo();
                    // The colour states are joined with spaces using each item's toString; the
                    // limit of -1 turns truncation off.
                    writer.append(ass.toAssText(effect.getType())
                            + "Comment: 0,0:00:00.00,0:00:00.00,Default,,0,0,0,code once, yres = "
                            + (mediaInfo != null ? mediaInfo.getHeight() : 1080)
                            + " xres = "
                            + (mediaInfo != null ? mediaInfo.getWidth() : 1920)
                            + " \n"
                            + "Comment: 0,0:00:00.00,0:00:00.00,Default,,0,0,0,code once,"
                            + CollectionsKt.joinToString(listColor, " ", "", "", -1, "...", null)
                            + " \n"
                            + effect.getContent()
                    );
                    writer.close();
                    return Observable.just(pathFile);
                }
        );
    }

    public boolean shouldPromptRating() {
        // blockingGet holds the calling thread until the repository returns the stored timestamp.
        Long lastTimeRate = mRepository.getLocalTimestamp().blockingGet();
        // -1 marks a dismissed rating prompt
        if (lastTimeRate == null || lastTimeRate != -1) {
            // Five days is 432,000,000 milliseconds, which fits in an int. Once that much time has
            // passed since the stored time, the time is reset to now, so the next prompt comes at
            // least five days later.
            if (System.currentTimeMillis() - lastTimeRate > 5 * 24 * 60 * 60 * 1000) {
                mRepository.saveTimestamp(System.currentTimeMillis()).subscribe(() -> { }, Logger::error);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCleared() {
        // Cancelling the running FFmpeg session lets a blocked execute call return, so the render
        // thread does not keep encoding after the view model is cleared.
        if (FFmpegKit.listSessions().size() != 0) {
            FFmpegKit.cancel();
        }
        super.onCleared();
    }

    /**
     * Each call adds a new subscription, so overlapping fetches each post their own loading,
     * success or error event.
     */
    public void fetchEffect(int id) {
        try {
            getDisposables().add(mRepository.getRemoteItem(id)
                    .subscribeOn(mSchedulersFacade.getIoScheduler())
                    .observeOn(mSchedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> mFetchEffect.setValue(Resource.FACTORY.loading()))
                    .subscribe(
                            success -> mFetchEffect.setValue(Resource.FACTORY.success(success)),
                            throwable -> mFetchEffect.setValue(Resource.FACTORY.error(throwable))
                    ));
        } catch (Exception e) {
            mFetchEffect.setValue(Resource.FACTORY.error(e));
        }
    }
}
