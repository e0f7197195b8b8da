/*
 * Hosts a screen whose fragments are managed by an injected navigator. initViews gives the
 * navigator this activity's fragment manager, then asks it to show the project named in the
 * launching intent. Companion.start is the launch path that puts that name in the intent. Back
 * presses are passed to the navigator.
 */
package com.branotia.subtitle.ui.feature.listvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ridast.ridsub.R;

import app.base.BaseActivity;
import app.binding.FrameBaseBinding2;

import video.VideoNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoActivity extends BaseActivity<FrameBaseBinding2> {
  /**
   * Extra key read in initViews; Companion.start writes the same literal, so the two must stay
   * equal or the name arrives empty.
   */
  private static final String NAME_PROJECT = "name_project";
  
  public VideoNavigator navigator;
  
  public static final Companion companion = new Companion(null);
  
  @Override
  protected int getLayoutId() {
    return R.layout.activity_video;
  }
  
  
  @Override
  public void initViews() {
    /**
     * Init fragment manager
     */
    getNavigator().setFragmentManager(getSupportFragmentManager());
    String str1;
    // A missing extras bundle and a missing key both end as an empty name rather than null before
    // showProject is called.
    Bundle bundle = getIntent().getExtras();
    if(bundle != null) {
      str1 = bundle.getString(NAME_PROJECT);
    } else {
      str1 = null;
    }
    if(str1 == null) str1 = "";
    getNavigator().showProject(str1);
  }
  
  
  /**
   * The navigator field is assigned from outside this class; reading it before then throws an
   * uninitialized-property exception, so the null return is never reached.
   */
  public final VideoNavigator getNavigator() {
    VideoNavigator videoNavigator = this.navigator;
    if(videoNavigator != null) {
      return videoNavigator;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("mNavigator");
      return null;
    }
  }
  
  
  @Override
  public void onBackPressed() {
    getNavigator().navigateBack(this);
  }
  
  public static final class Companion {
    private Companion() {
    }
    
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
    
    public final void start(Context context, String nameProject) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(nameProject, "nameProject");
      Intent intent = new Intent(context, VideoActivity.class);
      intent.putExtra("name_project", nameProject);
      context.startActivity(intent);
    }
  }
}
