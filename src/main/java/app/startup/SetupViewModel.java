/*
 * Drives the startup checks: a version lookup, a login check, a font list load and copying bundled
 * Lua, font and preview assets into app storage. Each public check subscribes to a repository
 * stream on the IO scheduler and observes on the main scheduler. It keeps the subscription in the
 * inherited disposables and reports loading, then success or error, as a Resource on its own
 * EventLiveData. checkLocalFiles runs the copy steps in order Lua, fonts, previews, and each step
 * copies only when an Integer from the repository is below a threshold.
 */
package app.startup;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import mirono.LuaManager;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import app.base.BaseViewModel;
import errors.AssetException;
import app.model.Font;
import app.model.VersionInfo;
import app.repository2.AppRepository;

import ads.MediaStorage;
import ads.SchedulerProvider;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import logging.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import resource.EventLiveData;
import resource.Resource;

public final class SetupViewModel extends BaseViewModel {

    /**
     * Source of every stream used here, plus the calls that record a finished asset copy.
     */
    private final AppRepository mRepository;
    /**
     * Supplies the IO scheduler for work and the main scheduler for publishing results.
     */
    private final SchedulerProvider mSchedulersFacade;

    /**
     * Receives loading, then complete or an error, for the whole asset copy chain; Void because
     * success carries no value.
     */
    private EventLiveData<Void> mCheckLocalFileEvent;

    private EventLiveData<Boolean> mCheckSkipLoginEvent;

    private EventLiveData<Integer> mCheckVersionEvent;

    private int lastVersionFont;

    private EventLiveData<List<Font>> getListFontEvent;

    static {
        new Companion();
    }

    /**
     * All four events are created here so the getters never return null, even before any check has
     * run.
     */
    public SetupViewModel(SchedulerProvider schedulerProvider, AppRepository appRepository) {
        super();
        this.mSchedulersFacade = schedulerProvider;
        this.mRepository = appRepository;
        this.mCheckLocalFileEvent = new EventLiveData<>();
        this.mCheckSkipLoginEvent = new EventLiveData<>();
        this.getListFontEvent = new EventLiveData<>();
        this.mCheckVersionEvent = new EventLiveData<>();
    }

    private static final void onSkipLoginSuccess(SetupViewModel setupViewModel, Boolean bool) {
        // Reached through observeOn, so it posts on the main scheduler; LiveData.setValue has to
        // run on the main thread.
        setupViewModel.mCheckSkipLoginEvent.setValue(Resource.FACTORY.success(bool));
    }

    private static final void onSkipLoginError(SetupViewModel setupViewModel, Throwable th) {
        // The assignment shows EventLiveData<T> is a MutableLiveData holding Resource<T>.
        MutableLiveData<Resource<Boolean>> mCheckSkipLoginEvent = setupViewModel.mCheckSkipLoginEvent;
        Resource.ResourceFactory resourceFactory = Resource.FACTORY;
        mCheckSkipLoginEvent.setValue(resourceFactory.error(th));
    }

    /**
     * The repository call happens now, while the chain is built; the copy waits for the emitted
     * Integer, and any exception copyLuaAssets throws becomes an error of the returned
     * Completable.
     */
    private final Completable prepareLua(final Context context) {
        final SetupViewModel setupViewModel = this;
        Completable completable = setupViewModel.mRepository.getFailedCount()
                .flatMapCompletable(version -> copyLuaAssets(context, setupViewModel, version));
        return completable;
    }

    // Copies the bundled font assets when the stored font version is older, then registers the font folder with FFmpeg
    private static final CompletableSource copyFontAssets(final Context context, final SetupViewModel setupViewModel, Integer version) throws Exception {
        // Fetched before the version test because the FFmpeg registration at the end needs the
        // folder on every run, not just when copying.
        File file = MediaStorage.INSTANCE.getOrCreateFolder(context, "font");
        // Threshold 10: a stored 9 copies every font asset and then registers; 10 or more only
        // registers.
        if (version.intValue() < 10) {
            String[] list = context.getAssets().list("font_effects");
            // A null listing fails the chain with a plain Exception, so previews are skipped and
            // the error reaches onLocalFileError; an empty array simply copies nothing.
            if (list == null) {
                throw new Exception();
            }
            int length = list.length;
            for (int i = 0; i < length; i++) {
                String str = list[i];
                MediaStorage mediaStorage = MediaStorage.INSTANCE;
                InputStream open = context.getAssets().open("font_effects/" + str);
                // Source and target share the asset name, so font_effects/a.ttf lands as a.ttf
                // inside the font folder.
                mediaStorage.copyStreamToFile(open, file + "/" + str);
            }
            // Fire-and-forget with the same 10 as the threshold: the subscription is not kept in
            // the disposables and errors are only logged, so they never fail the copy chain.
            setupViewModel.mRepository.clearLocalItem(10).subscribe(() -> { }, Logger::error);
            Logger.info("Copied Font");
        }
        // Registers the font folder with FFmpegKit, with an empty font name mapping, so text
        // rendered by FFmpeg can use the copied fonts.
        FFmpegKitConfig.setFontDirectory(context, file.getPath(), new HashMap<>());
        return Completable.complete();
    }

    private final Completable preparePreviews(final Context context) {
        final SetupViewModel setupViewModel = this;
        Completable completable = setupViewModel.mRepository.getSuccessCount()
                .flatMapCompletable(version -> copyPreviewAssets(context, setupViewModel, version));
        return completable;
    }

    // Copies the bundled preview assets when the stored preview version is older
    private static final CompletableSource copyPreviewAssets(final Context context, final SetupViewModel setupViewModel, Integer version) throws Exception {
        // Threshold 14: a stored 13 copies; the preview folder is only created when a copy will
        // happen.
        if (version.intValue() < 14) {
            File file = MediaStorage.INSTANCE.getOrCreateFolder(context, "preview");
            String[] list = context.getAssets().list("preview");
            // A null listing fails the chain before any preview is copied, and the error reaches
            // onLocalFileError.
            if (list == null) {
                throw new Exception();
            }
            int length = list.length;
            for (int i = 0; i < length; i++) {
                String str = list[i];
                MediaStorage mediaStorage = MediaStorage.INSTANCE;
                InputStream open = context.getAssets().open("preview/" + str);
                mediaStorage.copyStreamToFile(open, file + "/" + str);
            }
            // Fire-and-forget like the font step, with the same 14 as the threshold; errors are
            // only logged.
            setupViewModel.mRepository.clearLocalEntry(14).subscribe(() -> { }, Logger::error);
            Logger.info("Copied Preview");
        }
        return Completable.complete();
    }

    private static final void onFontListSuccess(SetupViewModel setupViewModel, List list) {
        setupViewModel.getListFontEvent.setValue(Resource.FACTORY.success(list));
    }

    private static final void onFontListError(SetupViewModel setupViewModel, Throwable th) {
        MutableLiveData<Resource<List<Font>>> getListFontEvent = setupViewModel.getListFontEvent;
        Resource.ResourceFactory resourceFactory = Resource.FACTORY;
        getListFontEvent.setValue(resourceFactory.error(th));
    }

    private static final void onLocalFileSuccess(SetupViewModel setupViewModel) {
        setupViewModel.mCheckLocalFileEvent.setValue(Resource.FACTORY.complete());
    }

    private static final void onLocalFileError(SetupViewModel setupViewModel, Throwable th) {
        MutableLiveData<Resource<Void>> mCheckLocalFileEvent = setupViewModel.mCheckLocalFileEvent;
        Resource.ResourceFactory resourceFactory = Resource.FACTORY;
        mCheckLocalFileEvent.setValue(resourceFactory.error(th));
    }

    private static final void onVersionCheckSuccess(SetupViewModel setupViewModel, VersionInfo versionInfo) {
        // Only the version code is published; the rest of VersionInfo is dropped.
        setupViewModel.mCheckVersionEvent.setValue(Resource.FACTORY.success(versionInfo.getVersionCode()));
    }

    private static final void onVersionCheckError(SetupViewModel setupViewModel, Throwable th) {
        MutableLiveData<Resource<Integer>> mCheckVersionEvent = setupViewModel.mCheckVersionEvent;
        Resource.ResourceFactory resourceFactory = Resource.FACTORY;
        mCheckVersionEvent.setValue(resourceFactory.error(th));
    }

    /**
     * Runs from doOnSubscribe, which fires during subscribe on the caller's thread before any IO
     * work starts, so loading is always set first.
     */
    private static final void onVersionCheckLoading(SetupViewModel setupViewModel, io.reactivex.disposables.Disposable disposable) {
        setupViewModel.mCheckVersionEvent.setValue(Resource.FACTORY.loading());
    }

    private static final void onSkipLoginLoading(SetupViewModel setupViewModel, io.reactivex.disposables.Disposable disposable) {
        setupViewModel.mCheckSkipLoginEvent.setValue(Resource.FACTORY.loading());
    }

    private static final void onFontListLoading(SetupViewModel setupViewModel, io.reactivex.disposables.Disposable disposable) {
        setupViewModel.getListFontEvent.setValue(Resource.FACTORY.loading());
    }

    private static final void onLocalFileLoading(SetupViewModel setupViewModel, io.reactivex.disposables.Disposable disposable) {
        setupViewModel.mCheckLocalFileEvent.setValue(Resource.FACTORY.loading());
    }

    private final Completable prepareFonts(final Context context) {
        final SetupViewModel setupViewModel = this;
        Completable completable = setupViewModel.mRepository.getPendingCount()
                .flatMapCompletable(version -> copyFontAssets(context, setupViewModel, version));
        return completable;
    }

    // Copies the bundled Lua scripts when the stored Lua version is older
    private static final CompletableSource copyLuaAssets(final Context context, final SetupViewModel setupViewModel, Integer version) throws IOException, AssetException {
        // Threshold 14, as for previews: a stored 13 copies every script, 14 or more skips.
        if (version.intValue() < 14) {
            // Scripts go to the directory LuaManager reports, not a MediaStorage folder, so this
            // step creates no folder.
            String luaDir = LuaManager.getInstance().getLuaDir();
            String[] list = context.getAssets().list("lua");
            if (list == null) {
                // Fails with AssetException rather than a plain Exception, ending the chain before
                // fonts and previews.
                throw new AssetException();
            }
            int length = list.length;
            for (int i = 0; i < length; i++) {
                String str = list[i];
                MediaStorage mediaStorage = MediaStorage.INSTANCE;
                InputStream open = context.getAssets().open("lua/" + str);
                mediaStorage.copyStreamToFile(open, luaDir + "/" + str);
            }
            // Fire-and-forget with the threshold value 14; errors are only logged and do not fail
            // the chain.
            setupViewModel.mRepository.removeLocalEntry(14).subscribe(() -> { }, Logger::error);
            Logger.info("Copied Lua");
        }
        return Completable.complete();
    }

    public final void checkVersion() {
        try {
            SetupViewModel setupViewModel = this;
            // Each call starts a new fetch and adds another subscription to the inherited
            // disposables; every result lands on the same event.
            this.getDisposables().add(this.mRepository.getRemoteUserData().subscribeOn(this.mSchedulersFacade.getIoScheduler()).observeOn(this.mSchedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> onVersionCheckLoading(setupViewModel, disposable))
                    .subscribe(versionInfo -> onVersionCheckSuccess(setupViewModel, versionInfo),
                            th -> onVersionCheckError(setupViewModel, th)));
        } catch (Exception e) {
            // Catches only exceptions thrown while building or subscribing; errors emitted later
            // go to onVersionCheckError.
            this.mCheckVersionEvent.setValue(Resource.FACTORY.error(e));
        }
    }

    public final void loadFontList() {
        try {
            SetupViewModel setupViewModel = this;
            this.getDisposables().add(this.mRepository.getRemoteList().subscribeOn(this.mSchedulersFacade.getIoScheduler()).observeOn(this.mSchedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> onFontListLoading(setupViewModel, disposable))
                    .subscribe(list -> onFontListSuccess(setupViewModel, list),
                            th -> onFontListError(setupViewModel, th)));
        } catch (Exception e) {
            this.getListFontEvent.setValue(Resource.FACTORY.error(e));
        }
    }

    public final EventLiveData<List<Font>> getListFontEvent() {
        return this.getListFontEvent;
    }

    public final EventLiveData<Void> getCheckLocalFileEvent() {
        return this.mCheckLocalFileEvent;
    }

    public final EventLiveData<Boolean> getCheckSkipLoginEvent() {
        return this.mCheckSkipLoginEvent;
    }

    public final EventLiveData<Integer> getCheckVersionEvent() {
        return this.mCheckVersionEvent;
    }

    /**
     * andThen subscribes each step only after the previous one completes, so an error in the Lua
     * step stops fonts and previews; one complete() is published only after all three finish.
     */
    public final void checkLocalFiles(final Context context) {
        try {
            SetupViewModel setupViewModel = this;
            // The three repository calls run on the caller's thread while the chain is built; only
            // the subscribed copy work moves to the IO scheduler.
            this.getDisposables().add(prepareLua(context).andThen(prepareFonts(context)).andThen(preparePreviews(context)).subscribeOn(this.mSchedulersFacade.getIoScheduler()).observeOn(this.mSchedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> onLocalFileLoading(setupViewModel, disposable))
                    .subscribe(() -> onLocalFileSuccess(setupViewModel),
                            th -> onLocalFileError(setupViewModel, th)));
        } catch (Exception e) {
            this.mCheckLocalFileEvent.setValue(Resource.FACTORY.error(e));
        }
    }

    public final void checkSkipLogin() {
        try {
            SetupViewModel setupViewModel = this;
            // Publishes the Boolean from isLoggedIn with the same loading, success and error steps
            // as checkVersion.
            this.getDisposables().add(this.mRepository.isLoggedIn().subscribeOn(this.mSchedulersFacade.getIoScheduler()).observeOn(this.mSchedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> onSkipLoginLoading(setupViewModel, disposable))
                    .subscribe(bool -> onSkipLoginSuccess(setupViewModel, bool),
                            th -> onSkipLoginError(setupViewModel, th)));
        } catch (Exception e) {
            this.mCheckSkipLoginEvent.setValue(Resource.FACTORY.error(e));
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
