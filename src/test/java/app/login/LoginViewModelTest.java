package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ads.AppConfig;
import ads.SchedulerProvider;
import app.factory.XLocalMapper;
import app.mapper.CounterMapper;
import app.mapper.DateItemMapper;
import app.mapper.LyricsMapper;
import app.mapper.SongMapper;
import app.mapper.TagMapper;
import app.mapper.TimeStampedMapper;
import app.mapper.ValueMapper;
import app.mapper.VerseMapper;
import app.prefs.AppPreferences;
import app.prefs.ProjectPreferences;
import app.prefs.SessionPreferences;
import app.repository2.AppRepository;
import di.ApiModule;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import resource.Resource;
import retrofit2.Retrofit;
import server.ApiServer;
import viewmodel.ViewModelFactory;

/** LoginViewModel.login as the login screen drives it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {
    private ApiServer server;
    private AppRepository repository;
    private LoginViewModel viewModel;
    private final List<Resource<Void>> events = new ArrayList<>();

    @Before
    public void setUp() {
        // The IO and main-thread schedulers run the work on the test's (main) thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = ApiServer.start(0);
        System.setProperty("ridsub.baseUrl", server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        ApiModule module = new ApiModule();
        Gson gson = module.provideGson();
        app.repository3.AppRepository local = new app.repository3.AppRepository(null, new AppPreferences(context),
                new SessionPreferences(context), new ProjectPreferences(context), new XLocalMapper(), gson);
        AppConfig config = new AppConfig();
        Retrofit retrofit = module.provideRetrofit(
                module.provideOkHttpClient(module.provideLoggingInterceptor(config), local), gson, config);
        app.repository.AppRepository remote = new app.repository.AppRepository(retrofit, new VerseMapper(),
                new LyricsMapper(), new CounterMapper(), new DateItemMapper(), new TimeStampedMapper(),
                new ValueMapper(), new SongMapper(), new TagMapper());
        repository = new AppRepository(local, remote);
        viewModel = new ViewModelFactory(new SchedulerProvider(), repository).create(LoginViewModel.class);
        ScreenOwner screen = new ScreenOwner();
        screen.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        viewModel.getLoginEvent().observe(screen, events::add);
    }

    /** Stands in for the login fragment as the lifecycle owner of the observer. */
    private static final class ScreenOwner implements LifecycleOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("ridsub.baseUrl");
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void wrongPasswordEndsInAnError() {
        viewModel.login("demo", "not-the-password");
        assertEquals(2, events.size());
        assertEquals(0, events.get(0).getStatus());
        assertEquals(2, events.get(1).getStatus());
        assertNotNull(events.get(1).getError());
    }

    @Test
    public void rightPasswordEndsInSuccessWithTheProfile() {
        viewModel.login("demo", "demo1234");
        assertEquals(2, events.size());
        assertEquals(0, events.get(0).getStatus());
        assertEquals(3, events.get(1).getStatus());
        assertEquals("demo", repository.getRemoteProfile().blockingGet().getUsername());
    }
}
