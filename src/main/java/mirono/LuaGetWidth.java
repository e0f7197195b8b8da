/*
 * Measures a string's width with an Android Paint for a font looked up by name in LuaManager's
 * last font cache, falling back to a fixed Arial entry. It returns the width, size and font
 * metrics as one space-separated string.
 */
package mirono;

import android.graphics.Paint;
import android.graphics.Typeface;

import mirono.model.LuaFont;

/**
 * 获取文本宽度的工具类
 * 
 */
public class LuaGetWidth {

	private static LuaFont getLuaFontFromName(String name) {
		LuaFont fontLua = null;
		for (LuaFont data : LuaManager.getInstance().getLastCacheFont()) {
			if (data.getName().equals(name)) {
				fontLua = data;
				break;
			}
		}

		if (fontLua == null) {
            // Used when no cached font's name matches exactly; the match is case-sensitive and the
            // loop keeps the first hit.
            fontLua = new LuaFont("Arial", "font/arial.ttf",0.90f, 10.25f, 1.578125f );
		}
		return fontLua;
	}

	/**
	 * 获取文字控件的Font数据，以空格分隔的字符串返回
	 *
	 */
	public static String getWidthText(String text, String name, String typeFace, int size) {
		LuaFont fontLua = getLuaFontFromName(name);
		Paint paint = new Paint();
		paint.setTextSize(size);
		paint.setTypeface(Typeface.createFromFile(fontLua.getPath()));
		// Fields in order: measured width times the font's rate, requested size, descenders,
		// external leading; e.g. width 100 with rate 0.5 and size 12 starts "50.0 12".
		return paint.measureText(text) * fontLua.getRate() + " " + size + " " + fontLua.getDescenders() + " "
                + fontLua.getExtLeading();
	}

}
