/*
 * Hosts the full-screen editor: it hides the status bar, reads the Project passed in the intent,
 * gives the fragment manager to the navigator and shows the edit screen. Activity results are
 * forwarded to the current fragment when it is an EditFragment. A back press is first offered to
 * the container's fragment if it implements BackHandler; otherwise the activity finishes on the
 * last back-stack entry or asks the navigator to go back.
 */
package com.branotia.subtitle.ui.feature.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;
import app.binding.BaseFrameBinding;
import app.edit.EditFragment;
import app.model.Project;

import edit.EditNavigator;

import com.ridast.ridsub.R;

import backpress.BackHandler;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditActivity extends BaseActivity<BaseFrameBinding> {

    public static final Launcher launcher = new Launcher(null);

    public EditNavigator mNavigator;

    private static final String ARG_ASS = "ARG_ASS";

    public static final class Launcher {
        private Launcher() {
        }

        public /* synthetic */ Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, Project currentAss) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The project is required and travels as a parcelable extra under ARG_ASS, read back
            // in initViews.
            Intrinsics.checkNotNullParameter(currentAss, "currentAss");
            Intent intent = new Intent(context, EditActivity.class);
            intent.putExtra(EditActivity.ARG_ASS, currentAss);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit;
    }

    @Override
    public void initViews() {
        int i = Build.VERSION.SDK_INT;
        // On SDK 30 and above the window's insets controller hides the status bar; older versions
        // fall back to setting window flags.
        if (i >= 30) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().setFlags(1024, 1024);
        }
        Bundle exAss = getIntent().getExtras();
        // With no extras, showEdit receives a null project.
        Project ass = exAss != null ? (Project) exAss.getParcelable(ARG_ASS) : null;
        // The manager is set before showEdit so the navigator can place the edit screen.
        getNavigator().setFragmentManager(getSupportFragmentManager());
        getNavigator().showEdit(ass);
    }

    public final EditNavigator getNavigator() {
        EditNavigator editNavigator = this.mNavigator;
        if (editNavigator != null) {
            return editNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mNavigator");
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an EditFragment that is currently shown gets the result; any other fragment does
        // not receive it.
        Fragment fragment = getNavigator().getCurrentFragment();
        EditFragment editFragment = fragment instanceof EditFragment ? (EditFragment) fragment : null;
        if (editFragment != null) {
            editFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_container);
        BackHandler backHandler = fragment instanceof BackHandler ? (BackHandler) fragment : null;
        // A true return means the fragment consumed the back press, and nothing else runs.
        if (backHandler != null && backHandler.onBackPressed()) {
            return;
        }
        // With exactly one entry the activity finishes instead of popping its last screen; any
        // other count, including zero, goes to navigateBack.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            getNavigator().navigateBack(this);
        }
    }
}
