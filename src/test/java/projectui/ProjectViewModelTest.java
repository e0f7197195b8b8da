package projectui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AppConfig;
import ads.SchedulerProvider;
import app.mapper.CounterMapper;
import app.mapper.DateItemMapper;
import app.mapper.LyricsMapper;
import app.mapper.SongMapper;
import app.mapper.TagMapper;
import app.mapper.TimeStampedMapper;
import app.mapper.ValueMapper;
import app.mapper.VerseMapper;
import app.factory.XLocalMapper;
import app.model.Project;
import app.prefs.AppPreferences;
import app.prefs.ProjectPreferences;
import app.prefs.SessionPreferences;
import app.repository2.AppRepository;
import di.ApiModule;
import resource.Resource;
import retrofit2.Retrofit;

/** The project list: saved projects come back newest first, after the storage permission request. */
@RunWith(RobolectricTestRunner.class)
public class ProjectViewModelTest {

    @Test
    public void listsSavedProjectsNewestFirstAndARenamedOneMovesToTheTop() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES");
        TedPermissionProvider.context = app; // what the library's provider sets when the app starts
        ApiModule module = new ApiModule();
        Gson gson = module.provideGson();
        app.repository3.AppRepository local = new app.repository3.AppRepository(null, new AppPreferences(app),
                new SessionPreferences(app), new ProjectPreferences(app), new XLocalMapper(), gson);
        AppConfig config = new AppConfig();
        Retrofit retrofit = module.provideRetrofit(
                module.provideOkHttpClient(module.provideLoggingInterceptor(config), local), gson, config);
        AppRepository repository = new AppRepository(local, new app.repository.AppRepository(retrofit, new VerseMapper(),
                new LyricsMapper(), new CounterMapper(), new DateItemMapper(), new TimeStampedMapper(), new ValueMapper(),
                new SongMapper(), new TagMapper()));
        repository.saveProjectAndFetchAll(project("1", "Oldest", 100)).blockingGet();
        repository.saveProjectAndFetchAll(project("2", "Newest", 300)).blockingGet();
        repository.saveProjectAndFetchAll(project("3", "Middle", 200)).blockingGet();

        ProjectViewModel viewModel = new ProjectViewModel(new SchedulerProvider(), repository);
        viewModel.requestProjects(app);
        // The request opens TedPermissionActivity, which finds the permissions granted.
        Intent request = await(() -> shadowOf(app).getNextStartedActivity());
        Robolectric.buildActivity(TedPermissionActivity.class, request).setup();
        List<Project> projects = await(() -> loaded(viewModel));
        assertEquals(Arrays.asList("Newest", "Middle", "Oldest"), titles(projects));

        viewModel.renameProject(projects.get(2), "Renamed");
        List<Project> renamed = await(() -> loaded(viewModel) != projects ? loaded(viewModel) : null);
        assertEquals(Arrays.asList("Renamed", "Newest", "Middle"), titles(renamed));
    }

    private static Project project(String id, String title, long lastModified) {
        return new Project(id, "content://media/external/video/media/" + id, title, "", 64, 64,
                new ArrayList<>(), new ArrayList<>(), lastModified);
    }

    private static List<Project> loaded(ProjectViewModel viewModel) {
        Resource<List<Project>> state = viewModel.getFetchProjectEvent().getValue();
        return state != null && state.getStatus() == 1 ? state.getData() : null;
    }

    private static List<String> titles(List<Project> projects) {
        List<String> titles = new ArrayList<>();
        for (Project project : projects) titles.add(project.getTitle());
        return titles;
    }

    /** Runs the main looper until the value turns up (the view model works on the io scheduler). */
    private static <T> T await(Supplier<T> value) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) return result;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
