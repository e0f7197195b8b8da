/*
 * Hosts the render flow for one Project passed as a parcelable extra. initViews keeps the screen
 * on, reads the project, gives the navigator the fragment manager and shows the project. Activity
 * results go to the current fragment when it is an EditFragment. Back presses are first offered to
 * the container's fragment if it implements BackHandler. On destroy the media resource folder is
 * cleared, so files kept there last only as long as this activity.
 */
package com.branotia.subtitle.ui.feature.render;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.ridast.ridsub.R;

import ads.MediaStorage;

import app.base.BaseActivity;
import app.binding.BaseFrameBinding2;
import app.model.Project;

import app.edit.EditFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import render.RenderNavigator;

import backpress.BackHandler;

/**
 * render activity
 */
public final class RenderActivity extends BaseActivity<BaseFrameBinding2> {
  
  public RenderNavigator navigator;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_render;
  }

  @Override
  public void initViews() {
    // Keep awake screen
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // Bind input data
    Bundle extras = getIntent().getExtras();
    // A missing bundle or a missing ARG_ASS extra gives null, and the check below then throws, so
    // the activity must be started through Companion.start.
    final Project ass = extras != null ? (Project) extras.getParcelable(ARG_ASS) : null;
    Intrinsics.checkNotNull(ass);
    // Show the project
    getNavigator().setFragmentManager(getSupportFragmentManager());
    getNavigator().showProject(ass);
  }

  public final RenderNavigator getNavigator() {
    RenderNavigator renderNavigator = this.navigator;
    if(renderNavigator != null) {
      return renderNavigator;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("mNavigator");
      return null;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results arrive at the activity, so they are passed on by hand; only an EditFragment receives
    // them, and any other fragment, or none, is skipped.
    final Fragment fragment = getNavigator().getCurrentFragment();
    final EditFragment editFragment = (fragment instanceof EditFragment)
      ? (EditFragment) fragment
      : null;
    if (editFragment != null) {
      editFragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBackPressed() {
    final Fragment fragment = getSupportFragmentManager()
      .findFragmentById(R.id.layout_container);
    // A BackHandler fragment that returns true has used the press. Otherwise the last back-stack
    // entry finishes the activity, and earlier entries are popped by the navigator.
    final boolean isBackPressed = (fragment instanceof BackHandler)
      ? ((BackHandler) fragment).onBackPressed()
      : false;
    if (!isBackPressed) {
      if(getSupportFragmentManager().getBackStackEntryCount() == 1) {
        finish();
      } else {
        getNavigator().navigateBack(this);
      }
    }
  }

  @Override
  protected void onDestroy() {
    // Runs before super.onDestroy on every destroy, including destruction for a configuration
    // change.
    MediaStorage.INSTANCE.clearResourceFolder(this);
    super.onDestroy();
  }

  public static final Companion companion;

  private static final String ARG_ASS = "ARG_ASS";

  static {
    companion = new Companion((DefaultConstructorMarker)null);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public final void start(Context context, Project ass) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(ass, "ass");
      Intent intent = new Intent(context, RenderActivity.class);
      intent.putExtra(ARG_ASS, ass);
      context.startActivity(intent);
    }
  }
}
