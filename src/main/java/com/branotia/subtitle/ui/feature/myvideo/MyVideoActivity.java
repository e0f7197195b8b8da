/*
 * Hosts the user's video list in a single container. initViews gives the injected navigator this
 * activity's fragment manager, then asks it to show the videos. Back presses go to the navigator.
 * It reuses the video layout, and Companion.start launches it with no extras.
 */
package com.branotia.subtitle.ui.feature.myvideo;

import android.content.Context;
import android.content.Intent;

import com.ridast.ridsub.R;

import app.base.BaseActivity;
import app.binding.FrameBaseBinding2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import myvideo.MyVideoNavigator;

public final class MyVideoActivity extends BaseActivity<FrameBaseBinding2> {
  
  public MyVideoNavigator navigator;
  
  public static final Companion companion = new Companion(null);
  
  @Override
  protected int getLayoutId() {
    return R.layout.activity_video;
  }
  
  @Override
  public void initViews() {
    getNavigator().setFragmentManager(getSupportFragmentManager());
    getNavigator().showVideos();
  }
  
  /**
   * Throws an uninitialized-property exception if the navigator has not been assigned yet, so the
   * null return is never reached.
   */
  public final MyVideoNavigator getNavigator() {
    MyVideoNavigator myVideoNavigator = this.navigator;
    if(myVideoNavigator != null) {
      return myVideoNavigator;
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
    
    public final void start(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      context.startActivity(new Intent(context, MyVideoActivity.class));
    }
  }
}
