package mirono;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads the libraries the Lua scripts may use from the libs folder of the Lua directory: dex, jar
 * and apk files each through a LuaDexClassLoader, native .so files listed by name and path.
 */
public class LuaDexLoader {
    private final ArrayList<ClassLoader> classLoaders = new ArrayList<>();
    private final HashMap<String, String> librarys = new HashMap<>();

    public void loadLibs() {
        File[] libs = new File(LuaManager.getInstance().getLuaDir(), "libs").listFiles();
        if (libs == null) {
            return;
        }
        Context context = LuaManager.getInstance().getContext();
        String odexDir = context.getDir("odex", Context.MODE_PRIVATE).getAbsolutePath();
        for (File lib : libs) {
            String name = lib.getName();
            if (name.endsWith(".so")) {
                librarys.put(name.substring(0, name.length() - 3), lib.getAbsolutePath());
            } else if (name.endsWith(".dex") || name.endsWith(".jar") || name.endsWith(".apk")) {
                classLoaders.add(new LuaDexClassLoader(lib.getAbsolutePath(), odexDir, null, context.getClassLoader()));
            }
        }
    }

    public ArrayList<ClassLoader> getClassLoaders() {
        return classLoaders;
    }

    public HashMap<String, String> getLibrarys() {
        return librarys;
    }
}
