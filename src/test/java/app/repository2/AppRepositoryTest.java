/*
 * Builds the data layer by hand from ApiModule's providers. A local repository sits over the
 * preference stores and is handed to the HTTP client's setup. Retrofit is pointed at a server
 * started with ApiServer.start(0). A remote repository uses its mappers, and a combined repository
 * joins local and remote. Tests register and log in, then check that later calls ride on the kept
 * session and that login writes the user id and cookie into the session preferences.
 */
package app.repository2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.factory.XLocalMapper;
import app.mapper.CounterMapper;
import app.mapper.DateItemMapper;
import app.mapper.LyricsMapper;
import app.mapper.SongMapper;
import app.mapper.TagMapper;
import app.mapper.TimeStampedMapper;
import app.mapper.ValueMapper;
import app.mapper.VerseMapper;
import app.model.Profile;
import app.prefs.AppPreferences;
import app.prefs.ProjectPreferences;
import app.prefs.SessionPreferences;
import app.request.RequestRegister;
import ads.AppConfig;
import di.ApiModule;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import server.ApiServer;

/** The data layer as di/ApiModule joins it, against the backend stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class AppRepositoryTest {
    private ApiServer server;
    private SessionPreferences session;
    private app.repository.AppRepository remote;
    private AppRepository repository;

    @Before
    public void setUp() {
        server = ApiServer.start(0);
        // Set before any of the module's providers run below; tearDown clears it so the address
        // does not carry into other tests.
        System.setProperty("ridsub.baseUrl", server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        ApiModule module = new ApiModule();
        Gson gson = module.provideGson();
        session = new SessionPreferences(context);
        app.repository3.AppRepository local = new app.repository3.AppRepository(null, new AppPreferences(context),
                session, new ProjectPreferences(context), new XLocalMapper(), gson);
        AppConfig config = new AppConfig();
        Retrofit retrofit = module.provideRetrofit(
                module.provideOkHttpClient(module.provideLoggingInterceptor(config), local), gson, config);
        remote = new app.repository.AppRepository(retrofit, new VerseMapper(), new LyricsMapper(), new CounterMapper(),
                new DateItemMapper(), new TimeStampedMapper(), new ValueMapper(), new SongMapper(), new TagMapper());
        repository = new AppRepository(local, remote);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("ridsub.baseUrl");
    }

    @Test
    public void registerLoginAndReadProfileWithTheKeptCookie() {
        // The blocking calls run register, login and getProfile to completion in order on the test
        // thread; getProfile sends no credentials itself, so the matching ids show the login's
        // session was reused.
        remote.register(new RequestRegister("anna", "anna@example.org", "secret1")).blockingAwait();
        Profile login = remote.login("anna", "secret1").blockingGet();
        Profile profile = remote.getProfile().blockingGet();
        assertEquals("anna", profile.getUsername());
        assertEquals(login.getId(), profile.getId());
    }

    @Test
    public void loginStoresTheUserIdAndTheSessionCookie() {
        remote.register(new RequestRegister("ben", "ben@example.org", "secret2")).blockingAwait();
        // This is the combined repository's login, not remote's, so it writes USER_ID and
        // PREF_COOKIES into the session; the defaults of -1 and the empty string make a missing
        // value fail the checks.
        repository.login("ben", "secret2").blockingAwait();
        Profile profile = remote.getProfile().blockingGet();
        assertEquals(profile.getId(), session.getInt("USER_ID", -1));
        assertTrue(session.getString("PREF_COOKIES", "").startsWith("sid="));
        assertTrue(repository.hasSavedCookies().blockingGet());
    }
}
