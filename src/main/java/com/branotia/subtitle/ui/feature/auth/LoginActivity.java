/*
 * Hosts the login flow: a launcher puts a refresh flag into the starting intent, and initViews
 * gives the fragment manager to the navigator, then asks it to open login with that flag. The
 * navigator field must be assigned before initViews or a back press runs, because getNavigator
 * throws while it is unset. Back presses go to the navigator instead of closing the activity
 * directly.
 */
package com.branotia.subtitle.ui.feature.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.base.BaseActivity;
import app.binding.FrameBaseBinding;

import com.ridast.ridsub.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import login.LoginNavigator;

public final class LoginActivity extends BaseActivity<FrameBaseBinding> {

    public static final Launcher launcher = new Launcher(null);

    /**
     * Extras key for the refresh flag; startClearTask never writes it, so those launches read
     * false in initViews.
     */
    private static final String MUST_REFRESH = "MUST_REFRESH";

    public LoginNavigator mNavigator;

    public static final class Launcher {
        private Launcher() {
        }

        public /* synthetic */ Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Bit 2 of the mask i marks mustRefresh as not supplied and forces it to false; for
         * example i = 2 starts with false even if true was passed, while i = 0 keeps the passed
         * value.
         */
        public static /* synthetic */ void startWithDefaults(Launcher launcher, Context context, boolean mustRefresh, int i, Object obj) {
            if ((i & 2) != 0) {
                mustRefresh = false;
            }
            launcher.start(context, mustRefresh);
        }

        public final void start(Context context, boolean mustRefresh) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra(LoginActivity.MUST_REFRESH, mustRefresh);
            context.startActivity(intent);
        }

        public final void startClearTask(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(335577088);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        LoginNavigator mNavigator = getNavigator();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The manager is handed over first so the navigator already has it when openLogin is
        // called below.
        mNavigator.setFragmentManager(supportFragmentManager);
        LoginNavigator mNavigator2 = getNavigator();
        Intent intent = getIntent();
        // Stays false when the intent or its extras are missing, and getBoolean also gives false
        // when the key is absent.
        boolean mustRefresh = false;
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mustRefresh = bundle.getBoolean(MUST_REFRESH);
            }
        }
        mNavigator2.openLogin(mustRefresh);
    }

    public final LoginNavigator getNavigator() {
        LoginNavigator loginNavigator = this.mNavigator;
        if (loginNavigator != null) {
            return loginNavigator;
        }
        // Throws here, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mNavigator");
        return null;
    }

    @Override
    public void onBackPressed() {
        getNavigator().goBack(this);
    }
}
