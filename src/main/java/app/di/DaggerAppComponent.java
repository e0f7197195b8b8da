/*
 * Wires the app's object graph. A builder collects the Application, a DatabaseModule and an
 * ApiModule, and AppComponentImpl turns them into providers for the database, preferences, HTTP
 * stack, repositories, a shared ViewModelFactory and per-screen navigators. Injecting the
 * DaggerApplication installs a DispatchingAndroidInjector whose map links 27 activity, fragment,
 * dialog and service classes to per-class subcomponent factories. When one of those classes asks
 * to be injected, its factory makes a subcomponent that reads the parent's providers and writes
 * members into that instance. Memoized providers give one object per component, while repository()
 * and the unscoped providers build new objects on every call, so which objects are shared depends
 * on the path a screen takes.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import announcement.AnnouncementActivityMembersInjector;
import announcement.AnnouncementNavigator;
import announcement.AnnouncementNavigator_Factory;
import announcement.AnnouncementViewModel;
import app.announcement.AnnouncementDetailFragment;
import app.announcement.AnnouncementDetailFragmentInjector;
import app.announcement.AnnouncementDetailViewModel;
import announcement.AnnouncementListFragment;
import announcement.AnnouncementListFragmentInjector;
import announcement.AnnouncementViewModel;
import app.base.BaseActivityInjector;
import app.base.BaseFragmentInjector;
import changepassword.ChangePasswordActivityMembersInjector;
import changepassword.ChangePasswordNavigator;
import changepassword.ChangePasswordNavigator_Factory;
import app.billing.GetMoreCoinDialog;
import dao.AppDao;
import edit.EditActivityInjector;
import edit.EditNavigator;
import edit.EditNavigator_Factory;
import app.edit.EditFragment;
import app.edit.EditorMembersInjector;
import app.subtitle.editor.EditLineFragment;
import effects.ChooseEffectFragment;
import app.viewmodel.DotGuideViewModel;
import app.viewmodel.GuideFragment;
import injection.AnnouncementActivitySubcomponent;
import injection.AnnouncementDetailFragmentSubcomponent;
import injection.AnnouncementListFragmentSubcomponent;
import di.ApiModule;
import di.AppModule;
import injection.ChangePasswordActivitySubcomponent;
import injection.ChooseEffectFragmentSubcomponent;
import di.ContextFactory;
import di.DaoFactory;
import di.DatabaseFactory;
import di.DatabaseModule;
import injection.EditActivitySubcomponent;
import injection.EditFragmentSubcomponent;
import injection.EditLineFragmentSubcomponent;
import injection.FcmPushListenerServiceSubcomponent;
import injection.GetMoreCoinDialogSubcomponent;
import di.GsonFactory;
import injection.GuideFragmentSubcomponent;
import di.HttpLoggingInterceptorFactory;
import injection.LoginActivitySubcomponent;
import injection.LoginFragmentSubcomponent;
import injection.MainActivitySubcomponent;
import injection.MyVideoActivitySubcomponent;
import injection.MyVideoListFragmentSubcomponent;
import di.OkHttpClientFactory;
import injection.PlayActivitySubcomponent;
import injection.PreviewEffectFragmentSubcomponent;
import injection.ProfileFragmentSubcomponent;
import injection.ProjectFragmentSubcomponent;
import injection.RegisterFragmentSubcomponent;
import injection.RenderActivitySubcomponent;
import injection.RenderFragmentSubcomponent;
import injection.ReportActivitySubcomponent;
import di.RetrofitFactory;
import injection.SplashActivitySubcomponent;
import injection.VideoActivitySubcomponent;
import injection.VideoListFragmentSubcomponent;
import login.LoginActivityInjector;
import login.LoginNavigator;
import login.LoginNavigator_Factory;
import app.login.LoginFragment;
import app.login.LoginFragmentInjector;
import app.navigation.MainActivityMembersInjector;
import app.navigation.MainViewModel;
import app.mapper.CounterMapper;
import app.mapper.CounterMapperFactory;
import app.mapper.DateItemMapper;
import app.mapper.DateItemMapperFactory;
import app.mapper.LyricsMapper;
import app.mapper.LyricsMapperFactory;
import app.mapper.SongMapper;
import app.mapper.SongMapperFactory;
import app.mapper.TagMapper;
import app.mapper.TagMapperFactory;
import app.mapper.TimeStampedMapper;
import app.mapper.TimeStampedMapperFactory;
import app.mapper.ValueMapper;
import app.mapper.ValueMapperFactory;
import app.mapper.VerseMapper;
import app.mapper.VerseMapperFactory;
import myvideo.MyVideoActivityInjector;
import myvideo.MyVideoNavigator;
import myvideo.MyVideoNavigator_Factory;
import myvideo.MyVideoFragment;
import notification.FcmPushListenerServiceMembersInjector;
import notification.FcmNotificationManager;
import app.preview.EffectPreviewFragment;
import app.preview.EffectPreviewInjector;
import profile.ProfileFragment;
import profile.ProfileInjector;
import projectui.ProjectListFragment;
import app.register.RegisterFragment;
import app.register.RegisterInjector;
import render.RenderActivityInjector;
import render.RenderNavigator;
import render.RenderNavigator_Factory;
import app.render.RenderFragment;
import report.ReportActivityInjector;
import report.ReportNavigator;
import report.ReportNavigatorFactory;
import app.startup.SplashInjector;
import ads.SchedulerProvider;
import ads.SchedulerProviderFactory;
import video.VideoActivityInjector;
import video.VideoNavigator;
import video.VideoNavigator_Factory;
import videolist.VideoListFragment;
import viewmodel.ViewModelFactory;
import viewmodel.ViewModelFactory_Factory;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.branotia.subtitle.data.local.room.XDatabase;
import com.branotia.subtitle.ui.fcm.FcmPushListenerService;
import com.branotia.subtitle.ui.feature.announcement.AnnouncementActivity;
import com.branotia.subtitle.ui.feature.auth.LoginActivity;
import com.branotia.subtitle.ui.feature.changepassword.ChangePasswordActivity;
import com.branotia.subtitle.ui.feature.edit.EditActivity;
import com.branotia.subtitle.ui.feature.listvideo.VideoActivity;
import com.branotia.subtitle.ui.feature.main.MainActivity;
import com.branotia.subtitle.ui.feature.myvideo.MyVideoActivity;
import com.branotia.subtitle.ui.feature.render.RenderActivity;
import com.branotia.subtitle.ui.feature.report.ReportActivity;
import com.branotia.subtitle.ui.feature.splash.SplashActivity;
import com.branotia.subtitle.ui.play.PlayActivity;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerApplication;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

/**
 * Only builder() is public here, so every component comes from a builder and every nested type
 * stays reachable only through the AppComponent interface.
 */
public final class DaggerAppComponent {
  /**
   * Each call returns a new, empty builder, so modules set on one builder never reach a component
   * built from another.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Every subcomponent factory below holds only the parent component and makes one subcomponent
   * per create call. The subcomponent reaches scoped objects through that parent reference, so a
   * short-lived subcomponent still sees the same database, Retrofit, ViewModelFactory and
   * navigators as every other screen.
   */
  private static final class FcmPushListenerServiceSubcomponentFactory implements FcmPushListenerServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FcmPushListenerServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FcmPushListenerServiceSubcomponent create(FcmPushListenerService instance) {
      // A null service throws NullPointerException here, before any subcomponent exists, instead
      // of failing later inside a member injector.
      Preconditions.checkNotNull(instance);
      // The subcomponent keeps only the parent reference and ignores the instance given to its
      // constructor; the object to fill arrives again through inject().
      return new FcmPushListenerServiceSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the MyVideoFragment.class key of the injector map; the subcomponent it builds
   * gives the fragment the memoized MyVideoNavigator that MyVideoActivity also receives.
   */
  private static final class MyVideoListFragmentSubcomponentFactory implements MyVideoListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MyVideoListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MyVideoListFragmentSubcomponent create(MyVideoFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MyVideoListFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the EffectPreviewFragment.class key, which is mapped to
   * previewEffectFragmentSubcomponentFactoryProvider even though the class names differ.
   */
  private static final class PreviewEffectFragmentSubcomponentFactory implements PreviewEffectFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PreviewEffectFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PreviewEffectFragmentSubcomponent create(EffectPreviewFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PreviewEffectFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the AnnouncementDetailFragment.class key; its subcomponent builds a new
   * AnnouncementDetailViewModel for every fragment it injects.
   */
  private static final class AnnouncementDetailFragmentSubcomponentFactory implements AnnouncementDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AnnouncementDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AnnouncementDetailFragmentSubcomponent create(AnnouncementDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AnnouncementDetailFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the AnnouncementListFragment.class key; its subcomponent builds a new
   * AnnouncementViewModel per injection instead of taking one from the ViewModelFactory.
   */
  private static final class AnnouncementListFragmentSubcomponentFactory implements AnnouncementListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AnnouncementListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AnnouncementListFragmentSubcomponent create(AnnouncementListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AnnouncementListFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the GetMoreCoinDialog.class key; its subcomponent sets only the
   * ViewModelFactory on the dialog.
   */
  private static final class GetMoreCoinDialogSubcomponentFactory implements GetMoreCoinDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GetMoreCoinDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public GetMoreCoinDialogSubcomponent create(GetMoreCoinDialog instance) {
      Preconditions.checkNotNull(instance);
      return new GetMoreCoinDialogSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the RenderFragment.class key; the render navigator it hands out is the same
   * instance RenderActivity gets.
   */
  private static final class RenderFragmentSubcomponentFactory implements RenderFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RenderFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public RenderFragmentSubcomponent create(RenderFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RenderFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the RegisterFragment.class key; the register screen receives the
   * LoginNavigator, not a navigator of its own.
   */
  private static final class RegisterFragmentSubcomponentFactory implements RegisterFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RegisterFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public RegisterFragmentSubcomponent create(RegisterFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RegisterFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the LoginFragment.class key; the fragment shares its LoginNavigator with
   * LoginActivity and RegisterFragment.
   */
  private static final class LoginFragmentSubcomponentFactory implements LoginFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LoginFragmentSubcomponent create(LoginFragment instance) {
      Preconditions.checkNotNull(instance);
      return new LoginFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the ChooseEffectFragment.class key; its subcomponent injects the render
   * navigator.
   */
  private static final class ChooseEffectFragmentSubcomponentFactory implements ChooseEffectFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChooseEffectFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ChooseEffectFragmentSubcomponent create(ChooseEffectFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ChooseEffectFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the ProfileFragment.class key; the profile screen gets the main navigator that
   * MainActivity also holds.
   */
  private static final class ProfileFragmentSubcomponentFactory implements ProfileFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProfileFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ProfileFragmentSubcomponent create(ProfileFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ProfileFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * The ProjectListFragment.class key maps to this factory, so a project list created with a
   * different class would not be found.
   */
  private static final class ProjectFragmentSubcomponentFactory implements ProjectFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProjectFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ProjectFragmentSubcomponent create(ProjectListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ProjectFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the GuideFragment.class key; its subcomponent also builds a DotGuideViewModel
   * for the fragment.
   */
  private static final class GuideFragmentSubcomponentFactory implements GuideFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GuideFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public GuideFragmentSubcomponent create(GuideFragment instance) {
      Preconditions.checkNotNull(instance);
      return new GuideFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the VideoListFragment.class key; the fragment shares its VideoNavigator with
   * VideoActivity.
   */
  private static final class VideoListFragmentSubcomponentFactory implements VideoListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private VideoListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public VideoListFragmentSubcomponent create(VideoListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new VideoListFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the EditLineFragment.class key; the edit navigator it injects is the same one
   * EditActivity and EditFragment get.
   */
  private static final class EditLineFragmentSubcomponentFactory implements EditLineFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EditLineFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public EditLineFragmentSubcomponent create(EditLineFragment instance) {
      Preconditions.checkNotNull(instance);
      return new EditLineFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the EditFragment.class key.
   */
  private static final class EditFragmentSubcomponentFactory implements EditFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EditFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public EditFragmentSubcomponent create(EditFragment instance) {
      Preconditions.checkNotNull(instance);
      return new EditFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the MyVideoActivity.class key.
   */
  private static final class MyVideoActivitySubcomponentFactory implements MyVideoActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MyVideoActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MyVideoActivitySubcomponent create(MyVideoActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MyVideoActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the AnnouncementActivity.class key; this activity gets more members than any
   * other, including a presenter and a notification helper.
   */
  private static final class AnnouncementActivitySubcomponentFactory implements AnnouncementActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AnnouncementActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AnnouncementActivitySubcomponent create(AnnouncementActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AnnouncementActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the ReportActivity.class key; the report navigator is used by this activity
   * alone.
   */
  private static final class ReportActivitySubcomponentFactory implements ReportActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ReportActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ReportActivitySubcomponent create(ReportActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ReportActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the ChangePasswordActivity.class key.
   */
  private static final class ChangePasswordActivitySubcomponentFactory implements ChangePasswordActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChangePasswordActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ChangePasswordActivitySubcomponent create(ChangePasswordActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ChangePasswordActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the PlayActivity.class key; its subcomponent injects no navigator.
   */
  private static final class PlayActivitySubcomponentFactory implements PlayActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PlayActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PlayActivitySubcomponent create(PlayActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PlayActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the LoginActivity.class key.
   */
  private static final class LoginActivitySubcomponentFactory implements LoginActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LoginActivitySubcomponent create(LoginActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LoginActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the RenderActivity.class key.
   */
  private static final class RenderActivitySubcomponentFactory implements RenderActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RenderActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public RenderActivitySubcomponent create(RenderActivity instance) {
      Preconditions.checkNotNull(instance);
      return new RenderActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the MainActivity.class key; its subcomponent adds a MainViewModel to the usual
   * activity members.
   */
  private static final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MainActivitySubcomponent create(MainActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MainActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the VideoActivity.class key.
   */
  private static final class VideoActivitySubcomponentFactory implements VideoActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private VideoActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public VideoActivitySubcomponent create(VideoActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VideoActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the EditActivity.class key.
   */
  private static final class EditActivitySubcomponentFactory implements EditActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private EditActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public EditActivitySubcomponent create(EditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new EditActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Reached through the SplashActivity.class key; the splash navigator goes to this activity only.
   */
  private static final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SplashActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SplashActivitySubcomponent create(SplashActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SplashActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Mutable holder for the three required inputs. The setters may be called in any order and more
   * than once, with the last value winning; build() may also be called more than once, each call
   * making an independent component with its own singletons.
   */
  private static final class Builder implements AppComponent.Builder {
    private ApiModule netModule;
    private DatabaseModule databaseModule;
    private Application application;

    @Override
    public AppComponent build() {
      // The checks run application first, so when several inputs are missing the
      // IllegalStateException names Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      Preconditions.checkBuilderRequirement(netModule, ApiModule.class);
      // The checks above throw IllegalStateException when application, setDatabaseModule or
      // setNetModule was never called, so all three setters are required. The constructor
      // receives a new AppModule in its first slot and the builder's own modules in the others.
      return new AppComponentImpl(new AppModule(), this.databaseModule, this.netModule, application, this.databaseModule, this.netModule);
    }

    @Override
    public Builder application(Application application) {
      // Null is rejected at once with NullPointerException, so build() can only fail for a setter
      // that was never called, not for one called with null.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder setDatabaseModule(DatabaseModule module) {
      // Returning this lets the setters be chained before build().
      databaseModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder setNetModule(ApiModule module) {
      netModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Holds one Provider field per binding. initialize fills all of them exactly once from the
   * constructor, and every subcomponent reads these fields directly through its appComponentImpl
   * reference.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Subcomponent factory providers, one per key of the injector map built in
     * buildInjectorFactoryMap.
     */
    private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

    private Provider<EditActivitySubcomponent.Factory> editActivitySubcomponentFactoryProvider;

    private Provider<VideoActivitySubcomponent.Factory> videoActivitySubcomponentFactoryProvider;

    private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<RenderActivitySubcomponent.Factory> renderActivitySubcomponentFactoryProvider;

    private Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<PlayActivitySubcomponent.Factory> playActivitySubcomponentFactoryProvider;

    private Provider<ChangePasswordActivitySubcomponent.Factory> changePasswordActivitySubcomponentFactoryProvider;

    private Provider<ReportActivitySubcomponent.Factory> reportActivitySubcomponentFactoryProvider;

    private Provider<AnnouncementActivitySubcomponent.Factory> announcementActivitySubcomponentFactoryProvider;

    private Provider<MyVideoActivitySubcomponent.Factory> myVideoActivitySubcomponentFactoryProvider;

    private Provider<EditFragmentSubcomponent.Factory> editFragmentSubcomponentFactoryProvider;

    private Provider<EditLineFragmentSubcomponent.Factory> editLineFragmentSubcomponentFactoryProvider;

    private Provider<VideoListFragmentSubcomponent.Factory> videoListFragmentSubcomponentFactoryProvider;

    private Provider<GuideFragmentSubcomponent.Factory> guideFragmentSubcomponentFactoryProvider;

    private Provider<ProjectFragmentSubcomponent.Factory> projectFragmentSubcomponentFactoryProvider;

    private Provider<ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;

    private Provider<ChooseEffectFragmentSubcomponent.Factory> chooseEffectFragmentSubcomponentFactoryProvider;

    private Provider<LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<RegisterFragmentSubcomponent.Factory> registerFragmentSubcomponentFactoryProvider;

    private Provider<RenderFragmentSubcomponent.Factory> renderFragmentSubcomponentFactoryProvider;

    private Provider<GetMoreCoinDialogSubcomponent.Factory> getMoreCoinDialogSubcomponentFactoryProvider;

    private Provider<AnnouncementListFragmentSubcomponent.Factory> announcementListFragmentSubcomponentFactoryProvider;

    private Provider<AnnouncementDetailFragmentSubcomponent.Factory> announcementDetailFragmentSubcomponentFactoryProvider;

    private Provider<PreviewEffectFragmentSubcomponent.Factory> previewEffectFragmentSubcomponentFactoryProvider;

    private Provider<MyVideoListFragmentSubcomponent.Factory> myVideoListFragmentSubcomponentFactoryProvider;

    private Provider<FcmPushListenerServiceSubcomponent.Factory> fcmPushListenerServiceSubcomponentFactoryProvider;

    /**
     * Navigator providers; each is wrapped in DoubleCheck in initialize, so there is one instance
     * of each navigator type per component.
     */
    private Provider<app.navigation.AppNavigator> mainNavigatorProvider;

    private Provider<RenderNavigator> renderNavigatorProvider;

    private Provider<app.startup.AppNavigator> splashNavigatorProvider;

    /**
     * The three repository providers are unscoped. Local and remote feed repositoryProvider, and
     * the local one is also handed to the OkHttpClient binding.
     */
    private Provider<app.repository3.AppRepository> localDataSourceProvider;

    private Provider<app.repository.AppRepository> remoteDataSourceProvider;

    private Provider<app.repository2.AppRepository> repositoryProvider;

    /**
     * Preference helper providers, each memoized and built from the application Context.
     */
    private Provider<app.prefs.AppPreferences> appPreferenceHelperProvider;

    private Provider<app.prefs.SessionPreferences> sessionPreferenceHelperProvider;

    private Provider<app.prefs.ProjectPreferences> projectPreferenceHelperProvider;

    /**
     * HTTP stack: Retrofit depends on the client, Gson and the ads.AppConfig binding, and the
     * client depends on the logging interceptor.
     */
    private Provider<Retrofit> provideAppRetrofitProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Persistence: the DAO is created from the database, which is created from the application
     * Context.
     */
    private Provider<AppDao> provideXDaoProvider;

    private Provider<XDatabase> provideXDatabaseProvider;

    private Provider<ads.AppConfig> configObfuscatorProvider;

    /**
     * Wraps the Application passed to the builder and is the root of the Context binding.
     */
    private Provider<Application> applicationProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private Provider<EditNavigator> editNavigatorProvider;

    private Provider<VideoNavigator> videoNavigatorProvider;

    private Provider<LoginNavigator> loginNavigatorProvider;

    private Provider<ChangePasswordNavigator> changePasswordNavigatorProvider;

    private Provider<ReportNavigator> reportNavigatorProvider;

    private Provider<AnnouncementNavigator> announcementNavigatorProvider;

    private Provider<MyVideoNavigator> myVideoNavigatorProvider;

    /**
     * Self reference captured by the anonymous providers in initialize, so they pass the
     * component, not the anonymous provider, to each factory.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Only called from Builder.build, after all inputs have been checked non-null.
     */
    private AppComponentImpl(AppModule appModuleParam, DatabaseModule databaseModuleParam,
        ApiModule netModuleParam, Application applicationParam,
        DatabaseModule databaseModuleParam2, ApiModule netModuleParam2) {

      // Every provider field stays null until this returns, so nothing in initialize may call
      // androidInjector() or repository().
      initialize(appModuleParam, databaseModuleParam, netModuleParam, applicationParam, databaseModuleParam2, netModuleParam2);

    }

    /**
     * Builds a new DispatchingAndroidInjector on every call from a freshly built 27-entry class
     * map and an empty string-keyed map. At injection time it looks up the target's runtime class,
     * asks the matching provider for a factory, creates a subcomponent and calls inject on it; a
     * class missing from the map makes inject throw IllegalArgumentException.
     */
    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(buildInjectorFactoryMap(), ImmutableMap.of());
    }

    // The provider bindings are built from the builder-supplied database and net modules.
    private void initialize(final AppModule appModuleParam, final DatabaseModule databaseModuleParam,
        final ApiModule netModuleParam, final Application applicationParam,
        final DatabaseModule databaseModuleParam2, final ApiModule netModuleParam2) {
      // The subcomponent factory providers are plain anonymous classes without memoization: each
      // get() makes a new factory object, which is cheap because it holds only the component
      // reference.
      this.splashActivitySubcomponentFactoryProvider = new Provider<SplashActivitySubcomponent.Factory>() {
        @Override
        public SplashActivitySubcomponent.Factory get() {
          return new SplashActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.editActivitySubcomponentFactoryProvider = new Provider<EditActivitySubcomponent.Factory>() {
        @Override
        public EditActivitySubcomponent.Factory get() {
          return new EditActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.videoActivitySubcomponentFactoryProvider = new Provider<VideoActivitySubcomponent.Factory>() {
        @Override
        public VideoActivitySubcomponent.Factory get() {
          return new VideoActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivitySubcomponent.Factory>() {
        @Override
        public MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.renderActivitySubcomponentFactoryProvider = new Provider<RenderActivitySubcomponent.Factory>() {
        @Override
        public RenderActivitySubcomponent.Factory get() {
          return new RenderActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.loginActivitySubcomponentFactoryProvider = new Provider<LoginActivitySubcomponent.Factory>() {
        @Override
        public LoginActivitySubcomponent.Factory get() {
          return new LoginActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.playActivitySubcomponentFactoryProvider = new Provider<PlayActivitySubcomponent.Factory>() {
        @Override
        public PlayActivitySubcomponent.Factory get() {
          return new PlayActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.changePasswordActivitySubcomponentFactoryProvider = new Provider<ChangePasswordActivitySubcomponent.Factory>() {
        @Override
        public ChangePasswordActivitySubcomponent.Factory get() {
          return new ChangePasswordActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.reportActivitySubcomponentFactoryProvider = new Provider<ReportActivitySubcomponent.Factory>() {
        @Override
        public ReportActivitySubcomponent.Factory get() {
          return new ReportActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.announcementActivitySubcomponentFactoryProvider = new Provider<AnnouncementActivitySubcomponent.Factory>() {
        @Override
        public AnnouncementActivitySubcomponent.Factory get() {
          return new AnnouncementActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.myVideoActivitySubcomponentFactoryProvider = new Provider<MyVideoActivitySubcomponent.Factory>() {
        @Override
        public MyVideoActivitySubcomponent.Factory get() {
          return new MyVideoActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.editFragmentSubcomponentFactoryProvider = new Provider<EditFragmentSubcomponent.Factory>() {
        @Override
        public EditFragmentSubcomponent.Factory get() {
          return new EditFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.editLineFragmentSubcomponentFactoryProvider = new Provider<EditLineFragmentSubcomponent.Factory>() {
        @Override
        public EditLineFragmentSubcomponent.Factory get() {
          return new EditLineFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.videoListFragmentSubcomponentFactoryProvider = new Provider<VideoListFragmentSubcomponent.Factory>() {
        @Override
        public VideoListFragmentSubcomponent.Factory get() {
          return new VideoListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.guideFragmentSubcomponentFactoryProvider = new Provider<GuideFragmentSubcomponent.Factory>() {
        @Override
        public GuideFragmentSubcomponent.Factory get() {
          return new GuideFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.projectFragmentSubcomponentFactoryProvider = new Provider<ProjectFragmentSubcomponent.Factory>() {
        @Override
        public ProjectFragmentSubcomponent.Factory get() {
          return new ProjectFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.profileFragmentSubcomponentFactoryProvider = new Provider<ProfileFragmentSubcomponent.Factory>() {
        @Override
        public ProfileFragmentSubcomponent.Factory get() {
          return new ProfileFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.chooseEffectFragmentSubcomponentFactoryProvider = new Provider<ChooseEffectFragmentSubcomponent.Factory>() {
        @Override
        public ChooseEffectFragmentSubcomponent.Factory get() {
          return new ChooseEffectFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.loginFragmentSubcomponentFactoryProvider = new Provider<LoginFragmentSubcomponent.Factory>() {
        @Override
        public LoginFragmentSubcomponent.Factory get() {
          return new LoginFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.registerFragmentSubcomponentFactoryProvider = new Provider<RegisterFragmentSubcomponent.Factory>() {
        @Override
        public RegisterFragmentSubcomponent.Factory get() {
          return new RegisterFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.renderFragmentSubcomponentFactoryProvider = new Provider<RenderFragmentSubcomponent.Factory>() {
        @Override
        public RenderFragmentSubcomponent.Factory get() {
          return new RenderFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.getMoreCoinDialogSubcomponentFactoryProvider = new Provider<GetMoreCoinDialogSubcomponent.Factory>() {
        @Override
        public GetMoreCoinDialogSubcomponent.Factory get() {
          return new GetMoreCoinDialogSubcomponentFactory(appComponentImpl);
        }
      };
      this.announcementListFragmentSubcomponentFactoryProvider = new Provider<AnnouncementListFragmentSubcomponent.Factory>() {
        @Override
        public AnnouncementListFragmentSubcomponent.Factory get() {
          return new AnnouncementListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.announcementDetailFragmentSubcomponentFactoryProvider = new Provider<AnnouncementDetailFragmentSubcomponent.Factory>() {
        @Override
        public AnnouncementDetailFragmentSubcomponent.Factory get() {
          return new AnnouncementDetailFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.previewEffectFragmentSubcomponentFactoryProvider = new Provider<PreviewEffectFragmentSubcomponent.Factory>() {
        @Override
        public PreviewEffectFragmentSubcomponent.Factory get() {
          return new PreviewEffectFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.myVideoListFragmentSubcomponentFactoryProvider = new Provider<MyVideoListFragmentSubcomponent.Factory>() {
        @Override
        public MyVideoListFragmentSubcomponent.Factory get() {
          return new MyVideoListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // The service factory provider is the last of the 27 assigned here, matching the last key
      // added to the injector map.
      this.fcmPushListenerServiceSubcomponentFactoryProvider = new Provider<FcmPushListenerServiceSubcomponent.Factory>() {
        @Override
        public FcmPushListenerServiceSubcomponent.Factory get() {
          return new FcmPushListenerServiceSubcomponentFactory(appComponentImpl);
        }
      };
      // Nested assignments evaluate innermost first: the Application wrapper, then the Context,
      // the database and finally the DAO, each memoized by DoubleCheck so the first get() builds
      // the object and later calls return it. For example, the first provideXDaoProvider.get()
      // builds the database, which first builds the Context from the stored Application; a second
      // get() touches none of them. The assignments inside the call matter, because the lines
      // below read provideApplicationContextProvider.
      this.provideXDaoProvider = DoubleCheck.provider(DaoFactory.create(databaseModuleParam, this.provideXDatabaseProvider = DoubleCheck.provider(DatabaseFactory.create(databaseModuleParam, this.provideApplicationContextProvider = DoubleCheck.provider(ContextFactory.create(appModuleParam, this.applicationProvider = InstanceFactory.create(applicationParam)))))));
      // The three preference helpers share the one application Context but are separate memoized
      // objects, each created on its first get().
      this.appPreferenceHelperProvider = DoubleCheck.provider(app.prefs.AppPreferencesFactory.create(this.provideApplicationContextProvider));
      this.sessionPreferenceHelperProvider = DoubleCheck.provider(app.prefs.SessionPreferencesFactory.create(this.provideApplicationContextProvider));
      this.projectPreferenceHelperProvider = DoubleCheck.provider(app.prefs.ProjectPreferencesFactory.create(this.provideApplicationContextProvider));
      // Gson is memoized, so the local data source, Retrofit and any later consumer all see one
      // instance.
      this.provideGsonProvider = DoubleCheck.provider(GsonFactory.create(netModuleParam));
      // This provider is not wrapped in DoubleCheck, so every get() builds a new app.repository3.AppRepository.
      // The DAO, preference helpers and Gson inside it are the shared scoped instances. It must
      // stay after Gson and the three preference helpers are assigned, or it would capture null.
      this.localDataSourceProvider = app.repository3.AppRepositoryFactory.create(this.provideXDaoProvider, appPreferenceHelperProvider, sessionPreferenceHelperProvider, projectPreferenceHelperProvider, app.factory.NavigatorFactory.getInstance(), this.provideGsonProvider);
      // The ads.AppConfig binding is memoized and feeds both the logging interceptor and Retrofit,
      // so both read the same config object.
      this.configObfuscatorProvider = DoubleCheck.provider(ads.AppConfigProvider.getInstance());
      // The interceptor is built once, from the ApiModule and that config object.
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(HttpLoggingInterceptorFactory.create(netModuleParam, this.configObfuscatorProvider));
      // The client is memoized but receives the unscoped localDataSourceProvider itself rather
      // than one repository instance, so any get() it makes yields a new
      // app.repository3.AppRepository over the shared DAO and preferences.
      this.provideOkHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(netModuleParam, this.provideLoggingInterceptorProvider, this.localDataSourceProvider));
      // The first get() here builds the interceptor, client and Gson it depends on, then holds the
      // one Retrofit for the component's lifetime.
      this.provideAppRetrofitProvider = DoubleCheck.provider(RetrofitFactory.create(netModuleParam, this.provideOkHttpClientProvider, this.provideGsonProvider, this.configObfuscatorProvider));
      // Unscoped: each get() makes a new app.repository.AppRepository around the one shared Retrofit instance.
      this.remoteDataSourceProvider = app.repository.AppRepositoryFactory.create(this.provideAppRetrofitProvider, VerseMapperFactory.getInstance(), LyricsMapperFactory.getInstance(), CounterMapperFactory.getInstance(), DateItemMapperFactory.getInstance(), TimeStampedMapperFactory.getInstance(), ValueMapperFactory.getInstance(), SongMapperFactory.getInstance(), TagMapperFactory.getInstance());
      // Also unscoped, so each get() yields a new app.repository2.AppRepository with a new local and a new remote
      // data source.
      this.repositoryProvider = app.repository2.AppRepositoryFactory.create(this.localDataSourceProvider, this.remoteDataSourceProvider);
      // The factory is created once and then handed to every screen. It holds the repository
      // provider, not one app.repository2.AppRepository, so how many repositories it creates depends on how often it
      // calls get().
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(SchedulerProviderFactory.getInstance(), this.repositoryProvider));
      // Navigators are memoized per type, so screens that use the same navigator type share the
      // instance; the splash navigator has one user, SplashActivity.
      this.splashNavigatorProvider = DoubleCheck.provider(app.startup.AppNavigatorFactory.getInstance());
      // The edit navigator is shared by EditActivity, EditFragment and EditLineFragment.
      this.editNavigatorProvider = DoubleCheck.provider(EditNavigator_Factory.create());
      // The video navigator is shared by VideoActivity and VideoListFragment.
      this.videoNavigatorProvider = DoubleCheck.provider(VideoNavigator_Factory.create());
      // The main navigator is shared by MainActivity, GuideFragment, ProjectListFragment and
      // ProfileFragment.
      this.mainNavigatorProvider = DoubleCheck.provider(app.navigation.AppNavigatorFactory.getInstance());
      // The render navigator is shared by RenderActivity, ChooseEffectFragment, RenderFragment and
      // EffectPreviewFragment.
      this.renderNavigatorProvider = DoubleCheck.provider(RenderNavigator_Factory.create());
      // The login navigator is shared by LoginActivity, LoginFragment and RegisterFragment.
      this.loginNavigatorProvider = DoubleCheck.provider(LoginNavigator_Factory.create());
      // The change-password and report navigators each have a single user, their own activity.
      this.changePasswordNavigatorProvider = DoubleCheck.provider(ChangePasswordNavigator_Factory.getInstance());
      this.reportNavigatorProvider = DoubleCheck.provider(ReportNavigatorFactory.getInstance());
      // The announcement navigator is shared by AnnouncementActivity and the announcement list and
      // detail fragments.
      this.announcementNavigatorProvider = DoubleCheck.provider(AnnouncementNavigator_Factory.create());
      // The my-video navigator is shared by MyVideoActivity and MyVideoFragment.
      this.myVideoNavigatorProvider = DoubleCheck.provider(MyVideoNavigator_Factory.create());
    }

    /**
     * Direct form of the same binding as localDataSourceProvider. Each call returns a new
     * app.repository3.AppRepository with a new app.factory.XLocalMapper, over the shared DAO, preference helpers and Gson.
     */
    private app.repository3.AppRepository localDataSource() {
      // Calls get() on each scoped provider, so the first call here may open the database and
      // create the preference helpers; later calls reuse them and allocate only the mapper and the
      // repository.
      return new app.repository3.AppRepository(provideXDaoProvider.get(), appPreferenceHelperProvider.get(), sessionPreferenceHelperProvider.get(), projectPreferenceHelperProvider.get(), new app.factory.XLocalMapper(), provideGsonProvider.get());

    }

    /**
     * Each call returns a new app.repository.AppRepository with eight new mappers. Only the Retrofit instance
     * is shared.
     */
    private app.repository.AppRepository remoteDataSource() {
      // Asking for Retrofit builds the whole HTTP chain on first use. The mapper arguments follow
      // the same order as in the remoteDataSourceProvider binding: verse, lyrics, counter, date
      // item, time-stamped, value, song, tag.
      return new app.repository.AppRepository(provideAppRetrofitProvider.get(), new VerseMapper(), new LyricsMapper(), new CounterMapper(), new DateItemMapper(), new TimeStampedMapper(), new ValueMapper(), new SongMapper(), new TagMapper());

    }

    /**
     * Every call builds a complete new app.repository2.AppRepository, including a new local and a new remote data
     * source. So every view model, presenter and service constructed below holds its own
     * app.repository2.AppRepository. None of them is the same object as any app.repository2.AppRepository the ViewModelFactory gets from
     * repositoryProvider.
     */
    private app.repository2.AppRepository repository() {
      // Java evaluates arguments left to right, so the local source is built before the remote
      // one. Injecting MainActivity, GuideFragment and the push service once each yields three
      // app.repository2.AppRepository objects and six data sources, yet still one Retrofit and one
      // database.
      return new app.repository2.AppRepository(localDataSource(), remoteDataSource());

    }

    /**
     * Sets the application's androidInjector field to a new dispatching injector; the application
     * then routes injection requests from its activities, fragments and the service through that
     * injector.
     */
    private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    @Override
    public void inject(DaggerApplication daggerApplication) {
      injectDaggerApplication(daggerApplication);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> buildInjectorFactoryMap(
        ) {
      // Keys are concrete classes and lookup uses the target's runtime class, so a subclass of a
      // listed type is not matched. ImmutableMap.Builder.build throws IllegalArgumentException on
      // a duplicate key, so each class may appear once; the expected size 27 equals the 11
      // activities, 15 fragments and dialogs, and one service added here. The raw Provider casts
      // let each typed factory provider fit the wildcard value type.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(27).
          put(SplashActivity.class, (Provider) this.splashActivitySubcomponentFactoryProvider).
          put(EditActivity.class, (Provider) this.editActivitySubcomponentFactoryProvider).
          put(VideoActivity.class, (Provider) this.videoActivitySubcomponentFactoryProvider).
          put(MainActivity.class, (Provider) this.mainActivitySubcomponentFactoryProvider).
          put(RenderActivity.class, (Provider) this.renderActivitySubcomponentFactoryProvider).
          put(LoginActivity.class, (Provider) this.loginActivitySubcomponentFactoryProvider).
          put(PlayActivity.class, (Provider) this.playActivitySubcomponentFactoryProvider).
          put(ChangePasswordActivity.class, (Provider) this.changePasswordActivitySubcomponentFactoryProvider).
          put(ReportActivity.class, (Provider) this.reportActivitySubcomponentFactoryProvider).
          put(AnnouncementActivity.class, (Provider) this.announcementActivitySubcomponentFactoryProvider).
          put(MyVideoActivity.class, (Provider) this.myVideoActivitySubcomponentFactoryProvider).
          put(EditFragment.class, (Provider) this.editFragmentSubcomponentFactoryProvider).
          put(EditLineFragment.class, (Provider) this.editLineFragmentSubcomponentFactoryProvider).
          put(VideoListFragment.class, (Provider) this.videoListFragmentSubcomponentFactoryProvider).
          put(GuideFragment.class, (Provider) this.guideFragmentSubcomponentFactoryProvider).
          put(ProjectListFragment.class, (Provider) this.projectFragmentSubcomponentFactoryProvider).
          put(ProfileFragment.class, (Provider) this.profileFragmentSubcomponentFactoryProvider).
          put(ChooseEffectFragment.class, (Provider) this.chooseEffectFragmentSubcomponentFactoryProvider).
          put(LoginFragment.class, (Provider) this.loginFragmentSubcomponentFactoryProvider).
          put(RegisterFragment.class, (Provider) this.registerFragmentSubcomponentFactoryProvider).
          put(RenderFragment.class, (Provider) this.renderFragmentSubcomponentFactoryProvider).
          put(GetMoreCoinDialog.class, (Provider) this.getMoreCoinDialogSubcomponentFactoryProvider).
          put(AnnouncementListFragment.class, (Provider) this.announcementListFragmentSubcomponentFactoryProvider).
          put(AnnouncementDetailFragment.class, (Provider) this.announcementDetailFragmentSubcomponentFactoryProvider).
          put(EffectPreviewFragment.class, (Provider) this.previewEffectFragmentSubcomponentFactoryProvider).
          put(MyVideoFragment.class, (Provider) this.myVideoListFragmentSubcomponentFactoryProvider).
          put(FcmPushListenerService.class, (Provider) this.fcmPushListenerServiceSubcomponentFactoryProvider).
          build();
    }
  }

  /**
   * Activity subcomponents set members in the same order: the activity's own android injector,
   * used later for its fragments, then the shared ViewModelFactory, then the screen's navigator.
   */
  private static final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SplashActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SplashActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // A new dispatching injector is built per activity, so two open activities never hold the
      // same injector object, though both maps point at the same component providers.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.androidInjector());
      // The memoized factory: every screen that takes a ViewModelFactory receives this same
      // object.
      BaseActivityInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      SplashInjector.injectNavigator(instance, appComponentImpl.splashNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(SplashActivity instance) {
      injectSplashActivity(instance);
    }
  }

  /**
   * Follows the splash pattern; the edit navigator instance set here is the one the edit fragments
   * also receive.
   */
  private static final class EditActivitySubcomponentImpl implements EditActivitySubcomponent {
    private final EditActivitySubcomponentImpl editActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private EditActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        EditActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    private EditActivity injectEditActivity(EditActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.androidInjector());
      BaseActivityInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      EditActivityInjector.injectNavigator(instance, appComponentImpl.editNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(EditActivity instance) {
      injectEditActivity(instance);
    }
  }

  /**
   * Follows the splash pattern, with the video navigator.
   */
  private static final class VideoActivitySubcomponentImpl implements VideoActivitySubcomponent {
    private final VideoActivitySubcomponentImpl videoActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private VideoActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        VideoActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    private VideoActivity injectVideoActivity(VideoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.androidInjector());
      BaseActivityInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      VideoActivityInjector.injectNavigator(instance, appComponentImpl.videoNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(VideoActivity instance) {
      injectVideoActivity(instance);
    }
  }

  private static final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MainActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // MainActivity keeps this injector and passes fragment injection requests through it.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.androidInjector());
      BaseActivityInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      MainActivityMembersInjector.injectNavigator(instance, appComponentImpl.mainNavigatorProvider.get());
      // Unlike the shared factory, this is a new MainViewModel, with its own app.repository2.AppRepository and
      // SchedulerProvider, on every injection.
      MainActivityMembersInjector.injectViewModel(instance, mainViewModel());
      return instance;
    }

    /**
     * Arguments are repository first, scheduler second. Nothing here is shared with another screen
     * except the scoped objects inside the app.repository2.AppRepository.
     */
    private MainViewModel mainViewModel() {
      // Calling repository() here builds a new local and remote source, so injecting MainActivity
      // twice, for example after the activity is recreated, yields two independent repositories.
      return new MainViewModel(appComponentImpl.repository(), new SchedulerProvider());

    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }
  }

  /**
   * Follows the splash pattern, with the render navigator.
   */
  private static final class RenderActivitySubcomponentImpl implements RenderActivitySubcomponent {
    private final RenderActivitySubcomponentImpl renderActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private RenderActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        RenderActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    private RenderActivity injectRenderActivity(RenderActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.androidInjector());
      BaseActivityInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      RenderActivityInjector.injectNavigator(instance, appComponentImpl.renderNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(RenderActivity instance) {
      injectRenderActivity(instance);
    }
  }

  /**
   * Follows the splash pattern, with the login navigator.
   */
  private static final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private LoginActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        LoginActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.androidInjector());
      BaseActivityInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      LoginActivityInjector.injectNavigator(instance, appComponentImpl.loginNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginActivity instance) {
      injectLoginActivity(instance);
    }
  }

  /**
   * PlayActivity receives only the android injector and the factory.
   */
  private static final class PlayActivitySubcomponentImpl implements PlayActivitySubcomponent {
    private final PlayActivitySubcomponentImpl playActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PlayActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PlayActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    private PlayActivity injectPlayActivity(PlayActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.androidInjector());
      BaseActivityInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(PlayActivity instance) {
      injectPlayActivity(instance);
    }
  }

  private static final class ChangePasswordActivitySubcomponentImpl implements ChangePasswordActivitySubcomponent {
    private final ChangePasswordActivitySubcomponentImpl changePasswordActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ChangePasswordActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ChangePasswordActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.androidInjector());
      BaseActivityInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      // Both ViewModelFactory calls in this method hand over the same memoized object, first
      // through the base activity injector and then through the change-password injector.
      ChangePasswordActivityMembersInjector.injectNavigator(instance, appComponentImpl.changePasswordNavigatorProvider.get());
      ChangePasswordActivityMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ChangePasswordActivity instance) {
      injectChangePasswordActivity(instance);
    }
  }

  /**
   * Follows the splash pattern, with the report navigator.
   */
  private static final class ReportActivitySubcomponentImpl implements ReportActivitySubcomponent {
    private final ReportActivitySubcomponentImpl reportActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ReportActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ReportActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    private ReportActivity injectReportActivity(ReportActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.androidInjector());
      BaseActivityInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      ReportActivityInjector.injectNavigator(instance, appComponentImpl.reportNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(ReportActivity instance) {
      injectReportActivity(instance);
    }
  }

  private static final class AnnouncementActivitySubcomponentImpl implements AnnouncementActivitySubcomponent {
    private final AnnouncementActivitySubcomponentImpl announcementActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AnnouncementActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AnnouncementActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * A new presenter with a new app.repository2.AppRepository on each injection. Here the scheduler comes first and
     * the repository second, the reverse of MainViewModel.
     */
    private AnnouncementViewModel announcementPresenter() {
      // Arguments are repository first, scheduler second, the same order MainViewModel uses.
      return new AnnouncementViewModel(appComponentImpl.repository(), new SchedulerProvider());

    }

    private AnnouncementActivity injectAnnouncementActivity(AnnouncementActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.androidInjector());
      BaseActivityInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      AnnouncementActivityMembersInjector.injectNavigator(instance, appComponentImpl.announcementNavigatorProvider.get());
      // A new FcmNotificationManager per injection; the push service gets a separate one of its
      // own.
      AnnouncementActivityMembersInjector.injectNotificationHelper(instance, new FcmNotificationManager());
      // The presenter is written last, after the navigator and notification helper, and holds a
      // repository distinct from those of the announcement fragments.
      AnnouncementActivityMembersInjector.injectPresenter(instance, announcementPresenter());
      return instance;
    }

    @Override
    public void inject(AnnouncementActivity instance) {
      injectAnnouncementActivity(instance);
    }
  }

  /**
   * Follows the splash pattern, with the my-video navigator.
   */
  private static final class MyVideoActivitySubcomponentImpl implements MyVideoActivitySubcomponent {
    private final MyVideoActivitySubcomponentImpl myVideoActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MyVideoActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MyVideoActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    private MyVideoActivity injectMyVideoActivity(MyVideoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.androidInjector());
      BaseActivityInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      MyVideoActivityInjector.injectNavigator(instance, appComponentImpl.myVideoNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(MyVideoActivity instance) {
      injectMyVideoActivity(instance);
    }
  }

  /**
   * Fragment subcomponents set the fragment's android injector through
   * DaggerFragment_MembersInjector, so the fragment can inject its own children, then the base
   * fragment's factory field and a navigator.
   */
  private static final class EditFragmentSubcomponentImpl implements EditFragmentSubcomponent {
    private final EditFragmentSubcomponentImpl editFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private EditFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, EditFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    private EditFragment injectEditFragment(EditFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.androidInjector());
      BaseFragmentInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      EditorMembersInjector.injectNavigator(instance, appComponentImpl.editNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(EditFragment instance) {
      injectEditFragment(instance);
    }
  }

  private static final class EditLineFragmentSubcomponentImpl implements EditLineFragmentSubcomponent {
    private final EditLineFragmentSubcomponentImpl editLineFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private EditLineFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        EditLineFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    private EditLineFragment injectEditLineFragment(EditLineFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.androidInjector());
      BaseFragmentInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      // The edit navigator reaches this fragment through EditLineModule rather than a dedicated
      // injector class.
      app.subtitle.editor.EditLineModule.injectNavigator(instance, appComponentImpl.editNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(EditLineFragment instance) {
      injectEditLineFragment(instance);
    }
  }

  private static final class VideoListFragmentSubcomponentImpl implements VideoListFragmentSubcomponent {
    private final VideoListFragmentSubcomponentImpl videoListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private VideoListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        VideoListFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    private VideoListFragment injectVideoListFragment(VideoListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.androidInjector());
      BaseFragmentInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      // Same video navigator instance as VideoActivity holds.
      videolist.VideoListModule.injectNavigator(instance, appComponentImpl.videoNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(VideoListFragment instance) {
      injectVideoListFragment(instance);
    }
  }

  private static final class GuideFragmentSubcomponentImpl implements GuideFragmentSubcomponent {
    private final GuideFragmentSubcomponentImpl guideFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GuideFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GuideFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Returns a new DotGuideViewModel, with its own app.repository2.AppRepository and SchedulerProvider, on each
     * call.
     */
    private DotGuideViewModel guidePresenter() {
      // Scheduler first and repository second, the reverse of the other view models built in this
      // component.
      return new DotGuideViewModel(new SchedulerProvider(), appComponentImpl.repository());

    }

    private GuideFragment injectGuideFragment(GuideFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.androidInjector());
      BaseFragmentInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      // The guide fragment receives the main navigator instance, and then its own
      // DotGuideViewModel.
      app.viewmodel.ActivityMembersInjector.injectNavigator(instance, appComponentImpl.mainNavigatorProvider.get());
      app.viewmodel.ActivityMembersInjector.injectViewModel(instance, guidePresenter());
      return instance;
    }

    @Override
    public void inject(GuideFragment instance) {
      injectGuideFragment(instance);
    }
  }

  private static final class ProjectFragmentSubcomponentImpl implements ProjectFragmentSubcomponent {
    private final ProjectFragmentSubcomponentImpl projectFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ProjectFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ProjectListFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    private ProjectListFragment injectProjectFragment(ProjectListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.androidInjector());
      BaseFragmentInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      // Same main navigator instance as MainActivity and the profile fragment.
      projectui.ComponentInjector.injectNavigator(instance, appComponentImpl.mainNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(ProjectListFragment instance) {
      injectProjectFragment(instance);
    }
  }

  private static final class ProfileFragmentSubcomponentImpl implements ProfileFragmentSubcomponent {
    private final ProfileFragmentSubcomponentImpl profileFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ProfileFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ProfileFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.androidInjector());
      BaseFragmentInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      // Same main navigator instance as MainActivity.
      ProfileInjector.injectNavigator(instance, appComponentImpl.mainNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(ProfileFragment instance) {
      injectProfileFragment(instance);
    }
  }

  private static final class ChooseEffectFragmentSubcomponentImpl implements ChooseEffectFragmentSubcomponent {
    private final ChooseEffectFragmentSubcomponentImpl chooseEffectFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ChooseEffectFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ChooseEffectFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    private ChooseEffectFragment injectChooseEffectFragment(ChooseEffectFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.androidInjector());
      BaseFragmentInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      // The effect chooser navigates with the render navigator shared with RenderActivity.
      effects.FragmentInjector.injectNavigator(instance, appComponentImpl.renderNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(ChooseEffectFragment instance) {
      injectChooseEffectFragment(instance);
    }
  }

  private static final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
    private final LoginFragmentSubcomponentImpl loginFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private LoginFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, LoginFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.androidInjector());
      BaseFragmentInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      // The login screen's fragment shares LoginActivity's navigator.
      LoginFragmentInjector.injectNavigator(instance, appComponentImpl.loginNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginFragment instance) {
      injectLoginFragment(instance);
    }
  }

  private static final class RegisterFragmentSubcomponentImpl implements RegisterFragmentSubcomponent {
    private final RegisterFragmentSubcomponentImpl registerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private RegisterFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        RegisterFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.androidInjector());
      BaseFragmentInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      // Registration uses the same LoginNavigator as the login fragment, so navigation state kept
      // in that object is common to both.
      RegisterInjector.injectNavigator(instance, appComponentImpl.loginNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(RegisterFragment instance) {
      injectRegisterFragment(instance);
    }
  }

  private static final class RenderFragmentSubcomponentImpl implements RenderFragmentSubcomponent {
    private final RenderFragmentSubcomponentImpl renderFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private RenderFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        RenderFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    private RenderFragment injectRenderFragment(RenderFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.androidInjector());
      BaseFragmentInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      // Same render navigator as RenderActivity and the effect screens.
      app.render.RenderFragmentModule.injectNavigator(instance, appComponentImpl.renderNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(RenderFragment instance) {
      injectRenderFragment(instance);
    }
  }

  private static final class GetMoreCoinDialogSubcomponentImpl implements GetMoreCoinDialogSubcomponent {
    private final GetMoreCoinDialogSubcomponentImpl getMoreCoinDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GetMoreCoinDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        GetMoreCoinDialog instance) {
      this.appComponentImpl = appComponentImpl;
    }

    private GetMoreCoinDialog injectGetMoreCoinDialog(GetMoreCoinDialog instance) {
      // Only the view model factory is injected; no android injector and no navigator are set on
      // the dialog.
      app.billing.ViewModelFactoryInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(GetMoreCoinDialog instance) {
      injectGetMoreCoinDialog(instance);
    }
  }

  private static final class AnnouncementListFragmentSubcomponentImpl implements AnnouncementListFragmentSubcomponent {
    private final AnnouncementListFragmentSubcomponentImpl announcementListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AnnouncementListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AnnouncementListFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Returns a new AnnouncementViewModel, with its own app.repository2.AppRepository, on each call.
     */
    private AnnouncementViewModel announcementListPresenter() {
      // Arguments are repository first, scheduler second, as in the activity's presenter.
      return new AnnouncementViewModel(appComponentImpl.repository(), new SchedulerProvider());

    }

    private AnnouncementListFragment injectAnnouncementListFragment(
        AnnouncementListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.androidInjector());
      BaseFragmentInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      // Each list fragment gets its own AnnouncementViewModel, not the one held by
      // AnnouncementActivity or the detail fragment; the view model is set before the navigator
      // here.
      AnnouncementListFragmentInjector.injectViewModel(instance, announcementListPresenter());
      AnnouncementListFragmentInjector.injectNavigator(instance, appComponentImpl.announcementNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(AnnouncementListFragment instance) {
      injectAnnouncementListFragment(instance);
    }
  }

  private static final class AnnouncementDetailFragmentSubcomponentImpl implements AnnouncementDetailFragmentSubcomponent {
    private final AnnouncementDetailFragmentSubcomponentImpl announcementDetailFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AnnouncementDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AnnouncementDetailFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Returns a new presenter, with its own app.repository2.AppRepository, on each call.
     */
    private AnnouncementDetailViewModel announcementDetailPresenter() {
      // Built with repository first and scheduler second, each call with its own repository.
      return new AnnouncementDetailViewModel(appComponentImpl.repository(), new SchedulerProvider());

    }

    private AnnouncementDetailFragment injectAnnouncementDetailFragment(
        AnnouncementDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.androidInjector());
      BaseFragmentInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      // A new detail view model for each injected fragment, followed by the shared announcement
      // navigator.
      AnnouncementDetailFragmentInjector.injectViewModel(instance, announcementDetailPresenter());
      AnnouncementDetailFragmentInjector.injectNavigator(instance, appComponentImpl.announcementNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(AnnouncementDetailFragment instance) {
      injectAnnouncementDetailFragment(instance);
    }
  }

  private static final class PreviewEffectFragmentSubcomponentImpl implements PreviewEffectFragmentSubcomponent {
    private final PreviewEffectFragmentSubcomponentImpl previewEffectFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PreviewEffectFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        EffectPreviewFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    private EffectPreviewFragment injectEffectPreviewFragment(EffectPreviewFragment instance) {
      // The navigator is set before the factory, and no android injector is injected into this
      // fragment.
      EffectPreviewInjector.injectNavigator(instance, appComponentImpl.renderNavigatorProvider.get());
      EffectPreviewInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(EffectPreviewFragment instance) {
      injectEffectPreviewFragment(instance);
    }
  }

  private static final class MyVideoListFragmentSubcomponentImpl implements MyVideoListFragmentSubcomponent {
    private final MyVideoListFragmentSubcomponentImpl myVideoListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MyVideoListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MyVideoFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    private MyVideoFragment injectMyVideoFragment(MyVideoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.androidInjector());
      BaseFragmentInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      // The fragment shares its navigator with MyVideoActivity through MyVideoFragmentModule.
      myvideo.MyVideoFragmentModule.injectNavigator(instance, appComponentImpl.myVideoNavigatorProvider.get());
      return instance;
    }

    @Override
    public void inject(MyVideoFragment instance) {
      injectMyVideoFragment(instance);
    }
  }

  /**
   * The service gets no ViewModelFactory and no android injector. Each injection gives it a new
   * SchedulerProvider, a new app.repository2.AppRepository and a new NotificationHelper.
   */
  private static final class FcmPushListenerServiceSubcomponentImpl implements FcmPushListenerServiceSubcomponent {
    private final FcmPushListenerServiceSubcomponentImpl fcmPushListenerServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FcmPushListenerServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        FcmPushListenerService instance) {
      this.appComponentImpl = appComponentImpl;
    }

    private FcmPushListenerService injectFcmPushListenerService(FcmPushListenerService instance) {
      FcmPushListenerServiceMembersInjector.injectSchedulerProvider(instance, new SchedulerProvider());
      // A full new app.repository2.AppRepository, separate from any held by the screens.
      FcmPushListenerServiceMembersInjector.injectRepository(instance, appComponentImpl.repository());
      FcmPushListenerServiceMembersInjector.injectNotificationHelper(instance, new FcmNotificationManager());
      return instance;
    }

    @Override
    public void inject(FcmPushListenerService instance) {
      // Reached from the FcmPushListenerService.class key of the application's dispatching
      // injector.
      injectFcmPushListenerService(instance);
    }
  }
}
