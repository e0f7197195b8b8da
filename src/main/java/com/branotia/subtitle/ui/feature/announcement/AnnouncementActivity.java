/*
 * Screen that shows an announcement through an injected navigator. initViews gets the view model,
 * attaches the navigator to the layout binding and then dispatches on the launching intent.
 * onNewIntent repeats that dispatch for a later intent. The dispatch prefers a parcelled
 * FcmMessage, then a non-zero notification id, and otherwise opens the default view. Each resume
 * cancels all notifications through the notification manager.
 */
package com.branotia.subtitle.ui.feature.announcement;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.binding.FrameBinding;
import app.model.FcmMessage;

import com.ridast.ridsub.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import notification.FcmNotificationManager;
import announcement.AnnouncementNavigator;
import announcement.AnnouncementViewModel;

public final class AnnouncementActivity extends BaseActivity<FrameBinding> {

  public static final Companion Companion = new Companion(null);
  /**
   * handleIntent and createIntent use this same key as a literal rather than through the constant,
   * so all three must stay equal.
   */
  private static final String EXTRA_FCM_DATA = "com.v2.cyhome.extras.EXTRA_FCM_DATA";
  /**
   * Read with a default of 0, which handleIntent treats as no notification id.
   */
  private static final String EXTRA_NOTIFICATION_ID = "notification_id";
  public FcmNotificationManager mFcmNotificationManager;
  public AnnouncementNavigator mNavigator;
  public AnnouncementViewModel mViewModel;

  private final void handleIntent() {
    Intent intent = getIntent();
    FcmMessage fcmMessage = null;
    if (intent != null) {
      fcmMessage = intent.getParcelableExtra("com.v2.cyhome.extras.EXTRA_FCM_DATA");
    }
    int intExtra = getIntent().getIntExtra(EXTRA_NOTIFICATION_ID, 0);
    // Example: an intent with both an FcmMessage and id 5 opens the FCM data and ignores the id.
    if (fcmMessage != null) {
      getNavigator().openFcmData(fcmMessage);
      return;
    }
    AnnouncementNavigator navigator = getNavigator();
    if (intExtra != 0) {
      navigator.openNotification(intExtra);
    } else {
      navigator.openDefault();
    }
  }

  private final void showAnnouncement() {
    getNavigator().attachContainer(getBinding());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_announcement;
  }

  @Override
  public void initViews() {
    // The instance from ViewModelProvider, built with the base class factory, is stored in
    // mViewModel before init runs.
    ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(AnnouncementViewModel.class);
    Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, \u2026entViewModel::class.java]");
    setViewModel((AnnouncementViewModel) viewModel);
    getViewModel().init();
    // The container is attached before handleIntent, so the navigator already has the binding when
    // its open calls run.
    showAnnouncement();
    handleIntent();
  }

  public final FcmNotificationManager getFcmNotificationManager() {
    FcmNotificationManager manager = this.mFcmNotificationManager;
    if (manager != null) {
      return manager;
    }
    Intrinsics.throwUninitializedPropertyAccessException("mFcmNotificationManager");
    return null;
  }

  public final AnnouncementNavigator getNavigator() {
    AnnouncementNavigator navigator = this.mNavigator;
    if (navigator != null) {
      return navigator;
    }
    Intrinsics.throwUninitializedPropertyAccessException("mNavigator");
    return null;
  }

  public final AnnouncementViewModel getViewModel() {
    AnnouncementViewModel viewModel = this.mViewModel;
    if (viewModel != null) {
      return viewModel;
    }
    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
    return null;
  }

  public final void setViewModel(AnnouncementViewModel viewModel) {
    Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
    this.mViewModel = viewModel;
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // A single-top start reuses this screen: the new intent's announcement is shown.
    super.onNewIntent(intent);
    // handleIntent reads getIntent(), so without setIntent the earlier intent's extras would be
    // shown again.
    setIntent(intent);
    handleIntent();
  }

  @Override
  public void onBackPressed() {
    getNavigator().navigateBack(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Opening or returning to this screen removes every notification shown through the manager.
    getFcmNotificationManager().cancelAll(this);
  }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent createIntent(Context context, FcmMessage fcmMessage) {
            // A null fcmMessage throws here, so intents built by this method always carry message
            // data.
            Intrinsics.checkNotNullParameter(fcmMessage, "fcmData");
            Intent intent = new Intent(context, AnnouncementActivity.class);
            intent.putExtra("com.v2.cyhome.extras.EXTRA_FCM_DATA", fcmMessage);
            intent.addFlags(536870912);
            return intent;
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Starts with no extras, so handleIntent falls through to openDefault.
            context.startActivity(new Intent(context, AnnouncementActivity.class));
        }
    }
}
