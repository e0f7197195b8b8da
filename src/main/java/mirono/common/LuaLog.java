package mirono.common;

import android.util.Log;

/**
 * Writes the Lua engine's messages to the Android log.
 */
public class LuaLog {
    private static final String TAG = "LuaLog";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
