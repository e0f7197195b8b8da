/*
 * Builds a video preview of a subtitle effect. fetchEffect loads an effect from the repository and
 * keeps it in lastFetchEffect, and renderVideo needs that value before it does anything. A render
 * first writes an ASS subtitle file, then runs the Lua script's read_file on that file, then has
 * FFmpeg burn the file onto the chosen color preview video. Each step pushes loading, progress,
 * success or error states to its EventLiveData on the main scheduler. currentColorPreview picks
 * the input video and is shared between the setter, initColorPreviews and the FFmpeg command.
 */
package app.preview;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import mirono.LuaManager;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;
import com.luajava.LuaException;
import com.luajava.LuaState;
import com.branotia.subtitle.SubtitleApp;

import app.repository2.AppRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;

import app.base.BaseViewModel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import logging.Logger;

import resource.EventLiveData;
import resource.Resource;
import resource.RenderResult;

import app.model.ColorPreview;
import app.model.Effect;
import app.model.MediaInfo;

import ads.MediaStorage;
import ads.SchedulerProvider;

import exception.AbortedException;
import app.error3.DetailedException;
import app.error3.MessageException;

/**
 * ViewModel for the subtitle preview screen.
 * Handles effect fetching and video rendering with FFmpeg.
 */
public final class SubtitlePreviewViewModel extends BaseViewModel {

    /**
     * Supplies the io scheduler the work runs on and the main scheduler results are delivered on.
     */
    private final SchedulerProvider mSchedulersFacade;
    private final AppRepository mRepository;
    
    /**
     * Both live data fields receive Resource values (loading, success or error) wrapping their
     * payload type.
     */
    private final EventLiveData<Effect> mFetchEffect = new EventLiveData<>();
    private final EventLiveData<RenderResult> mRenderVideo = new EventLiveData<>();
    /**
     * Set only when a fetch succeeds; while it is null, renderVideo returns without doing
     * anything.
     */
    private Effect lastFetchEffect;

    /**
     * Header of the generated ASS file, with PlayResX 1080, PlayResY 270 and a single Default
     * style. It ends with the Events Format line, so the sample line appended next falls inside
     * the Events section.
     */
    private static final String fakeAss = "[Script Info]\n" +
            "Title: Default Aegisub file\n" +
            "ScriptType: v4.00+\n" +
            "WrapStyle: 0\n" +
            "ScaledBorderAndShadow: yes\n" +
            "YCbCr Matrix: TV.601\n" +
            "PlayResX: 1080\n" +
            "PlayResY: 270\n" +
            "\n" +
            "[V4+ Styles]\n" +
            "Format: Name, Fontname, Fontsize, PrimaryColour, SecondaryColour, OutlineColour, BackColour, Bold, Italic, Underline, StrikeOut, ScaleX, ScaleY, Spacing, Angle, BorderStyle, Outline, Shadow, Alignment, MarginL, MarginR, MarginV, Encoding\n" +
            "Style: Default,SVN-Bear,60,&H00FFFFFF,&H000000FF,&H00000000,&H00000000,0,0,0,0,100,100,0,0,1,1,0,5,10,10,10,1\n" +
            "\n" +
            "[Events]\n" +
            "Format: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n";

    /**
     * Used for SYL effects: the same sample text, carrying a \k tag on each syllable.
     */
    private static final String karaSyl = "Comment: 0,0:00:01.48,0:00:06.11,Default,,0,0,0,karaoke,{\\k36}And {\\k44}this {\\k45}type {\\k27}of {\\k53}love, {\\k53}isn't {\\k96}rational, {\\k38}it's {\\k71}physical\n";
    /**
     * Used for every other effect type: the sample text without karaoke tags.
     */
    private static final String karaLine = "Comment: 0,0:00:01.48,0:00:06.11,Default,,0,0,0,karaoke,And this type of love, isn't rational, it's physical\n";

    /**
     * Placeholder with color 0 and an empty path until initColorPreviews or the setter replaces
     * it.
     */
    private ColorPreview currentColorPreview = new ColorPreview(0, "");
    private List<ColorPreview> listColorPreview = new ArrayList<>();

    public SubtitlePreviewViewModel(@NonNull SchedulerProvider schedulersFacade,
                                    @NonNull AppRepository repository) {
        super();
        this.mSchedulersFacade = schedulersFacade;
        this.mRepository = repository;
    }

    public ColorPreview getCurrentColorPreview() {
        return currentColorPreview;
    }

    public List<ColorPreview> getListColorPreview() {
        return listColorPreview;
    }

    public EventLiveData<Effect> getFetchEffect() {
        return mFetchEffect;
    }

    public EventLiveData<RenderResult> getRenderVideo() {
        return mRenderVideo;
    }

    /**
     * Each call appends three more entries without clearing the list, then selects the first one
     * (black).
     */
    public void initColorPreviews(@NonNull Context context) {
        String previewDir = MediaStorage.INSTANCE.getOrCreateFolder(context, "preview")
                .getAbsolutePath() + "/";
        listColorPreview.add(new ColorPreview(Color.BLACK, previewDir + "black.mp4"));
        listColorPreview.add(new ColorPreview(Color.WHITE, previewDir + "white.mp4"));
        listColorPreview.add(new ColorPreview(0xFFC5C5C5, previewDir + "gray.mp4"));

        currentColorPreview = listColorPreview.get(0);
    }

    public void setCurrentColorPreview(ColorPreview colorPreview) {
        currentColorPreview = colorPreview;
    }

    /**
     * andThen makes the Lua read_file step finish before FFmpeg starts; a Lua error ends the chain
     * before any render.
     */
    private Observable<RenderResult> buildRenderChain(@NonNull final Context context,
                                               @NonNull final Effect effect,
                                               @NonNull final List<Effect.ItemViewState> listColor) {
        return deferSubtitleFile(context, effect, listColor)
                .flatMap(pathSub -> runLuaReadFile(context, pathSub)
                        .andThen(createVideoRender(context, pathSub))
                );
    }

    private Observable<RenderResult> createVideoRender(@NonNull final Context context,
                                                @NonNull final String pathSub) {
        return Observable.create(emitter -> {
            // If the view model's disposables are already disposed, it completes without
            // rendering.
            if (getDisposables().isDisposed()) {
                emitter.onComplete();
                return;
            }
            // The millisecond timestamp gives each render its own output file.
            String path = MediaStorage.INSTANCE
                    .getOrCreateFolder(context, "resource")
                    .getPath() + "/preview_video_" + System.currentTimeMillis() + ".mp4";

            // Cancels any FFmpeg session that is still running before a new render starts.
            if (FFmpegKit.listSessions().size() != 0) {
                FFmpegKit.cancel();
            }

            // Reads the current preview video, overwrites the output (-y), applies the ass filter
            // with the subtitle path, and encodes with libx264 at the ultrafast preset.
            String command = "-i " + currentColorPreview.getPath() + " -y -vf ass='" +
                    pathSub + "' -c:v libx264 -preset ultrafast -max_muxing_queue_size 1024 " + path;

            Logger.log(command);

            // Progress is time * 100 / duration. For example, time 3000 against duration 6000
            // emits 50. With no current video the divisor is 1.
            FFmpegKitConfig.enableStatisticsCallback(statistics -> {
                MediaInfo video = SubtitleApp.Companion.getCurrentVideo();
                emitter.onNext(RenderResult.Companion.progress(
                        statistics.getTime() * 100 / (video != null ? video.getDuration() : 1)));
            });

            // Blocks the io thread until FFmpeg finishes, and the statistics callback fires during
            // this call.
            FFmpegSession session = FFmpegKit.execute(command);

            if (ReturnCode.isSuccess(session.getReturnCode())) {
                emitter.onNext(RenderResult.Companion.done(path));
                emitter.onComplete();
            } else if (ReturnCode.isCancel(session.getReturnCode())) {
                if (!getDisposables().isDisposed()) {
                    throw new AbortedException();
                }
            } else {
                // Any other return code becomes an error carrying the code and FFmpeg's output.
                throw new MessageException("Code: " + session.getReturnCode() + " " + session.getOutput());
            }
        });
    }

    @NonNull
    private Observable<String> deferSubtitleFile(@NonNull final Context context,
                                          @NonNull final Effect effect,
                                          @NonNull final List<Effect.ItemViewState> listColor) {
        // defer puts off creating the file until subscription, so the write happens on the io
        // scheduler.
        return Observable.defer(() -> {
            String absolutePath = MediaStorage.INSTANCE.getOrCreateFolder(context, "resource").getAbsolutePath();
            // If the absolute path is null, the file name is used with no folder prefix.
            String pathFile = (absolutePath == null ? "" : absolutePath) +
                    "/preview_subtitle_" + System.currentTimeMillis() + ".ass";
            FileOutputStream fileOutputStream = new FileOutputStream(pathFile);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream);
            // Writes, in order: the header, the sample line, a code once comment with yres/xres
            // from the current video (defaulting to 1080 and 1920), a code once comment with the
            // colors joined by spaces (limit -1 means no truncation), then the effect content.
            outputStreamWriter.append(fakeAss + (effect.getType() == Effect.EffectType.SYL ? karaSyl : karaLine))
                    .append("Comment: 0,0:00:00.00,0:00:00.00,Default,,0,0,0,code once, yres = " +
                            (SubtitleApp.Companion.getCurrentVideo() != null ? SubtitleApp.Companion.getCurrentVideo().getHeight() : 1080) +
                            " xres = " +
                            (SubtitleApp.Companion.getCurrentVideo() != null ? SubtitleApp.Companion.getCurrentVideo().getWidth() : 1920) +
                            " \n")
                    .append("Comment: 0,0:00:00.00,0:00:00.00,Default,,0,0,0,code once,"
                            + CollectionsKt.joinToString(listColor, " ", "", "", -1, "...", null) + " \n")
                    .append(effect.getContent());
            // Closing flushes the writer, so the file is complete before its path is emitted.
            outputStreamWriter.close();
            return Observable.just(pathFile);
        });
    }

    private Completable runLuaReadFile(@NonNull final Context context,
                                  @NonNull final String pathSub) throws IOException, LuaException {
        return Completable.defer(() -> {
            // The error callback turns Lua errors into a LuaException thrown from the callback.
            LuaState lua = LuaManager.getInstance().initLua(context, SubtitlePreviewViewModel::throwLuaError);
            try {
                // Adds the Lua directory to the state's search path so test.lua can load its
                // modules, then runs read_file on the subtitle path.
                LuaManager.getInstance().appendLuaDir(lua, LuaManager.getInstance().getLuaDir());
                LuaManager.getInstance().doFile(lua, LuaManager.getInstance().getLuaDir() + "/test.lua");
                LuaManager.getInstance().runFuncRidSub(lua, "read_file", pathSub);
            } finally {
                // The Lua state is closed even when loading or read_file throws.
                lua.close();
            }
            return Completable.complete();
        });
    }

    /**
     * Wraps the Lua error message in a LuaException and throws it, even though the callback cannot
     * declare a checked exception.
     */
    private static void throwLuaError(String message) {
        throw SubtitlePreviewViewModel.<RuntimeException>sneakyThrow(new LuaException(message));
    }

    // Rethrows a checked exception from a callback that cannot declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original checked exception is thrown
        // unchanged. The return type lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Does nothing until fetchEffect has succeeded at least once.
     */
    public void renderVideo(@NonNull final Context context, @NonNull final List<Effect.ItemViewState> listColor) {
        final Effect effect = lastFetchEffect;
        if (effect == null) return;

        try {
            getDisposables().add(buildRenderChain(context, effect, listColor)
                    .subscribeOn(mSchedulersFacade.getIoScheduler())
                    .observeOn(mSchedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> mRenderVideo.setValue(Resource.Companion.loading()))
                    .subscribe(result -> mRenderVideo.setValue(Resource.Companion.success(result)),
                            throwable -> {
                                // Lua failures are reported as a DetailedException prefixed with
                                // the effect name. All other errors pass through as they are.
                                if (throwable instanceof LuaException) {
                                    mRenderVideo.setValue(Resource.Companion.error(
                                            new DetailedException("Effect: " + effect.getName() + " -- " + throwable.getMessage())));
                                } else {
                                    mRenderVideo.setValue(Resource.Companion.error(throwable));
                                }
                            })
            );
        } catch (Exception e) {
            // Catches exceptions raised while assembling or subscribing the chain, outside the
            // stream's error handler.
            mRenderVideo.setValue(Resource.Companion.error(e));
        }
    }

    @Override
    protected void onCleared() {
        // Stops any running render before super.onCleared runs.
        if (FFmpegKit.listSessions().size() != 0) {
            FFmpegKit.cancel();
        }
        super.onCleared();
    }

    public void fetchEffect(int effectId) {
        try {
            getDisposables().add(mRepository.getRemoteItem(effectId)
                    .subscribeOn(mSchedulersFacade.getIoScheduler())
                    .observeOn(mSchedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> mFetchEffect.setValue(Resource.Companion.loading()))
                    .subscribe(effect -> {
                                // The effect is stored before success is published, so an observer
                                // can call renderVideo straight away.
                                lastFetchEffect = effect;
                                mFetchEffect.setValue(Resource.Companion.success(effect));
                            },
                            throwable -> mFetchEffect.setValue(Resource.Companion.error(throwable)))
            );
        } catch (Exception e) {
            mFetchEffect.setValue(Resource.Companion.error(e));
        }
    }
}
