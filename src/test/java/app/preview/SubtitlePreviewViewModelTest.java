package app.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import ads.AppConfig;
import ads.MediaStorage;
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
import app.model.Effect;
import app.prefs.AppPreferences;
import app.prefs.ProjectPreferences;
import app.prefs.SessionPreferences;
import app.repository2.AppRepository;
import com.google.gson.Gson;
import di.ApiModule;
import mirono.LuaManager;
import resource.EventLiveData;
import resource.RenderResult;
import resource.Resource;
import server.ApiServer;

/**
 * The preview of an effect from the server stand-in: the view model writes its .ass with the chosen
 * colours, test.lua's read_file writes the Dialogue lines back, and FFmpeg burns them in.
 */
@RunWith(RobolectricTestRunner.class)
public class SubtitlePreviewViewModelTest {

    @Test
    public void previewWritesTheChosenColourIntoTheDialogueLines() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty("ridsub.baseUrl", server.baseUrl());
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The assets as SetupViewModel copies them: the Lua scripts and the preview videos.
            LuaManager.getInstance().init(context);
            copyAssets(context, "lua", new File(LuaManager.getInstance().getLuaDir()));
            copyAssets(context, "preview", MediaStorage.INSTANCE.getOrCreateFolder(context, "preview"));

            SubtitlePreviewViewModel viewModel = new SubtitlePreviewViewModel(new SchedulerProvider(), repository(context));
            viewModel.initColorPreviews(context);
            viewModel.fetchEffect(3);
            Effect effect = await(viewModel.getFetchEffect()).getData();
            List<Effect.ItemViewState> colors = effect.getColor();
            colors.get(0).setCurrentColor("#112233");

            viewModel.renderVideo(context, colors);
            Resource<RenderResult> rendered = await(viewModel.getRenderVideo());

            assertEquals(String.valueOf(rendered.getError()), 3, rendered.getData().getState());
            File[] subtitles = MediaStorage.INSTANCE.getOrCreateFolder(context, "resource")
                    .listFiles((dir, name) -> name.startsWith("preview_subtitle_"));
            String written = new String(Files.readAllBytes(subtitles[0].toPath()), "UTF-8");
            assertTrue(written, written.contains("Dialogue: 0,0:00:01.48,0:00:01.84,Default,,0,0,0,fx,{\\1c&332211&"));
            assertTrue(new File(String.valueOf(rendered.getData().getOutputPath())).length() > 0);
        } finally {
            server.stop();
            System.clearProperty("ridsub.baseUrl");
        }
    }

    private static AppRepository repository(Context context) {
        ApiModule module = new ApiModule();
        Gson gson = module.provideGson();
        app.repository3.AppRepository local = new app.repository3.AppRepository(null, new AppPreferences(context),
                new SessionPreferences(context), new ProjectPreferences(context), new XLocalMapper(), gson);
        AppConfig config = new AppConfig();
        app.repository.AppRepository remote = new app.repository.AppRepository(
                module.provideRetrofit(module.provideOkHttpClient(module.provideLoggingInterceptor(config), local), gson, config),
                new VerseMapper(), new LyricsMapper(), new CounterMapper(), new DateItemMapper(), new TimeStampedMapper(),
                new ValueMapper(), new SongMapper(), new TagMapper());
        return new AppRepository(local, remote);
    }

    private static void copyAssets(Context context, String folder, File to) throws Exception {
        for (String name : context.getAssets().list(folder)) {
            try (InputStream in = context.getAssets().open(folder + "/" + name)) {
                Files.copy(in, new File(to, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Runs the main looper until the work ends in an error or a last value (a render: its done state). */
    private static <T> Resource<T> await(EventLiveData<T> liveData) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Resource<T> value = liveData.getValue();
            if (value != null && (value.getStatus() == 2 || value.getStatus() == 1
                    && !(value.getData() instanceof RenderResult && ((RenderResult) value.getData()).getState() != 3))) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no result: " + liveData.getValue());
    }
}
