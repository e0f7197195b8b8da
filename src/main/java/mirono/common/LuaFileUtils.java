/*
 * Resolves the working directory named by APP_DIR, under external app storage when it is mounted
 * and otherwise under internal files, using the context held by LuaManager.
 */
package mirono.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import mirono.LuaManager;

import java.io.File;

public class LuaFileUtils {
	
	private final static String APP_DIR = "LLLLLua";
	private static final Bitmap.Config CONFIG = Bitmap.Config.RGB_565;

	public static String getMiroNoDir() {
		File luaFile;
		if (sdCardAvaible())
			luaFile = getContext().getExternalFilesDir(APP_DIR);
		else
			luaFile = new File(getContext().getFilesDir(), APP_DIR);
		// Creates the directory and any missing parents before returning its absolute path.
		luaFile.mkdirs();
		return luaFile.getAbsolutePath();
	}

	private static Context getContext() {
		return LuaManager.getInstance().getContext();
	}

	public static boolean sdCardAvaible() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
