// Stands in for com.luajava.LuaStateFactory (not served); hands on to LuaJ: a new state holds
// LuaJ's standard globals (JsePlatform), libraries already open.
package com.luajava;

import org.luaj.vm2.lib.jse.JsePlatform;

public final class LuaStateFactory {
    private LuaStateFactory() {
    }

    public static LuaState newLuaState() {
        return new LuaState(JsePlatform.standardGlobals());
    }
}
