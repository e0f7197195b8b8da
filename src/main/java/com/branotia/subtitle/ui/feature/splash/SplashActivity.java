/*
 * Runs the app's startup sequence: a version check, a splash video with an optional interstitial
 * ad, a local-file check, a font list load, and then routing to a notification target, the main
 * screen or the login screen. Each step is started by a SetupViewModel call, and its result comes
 * back through a LiveData observer that starts the next call, so the order is kept by these
 * callbacks, not by direct calls. The proceedOnce gate, the isDoneVideo flag and the
 * mInterstitialAd field are shared by the video, ad and lifecycle callbacks, so the local-file
 * check starts only once whichever of them fires first.
 */
package com.branotia.subtitle.ui.feature.splash;

import android.app.AlertDialog;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import mirono.LuaManager;
import mirono.model.LuaFont;

import app.AppContext;
import app.base.BaseActivity;
import app.binding.BaseVideoBinding;
import crash.CrashReporter;
import resource.Resource;
import app.dialogs.ConfirmDialog;
import app.error2.NoInternetError;
import font.FontEntry;
import logging.Logger;
import app.model.FcmMessage;
import app.model.Font;
import app.startup.AppNavigator;
import app.startup.SetupViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ridast.ridsub.R;
import com.branotia.subtitle.ui.feature.announcement.AnnouncementActivity;
import com.branotia.subtitle.ui.feature.main.MainActivity;

import ads.FontCache;
import ads.MediaStorage;
import ads.RemoteAdConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class SplashActivity extends BaseActivity<BaseVideoBinding> {

    private static final String ARG_FCM = "ARG_FCM";

    public static final Launcher launcher = new Launcher(null);

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * The extra key is the literal "ARG_FCM", which must match the key routeFromIntent reads
         * with getParcelableExtra.
         */
        public final Intent createIntent(Context context, FcmMessage fcmMessage) {
            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtra("ARG_FCM", fcmMessage);
            return intent;
        }
    }

    /**
     * Must be assigned before onCreate runs, because initNavigator reads it through getNavigator,
     * which throws an UninitializedPropertyAccessException while it is null.
     */
    public AppNavigator mNavigator;

    public SetupViewModel mViewModel;

    /**
     * Set by proceedOnce so that checkLocalFiles starts only once, even though the ad callbacks,
     * the video completion and onResume can each call it.
     */
    private boolean isHandledIntent;

    /**
     * Set when the splash video finishes, so that a later onResume can continue startup if the ad
     * callbacks did not.
     */
    private boolean isDoneVideo;

    /**
     * Holds the loaded ad until it is shown; it stays null if loading fails or has not finished
     * when the video ends.
     */
    private InterstitialAd mInterstitialAd;

    public final AppNavigator getNavigator() {
        AppNavigator appNavigator = this.mNavigator;
        if (appNavigator != null) {
            return appNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mNavigator");
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the view model must exist before observeViewModel subscribes, and the
        // observers must be in place before initFfmpeg calls checkVersion, whose result drives all
        // later steps.
        super.onCreate(savedInstanceState);
        initNavigator();
        initViewModel();
        observeViewModel();
        initFfmpeg();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {
    }

    private final void initNavigator() {
        getNavigator().setFragmentManager(getSupportFragmentManager());
    }

    public final SetupViewModel getViewModel() {
        SetupViewModel setupViewModel = this.mViewModel;
        if (setupViewModel != null) {
            return setupViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    public final void setViewModel(SetupViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    private final void initViewModel() {
        ViewModel create = new ViewModelProvider(this, getViewModelFactory()).get(SetupViewModel.class);
        setViewModel((SetupViewModel) create);
    }

    private final void observeViewModel() {
        // The four events form a chain: version, then local files, then font list, then
        // skip-login, and each handler starts the next request.
        getViewModel().getCheckSkipLoginEvent().observe(this, resource -> handleBooleanResult(resource));
        getViewModel().getCheckLocalFileEvent().observe(this, resource -> handleVoidResult(resource));
        getViewModel().getListFontEvent().observe(this, resource -> handleFontsResult(resource));
        getViewModel().getCheckVersionEvent().observe(this, resource -> handleVersionResult(resource));
    }

    private final void handleBooleanResult(Resource<Boolean> resource) {
        Boolean bool;
        if (resource != null) {
            int status = resource.getStatus();
            if (status == 1) {
                AppNavigator navigator = getNavigator();
                // A missing value counts as false, so a success with no data opens the login
                // screen.
                if (resource.getData() == null) {
                    bool = false;
                } else {
                    bool = resource.getData();
                }
                if (bool.booleanValue()) {
                    navigator.openMain(this);
                } else {
                    navigator.openLogin(this);
                }
            }
        }
    }

    private final void handleVoidResult(Resource<Void> resource) {
        if (resource != null) {
            // Statuses not handled here, including 1, are ignored; only status 3 moves startup on
            // to the font list.
            switch (resource.getStatus()) {
                case 0:
                    getBinding().setExpanded(true);
                    return;
                case 2:
                    Throwable error2 = resource.getError();
                    Intrinsics.checkNotNull(error2);
                    // Unlike the font and version handlers, this error path passes no retry
                    // action.
                    handleError(error2, getNavigator());
                    return;
                case 3:
                    getBinding().setExpanded(false);
                    getViewModel().loadFontList();
                    return;
            }
        }
    }

    private final void handleFontsResult(Resource<List<Font>> resource) {
        if (resource != null) {
            switch (resource.getStatus()) {
                case 0:
                    getBinding().setExpanded(true);
                    return;
                case 2:
                    getBinding().setExpanded(false);
                    Throwable error = resource.getError();
                    Intrinsics.checkNotNull(error);
                    // The error carries a retry lambda that asks for the font list again, which
                    // leads back into this handler.
                    NoInternetError retryError = new NoInternetError(error, () -> {
                        getViewModel().loadFontList();
                        return Unit.INSTANCE;
                    });
                    showError(retryError, getNavigator());
                    return;
                case 1:
                    getBinding().setExpanded(false);
                    LuaManager instance = LuaManager.getInstance();
                    List<Font> fonts = resource.getData();
                    Intrinsics.checkNotNull(fonts);
                    // collectionSizeOrDefault returns the list's size, so each list is created
                    // with room for exactly its elements.
                    ArrayList<LuaFont> luaFonts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fonts, 10));
                    for (Font font : fonts) {
                        luaFonts.add(font.toLuaFont(this));
                    }
                    instance.setLastCacheFont(luaFonts);
                    // listFiles returns null if the folder path is not a directory or cannot be
                    // read; in that case no font is marked as downloaded.
                    File[] files = MediaStorage.INSTANCE.getOrCreateFolder(this, "font").listFiles();
                    List<String> downloaded;
                    if (files != null) {
                        ArrayList<File> fontFiles = new ArrayList<>();
                        for (File file : files) {
                            if (file.isFile()) {
                                fontFiles.add(file);
                            }
                        }
                        downloaded = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fontFiles, 10));
                        for (File file : fontFiles) {
                            downloaded.add(file.getName());
                        }
                    } else {
                        downloaded = new ArrayList<>();
                    }
                    // For example, with fonts whose file names are "a.ttf" and "b.ttf" and one
                    // file "a.ttf" in the folder, the entries are DOWNLOADED and NOT_EXIST.
                    FontCache fontCache = FontCache.INSTANCE.getInstance();
                    List<Font> fontList = resource.getData();
                    ArrayList<FontEntry> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fontList, 10));
                    for (Font font : fontList) {
                        // A font counts as downloaded only when a file's name equals the font's
                        // file name exactly. The lookup is a linear search per font.
                        FontEntry.FontStatus fontStatus = downloaded.contains(font.getFileName()) ? FontEntry.FontStatus.DOWNLOADED : FontEntry.FontStatus.NOT_EXIST;
                        entries.add(new FontEntry(font, fontStatus));
                    }
                    fontCache.setLastCacheFont(entries);
                    // Routing only happens after both font caches are filled.
                    routeFromIntent();
                    return;
                default:
                    return;
            }
        }
    }

    private final void handleVersionResult(Resource<Integer> resource) {
        if (resource != null) {
            switch (resource.getStatus()) {
                case 0:
                    getBinding().setExpanded(true);
                    return;
                case 2:
                    Throwable error2 = resource.getError();
                    Intrinsics.checkNotNull(error2);
                    NoInternetError r = new NoInternetError(error2, () -> {
                        getViewModel().checkVersion();
                        return Unit.INSTANCE;
                    });
                    AppNavigator it = getNavigator();
                    showError(r, it);
                    return;
                case 1:
                    getBinding().setExpanded(false);
                    Integer valueOf = resource.getData();
                    // A null version becomes Integer.MIN_VALUE, so the test is true and z becomes
                    // false: startup goes on with no dialog. A value of 35 fails the test, z stays
                    // true, and the update dialog is shown.
                    boolean z = true;
                    // A newer version than 34 is available: ask the user to update
                    if (34 >= (valueOf == null ? Integer.MIN_VALUE : valueOf.intValue())) {
                        z = false;
                    }
                    if (z) {
                        getNavigator().showConfirmDialog(getString(R.string.new_version_content), new ConfirmDialog.Callback() {
                            @Override
                            public void onConfirm() {
                                SplashActivity.this.getNavigator().openStore(SplashActivity.this);
                                SplashActivity.this.finish();
                            }

                            @Override
                            public void onCancel() {
                                // Declining the update still runs the splash, so the user can keep
                                // using the current version.
                                SplashActivity.this.startSplash();
                            }
                        }, false);
                        return;
                    } else {
                        startSplash();
                        return;
                    }
                default:
                    return;
            }
        }
    }

    private final void initFfmpeg() {
        try {
            FFmpegKitConfig.enableLogCallback(message -> Logger.log(message.getMessage()));
            // checkVersion sits inside the try, so if the native library cannot load, the startup
            // chain never begins and the dialog's only button closes the activity.
            getViewModel().checkVersion();
        } catch (UnsatisfiedLinkError e) {
            CrashReporter.getInstance(AppContext.instance).recordException(new Exception("Device not support ffmpeg"));
            Context context = this;
            new AlertDialog.Builder(context).setTitle(R.string.title_dialog_not_support_ffmpeg).setMessage(R.string.content_dialog_not_support_ffmpeg).setCancelable(false).setPositiveButton("OK", (dialogInterface, i) -> finish()).show();
        }
    }

    /**
     * Starts the local-file check, which leads to the font load and then to routing.
     */
    private final void proceedOnce() {
        if (!this.isHandledIntent) {
            this.isHandledIntent = true;
            getViewModel().checkLocalFiles(this);
        }
    }

    private final void routeFromIntent() {
        Intent intent = getIntent();
        // With no intent or no extra, fcm is null and startup goes straight to checkSkipLogin.
        FcmMessage fcm = intent != null ? (FcmMessage) intent.getParcelableExtra("ARG_FCM") : null;
        Intent intent2 = null;
        if (fcm != null) {
            // Only the "ANNOUNCEMENT" type gets its own screen; any other type goes to the normal
            // skip-login flow.
            if (Intrinsics.areEqual(fcm.getType(), "ANNOUNCEMENT")) {
                intent2 = AnnouncementActivity.Companion.createIntent(this, fcm);
            }
            Intent next = intent2;
            if (next != null) {
                // MainActivity is placed below the announcement in the new task stack, so pressing
                // back from the announcement goes to the main screen instead of leaving the app.
                TaskStackBuilder create = TaskStackBuilder.create(this);
                create.addNextIntent(MainActivity.companion.createIntent(this));
                create.addNextIntent(next);
                create.startActivities();
                finish();
                return;
            }
        }
        getViewModel().checkSkipLogin();
    }

    private final void loadInterstitialAd() {
        RemoteAdConfig adConfig = RemoteAdConfig.INSTANCE;
        // An empty ad unit id skips loading, so mInterstitialAd stays null and the video's
        // completion calls proceedOnce directly.
        if (adConfig.getInterSplash().length() > 0) {
            Logger.log(adConfig.getInterSplash());
            InterstitialAd.load(this, adConfig.getInterSplash(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override // com.google.android.gms.ads.AdLoadCallback
                public void onAdLoaded(InterstitialAd p0) {
                    // The ad is only stored here; it is shown later, from onSplashVideoCompleted.
                    SplashActivity.this.mInterstitialAd = p0;
                }

                @Override // com.google.android.gms.ads.AdLoadCallback
                public void onAdFailedToLoad(LoadAdError p0) {
                    Logger.log(p0.getMessage());
                }
            });
        }
    }

    private final void fetchRemoteConfig() {
        try {
            // addOnCompleteListener runs on both success and failure, so the ad load is attempted
            // even when the fetch fails.
            FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(task -> loadInterstitialAd());
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    private final void startSplash() {
        fetchRemoteConfig();
        // Builds an android.resource URI from the package name and a numeric resource id for the
        // splash video.
        String uri = new StringBuilder().append("android.resource://").append(getPackageName()).append('/').append(2131820546).toString();
        getBinding().videoView.setVideoURI(Uri.parse(uri));
        getBinding().videoView.start();
        // The listener is set after start(), so it is in place only for this playback's
        // completion.
        getBinding().videoView.setOnCompletionListener(mediaPlayer -> onSplashVideoCompleted(this, mediaPlayer));
    }

    private static void onSplashVideoCompleted(SplashActivity activity, MediaPlayer player) {
        InterstitialAd interstitialAd = activity.mInterstitialAd;
        if (interstitialAd != null) {
            // Dismissal and failure to show both continue startup, so startup goes on after the ad
            // whether or not it could be shown.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override // com.google.android.gms.ads.FullScreenContentCallback
                public void onAdDismissedFullScreenContent() {
                    activity.proceedOnce();
                }

                @Override // com.google.android.gms.ads.FullScreenContentCallback
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    activity.proceedOnce();
                }

                @Override // com.google.android.gms.ads.FullScreenContentCallback
                public void onAdShowedFullScreenContent() {
                    // Clearing the field after the ad is shown keeps the same ad from being shown
                    // twice.
                    activity.mInterstitialAd = null;
                }
            });
        }
        // The flag is set before the ad is shown, so when the activity resumes after the ad
        // closes, onResume calls proceedOnce too; isHandledIntent keeps that from repeating the
        // dismissal callback's work.
        activity.isDoneVideo = true;
        InterstitialAd ad = activity.mInterstitialAd;
        if (ad != null) {
            InterstitialAd adToShow = ad;
            if (adToShow != null) {
                adToShow.show(activity);
                return;
            }
            return;
        }
        // Without a loaded ad, startup continues right away.
        activity.proceedOnce();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers the case where the video finished but startup has not moved on yet, for example
        // after returning to this activity from the ad.
        if (this.isDoneVideo) {
            proceedOnce();
        }
    }
}
