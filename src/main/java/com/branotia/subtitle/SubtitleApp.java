/*
 * Builds the app's Dagger injector and, in onCreate, sets up activity tracking, debug logging, a
 * default font, the Lua manager and dex loader, mobile ads and remote config, in that order.
 * getClassLoaders and getLibrarys read the loader field set during that startup, so they need
 * onCreate to have run first. CurrentVideoHolder, exposed as Companion, reads and writes one
 * static MediaInfo shared across the process.
 */
package com.branotia.subtitle;

import mirono.LuaDexLoader;
import mirono.LuaManager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.ridast.ridsub.R;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import io.github.inflationx.viewpump.ViewPump;

import kotlin.collections.CollectionsKt;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.di.AppInjector;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.model.MediaInfo;

import ads.ActivityTracker;

import timber.log.Timber;

public final class SubtitleApp extends DaggerApplication {
    /**
     * Static, so one value serves every caller of Companion for the life of the process; it stays
     * null until set.
     */
    private static MediaInfo currentVideo;
    public static final CurrentVideoHolder Companion = new CurrentVideoHolder(null);
    private LuaDexLoader luaDexLoader;

    public final LuaDexLoader getLuaDexLoader() {
        return this.luaDexLoader;
    }

    private final void initActivityLifecycle() {
        ActivityTracker.companion.register(this);
    }

    private final void initFirebaseConfigRemote() {
        // Minimum fetch interval of 12 hours
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchInterval(43200L).build();
        // Settings and defaults are both applied asynchronously, and neither task is awaited here.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(settings);
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_default);
    }

    private final void initFont() {
        ViewPump.Companion companion = ViewPump.Companion;
        // Inflated views get the font named by font_regular unless their fontPath attribute names
        // another.
        companion.init(companion.builder().addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setDefaultFontPath(getString(R.string.font_regular)).setFontAttrId(R.attr.fontPath).build())).build());
    }

    private final void initGoogleAds() {
        MobileAds.initialize(this);
        // Ad requests from the listed device are treated as test requests.
        List<String> testDeviceIds = CollectionsKt.listOf("79A8F3AF528F5DCE103CACF6E06D7A35");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
    }

    private final void initLuaManager() {
        LuaManager.getInstance().init(this);
        // An existing loader, including one given through setLuaDexLoader, is kept, so loadLibs
        // runs only on a freshly created loader; LuaManager init runs on every call.
        if (luaDexLoader != null) {
            return;
        }
        luaDexLoader = new LuaDexLoader();
        try {
            LuaDexLoader loader = this.luaDexLoader;
            loader.loadLibs();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    private final void initTimber() {
        Timber.plant(new Timber.DebugTree());
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return AppInjector.instance.create(this);
    }

    public final ArrayList<ClassLoader> getClassLoaders() {
        // There is no null check, so a call before initLuaManager has set the field throws
        // NullPointerException.
        LuaDexLoader luaDexLoader = this.luaDexLoader;
        return luaDexLoader.getClassLoaders();
    }

    public final HashMap<String, String> getLibrarys() {
        LuaDexLoader luaDexLoader = this.luaDexLoader;
        return luaDexLoader.getLibrarys();
    }

    @Override
    public void onCreate() {
        // Calling super first lets DaggerApplication inject this instance before the init steps
        // run.
        super.onCreate();
        initActivityLifecycle();
        initTimber();
        initFont();
        initLuaManager();
        initGoogleAds();
        initFirebaseConfigRemote();
    }

    public final void setLuaDexLoader(LuaDexLoader luaDexLoader) {
        this.luaDexLoader = luaDexLoader;
    }

    public static final class CurrentVideoHolder {
        private CurrentVideoHolder() {
        }

        /**
         * The marker argument is ignored; Companion is built through this constructor with null.
         */
        public CurrentVideoHolder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final MediaInfo getCurrentVideo() {
            return SubtitleApp.currentVideo;
        }

        public final void setCurrentVideo(MediaInfo mediaInfo) {
            SubtitleApp.currentVideo = mediaInfo;
        }
    }
}
