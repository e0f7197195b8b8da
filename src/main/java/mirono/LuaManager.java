package mirono;

import java.util.ArrayList;
import java.util.List;

import mirono.model.LuaFont;

/**
 * Runs the karaoke effects' Lua scripts and keeps what they read: the fonts known to the app.
 */
public class LuaManager {
    private static final LuaManager INSTANCE = new LuaManager();

    private List<LuaFont> lastCacheFont = new ArrayList<>();

    public static LuaManager getInstance() {
        return INSTANCE;
    }

    public List<LuaFont> getLastCacheFont() {
        return lastCacheFont;
    }

    public void setLastCacheFont(List<LuaFont> lastCacheFont) {
        this.lastCacheFont = lastCacheFont;
    }
}
