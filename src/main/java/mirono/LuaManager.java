package mirono;

import android.content.Context;

import com.luajava.LuaException;
import com.luajava.LuaState;
import com.luajava.LuaStateFactory;

import java.util.ArrayList;
import java.util.List;

import mirono.callback.LuaLogger;
import mirono.common.LuaFileUtils;
import mirono.model.LuaFont;

/**
 * Runs the karaoke effects' Lua scripts and keeps what they read: the fonts known to the app.
 * Script errors go to the LuaLogger given to initLua.
 */
public class LuaManager {
    private static final LuaManager INSTANCE = new LuaManager();

    private List<LuaFont> lastCacheFont = new ArrayList<>();
    private Context context;
    private LuaLogger luaLogger;

    public static LuaManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getLuaDir() {
        return LuaFileUtils.getMiroNoDir();
    }

    public List<LuaFont> getLastCacheFont() {
        return lastCacheFont;
    }

    public void setLastCacheFont(List<LuaFont> lastCacheFont) {
        this.lastCacheFont = lastCacheFont;
    }

    /**
     * A new state with the standard libraries, print_error (LuaPrintError) and LuaGetWidth, whose
     * static getWidthText Lua calls as LuaGetWidth.getWidthText(text, fontName, typeFace, size).
     */
    public LuaState initLua(Context context, LuaLogger luaLogger) {
        this.luaLogger = luaLogger;
        LuaState L = LuaStateFactory.newLuaState();
        try {
            new LuaPrintError(L, luaLogger).register("print_error");
        } catch (LuaException e) {
            luaLogger.log(e.getMessage());
        }
        L.pushJavaObject(LuaGetWidth.class);
        L.setGlobal("LuaGetWidth");
        return L;
    }

    // Puts dir/?.lua in front of package.path, so require finds the scripts there.
    public void appendLuaDir(LuaState L, String dir) {
        L.getGlobal("package");
        L.getField(-1, "path");
        String path = L.toString(-1);
        L.pop(1);
        L.pushString(dir + "/?.lua;" + path);
        L.setField(-2, "path");
        L.pop(1);
    }

    public void doFile(LuaState L, String filePath) {
        if (L.LdoFile(filePath) != 0) {
            String error = L.toString(-1);
            L.pop(1);
            luaLogger.log(error);
        }
    }

    // Calls the global function func with arg, as in read_file(pathSub).
    public void runFuncRidSub(LuaState L, String func, String arg) {
        L.getGlobal(func);
        L.pushString(arg);
        if (L.pcall(1, 0, 0) != 0) {
            String error = L.toString(-1);
            L.pop(1);
            luaLogger.log(error);
        }
    }
}
