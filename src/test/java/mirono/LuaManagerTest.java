package mirono;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.Effect;
import app.model.LyricLine;
import app.model.Project;
import app.model.SubtitleItem;
import app.model.Syllable;
import com.luajava.LuaState;
import kotlin.collections.CollectionsKt;

/** test.lua's read_file on an .ass written as SubtitleEffectViewModel.prepareSubtitleFile writes it. */
@RunWith(RobolectricTestRunner.class)
public class LuaManagerTest {

    @Test
    public void readFileWritesDialogueLinesWithTheEffectColours() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LuaManager manager = LuaManager.getInstance();
        manager.init(context);
        // The Lua assets go to getLuaDir() as SetupViewModel copies them.
        for (String name : context.getAssets().list("lua")) {
            try (InputStream in = context.getAssets().open("lua/" + name)) {
                Files.copy(in, new File(manager.getLuaDir(), name).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }

        LyricLine line = new LyricLine(1480, 2500, "Hello world", null,
                new ArrayList<>(Arrays.asList(new Syllable(0, "Hel"), new Syllable(400, "lo "), new Syllable(600, "world"))));
        Project project = new Project("1", "", "Test", "", 1920, 1080,
                new ArrayList<>(Arrays.asList(new SubtitleItem())), new ArrayList<>(Arrays.asList(line)), 0L);
        List<Effect.ItemViewState> colors = Arrays.asList(
                new Effect.ItemViewState("color1", "Text", "#FFFFFF", "#112233"),
                new Effect.ItemViewState("color2", "Outline", "#000000", "#000000"));
        Effect effect = new Effect(3, "Neon Glow", "", "Comment: 0,0:00:00.00,0:00:00.00,Default,,0,0,0,template syl,{\\1c!color1!\\3c!color2!\\bord4\\blur3}",
                0, Effect.EffectType.SYL, "", false, colors, true);

        File ass = File.createTempFile("subtitle", ".ass");
        OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(ass));
        writer.append(project.toAssText(effect.getType())
                + "Comment: 0,0:00:00.00,0:00:00.00,Default,,0,0,0,code once, yres = 1080 xres = 1920 \n"
                + "Comment: 0,0:00:00.00,0:00:00.00,Default,,0,0,0,code once,"
                + CollectionsKt.joinToString(colors, " ", "", "", -1, "...", null) + " \n"
                + effect.getContent());
        writer.close();

        LuaState L = manager.initLua(context, message -> {
            throw new AssertionError(message);
        });
        manager.appendLuaDir(L, manager.getLuaDir());
        manager.doFile(L, manager.getLuaDir() + "/test.lua");
        manager.runFuncRidSub(L, "read_file", ass.getAbsolutePath());
        L.close();

        String written = new String(Files.readAllBytes(ass.toPath()), "UTF-8");
        assertTrue(written, written.contains(
                "Dialogue: 0,0:00:01.48,0:00:01.88,Default,,0,0,0,fx,{\\1c&332211&\\3c&000000&\\bord4\\blur3}Hel\n"));
        assertTrue(written, written.contains("{\\1c&332211&\\3c&000000&\\bord4\\blur3}world\n"));
    }
}
