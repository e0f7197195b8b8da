/*
 * Runs the main screen: a bottom navigation bar switching between project list, guide and profile,
 * plus announcement and tutorial prompts. initViews first gives the navigator the fragment
 * manager, then builds MainViewModel through the factory and subscribes to three events before
 * calling four load methods. The announcement event sets the binding's active flag, the guide
 * event adds a badge, and the tutorial event opens a dialog whose answer marks the announcement
 * read. The three bar icons are resized on each selection to mark the current tab.
 */
package com.branotia.subtitle.ui.feature.main;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ridast.ridsub.R;

import app.analytics.AnalyticsLogger;
import app.base.BaseActivity;
import app.binding.MainNavigationBinding;
import app.dialogs.TutorialDialog;
import app.navigation.AppNavigator;
import app.navigation.MainViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import ui.AdActions;

import projectui.ProjectEditSheet;

public final class MainActivity extends BaseActivity<MainNavigationBinding> {
  
  /**
   * Assigned from outside the class and read through getNavigator, which throws while it is still
   * unset.
   */
  public AppNavigator navigator;
  
  /**
   * Set in initViews through setViewModel; getViewModel throws if it is read before that.
   */
  public MainViewModel viewModel;
  
  public static final Companion companion = new Companion(null);
  
  public final AppNavigator getNavigator() {
    AppNavigator appNavigator = this.navigator;
    if(appNavigator != null) {
      return appNavigator;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("mNavigator");
      return null;
    }
  }
  
  
  public final MainViewModel getViewModel() {
    MainViewModel mainViewModel = this.viewModel;
    if(mainViewModel != null) {
      return mainViewModel;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
      return null;
    }
  }
  
  
  /**
   * Creates a fresh ProjectEditSheet, attaches the caller's dismiss callback and lets the
   * navigator show it tagged with the sheet's class name; a null callback fails the parameter
   * check.
   */
  public final void showDialog(ProjectEditSheet.DismissCallback callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    ProjectEditSheet create = ProjectEditSheet.FACTORY.create();
    create.setCallback(callback);
    getNavigator().showDialog(create, ProjectEditSheet.class.getName());
  }
  
  @Override
  protected int getLayoutId() {
    return R.layout.activity_main;
  }
  
  @Override
  public void initViews() {
    /**
     * Init fragment manager
     */
    getNavigator().setFragmentManager(getSupportFragmentManager());
    /**
     * Create view model
     * Observe data
     */
    ViewModel get = new ViewModelProvider(this, getViewModelFactory()).get(MainViewModel.class);
    Intrinsics.checkNotNullExpressionValue(get, "ViewModelProvider(this, \u2026ainViewModel::class.java]");
    setViewModel((MainViewModel) get);
    MainActivity activity = this;
    // The activity reference is captured by the observers and listeners below; each observer
    // follows this activity's lifecycle.
    getViewModel().getCheckDotAnnouncementEvent().observe(this, result -> observer(activity, result));
    getViewModel().getCheckDotGuideEvent().observe(this, new Observer<Boolean>() {
      @Override
      public final void onChanged(Boolean bool) {
        MainActivity.showGuideBadge(activity, bool);
      }
    });
    getViewModel().getCheckTutorialDialogEvent().observe(this, new Observer<Boolean>() {
      @Override
      public final void onChanged(Boolean bool) {
        MainActivity.showAnnouncement(activity, bool); 
      }
    });
    // Small (19) is the selected tab's icon size and big (24) the others'. Both are held in
    // FloatRef holders so the anonymous listener can read them.
    Ref.FloatRef small = new Ref.FloatRef();
    small.element = 19.0f;
    Ref.FloatRef big = new Ref.FloatRef();
    big.element = 24.0f;
    
    /**
     * Config bottom navigation
     */
    ((MainNavigationBinding) getBinding()).navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
      @Override
      public final boolean onNavigationItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Indices 0, 1 and 2 match guide, project and profile here. Each case shrinks its own icon
        // and enlarges the others. Guide and project break to the shared line below, which
        // enlarges index 2. Profile returns early because it has already set index 2 small and
        // indices 0 and 1 big.
        switch(menuItem.getItemId()) {
          case R.id.item_guide:
            AnalyticsLogger.INSTANCE.logEvent(activity, "OpenGuide");
            activity.getNavigator().openGuide();
            ((MainNavigationBinding) activity.getBinding()).navigationView.setIconSizeAt(0, small.element, small.element);
            ((MainNavigationBinding) activity.getBinding()).navigationView.setIconSizeAt(1, big.element, big.element);
            break;
    
          case R.id.item_profile:
            AnalyticsLogger.INSTANCE.logEvent(activity, "OpenProfile");
            activity.getNavigator().openProfile();
            ((MainNavigationBinding) activity.getBinding()).navigationView.setIconSizeAt(2, small.element, small.element);
            ((MainNavigationBinding) activity.getBinding()).navigationView.setIconSizeAt(1, big.element, big.element);
            ((MainNavigationBinding) activity.getBinding()).navigationView.setIconSizeAt(0, big.element, big.element);
            return true;
    
          case R.id.item_project:
            activity.getNavigator().openProjectList();
            ((MainNavigationBinding) activity.getBinding()).navigationView.setIconSizeAt(1, small.element, small.element);
            ((MainNavigationBinding) activity.getBinding()).navigationView.setIconSizeAt(0, big.element, big.element);
            break;

          // Unknown items are still accepted, without changing any icon size.
          default:
            return true;
        }
        ((MainNavigationBinding) activity.getBinding()).navigationView.setIconSizeAt(2, big.element, big.element);
        return true;
      }
    });
    ((MainNavigationBinding) getBinding()).navigationView.setLabelVisibilityMode(0);
    ((MainNavigationBinding) getBinding()).navigationView.setSelectedItemId(R.id.item_project);
    // These loads run after the observers above are registered; the last three feed the
    // announcement flag, guide badge and tutorial dialog through them.
    getViewModel().loadTokenCheck();
    getViewModel().loadAnnouncementDot();
    getViewModel().loadGuideDot();
    getViewModel().loadTutorialDialog();
    // Tapping the announcement first resets the announcement dot state, then logs the event and
    // opens the announcement.
    getBinding().setNavigationHandler(new AdActions() {
      @Override
      public void onAnnouncementClicked() {
        getBinding().setActive(false);
        AnalyticsLogger.INSTANCE.logEvent(MainActivity.this, "OpenAnnouncement");
        getNavigator().openAnnouncement(MainActivity.this);
      }
    });
  }
  
  /**
   *
   *  Passes the announcement dot state to the binding
   * */
  private static final void observer(MainActivity activity, Boolean result) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.getBinding().setActive(result);
  }
  
  /**
   *
   * * Shows the guide badge if the guide has not been read
   * */
  private static final void showGuideBadge(MainActivity activity, Boolean isRead) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // Only a false value adds the badge; a true value leaves any existing badge alone, since
    // hiding is done by clearGuideBadge.
    if(!isRead) {
      ((MainNavigationBinding) activity.getBinding()).navigationView.getOrCreateBadge(R.id.item_guide).setVisible(true);
    }
  }
  
  /**
   *
   * Shows the tutorial dialog if it has not been read
   * */
  private static final void showAnnouncement(final MainActivity activity, Boolean isRead) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // Both confirm and cancel mark the announcement read, so either answer records it as seen;
    // only confirm also opens the video.
    if(!isRead) {
      TutorialDialog create = TutorialDialog.FACTORY.newInstance();
      create.setCallback(new TutorialDialog.Callback() {
        @Override
        public void onConfirm() {
          activity.getViewModel().setAnnouncementRead();
          activity.getNavigator().openYoutubeVideo(activity);
    
        }
        @Override
        public void onCancel() {
          activity.getViewModel().setAnnouncementRead();
        }
      });
      activity.getNavigator().showDialog(create, TutorialDialog.class.getName());
    }
  }
  
  /**
   * Hides the guide badge and clears its number only if a badge was created earlier; with no badge
   * nothing happens.
   */
  public final void clearGuideBadge() {
    BadgeDrawable badge = ((MainNavigationBinding) getBinding()).navigationView.getBadge(R.id.item_guide);
    if(badge != null) {
      badge.setVisible(false);
      badge.clearNumber();
    }
  }
  
  public final void setViewModel(MainViewModel mainViewModel) {
    Intrinsics.checkNotNullParameter(mainViewModel, "<set-?>");
    this.viewModel = mainViewModel;
  }
  
  @Override
  public void onBackPressed() {
    // With one back-stack entry left the activity finishes, rather than asking the navigator to
    // pop that last fragment.
    if(getSupportFragmentManager().getBackStackEntryCount() == 1) {
      finish();
    } else {
      getNavigator().navigateBack(this);
    }
  }
  
  
  public static final class Companion {
    
    private Companion() {
    }
    
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
    
    /**
     * Returns the intent without starting it, carrying the same flags as startNewTask, for callers
     * that launch it themselves.
     */
    public final Intent createIntent(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent(context, MainActivity.class);
      intent.addFlags(335577088);
      return intent;
    }
    
    /**
     * Plain launch with no flags added, unlike startNewTask.
     */
    public final void start(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      context.startActivity(new Intent(context, MainActivity.class));
    }
    
    public final void startNewTask(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent(context, MainActivity.class);
      intent.addFlags(335577088);
      context.startActivity(intent);
    }
  }
}
