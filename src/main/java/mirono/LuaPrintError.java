/*
 * Lua-callable function that joins the stack values from index 2 upward into one line, logs it at
 * error level and passes it to an optional LuaLogger. Userdata is shown by the Java object's
 * toString, booleans as true or false, other values by Lua's string conversion, and the type name
 * when that yields null.
 */
package mirono;

import android.util.Log;

import mirono.callback.LuaLogger;
import mirono.common.LuaLog;

import com.luajava.JavaFunction;
import com.luajava.LuaException;
import com.luajava.LuaState;

public class LuaPrintError extends JavaFunction {
	private StringBuilder output = new StringBuilder();
	private LuaState luaState;

	public LuaPrintError(LuaState L) {
		super(L);
		this.luaState = L;
	}
	
	private LuaLogger luaLogger;

	@Override
	public int execute() throws LuaException {
		// The loop starts at index 2, so with fewer than two stack values only a fixed message is
		// logged.
		if (luaState.getTop() < 2) {
            LuaLog.e("error print");
			return 0;
		}
		for (int i = 2; i <= luaState.getTop(); ++i) {
			int type = luaState.type(i);
			String typeName = luaState.typeName(type);
			String val = null;
			if (typeName.equals("userdata")) {
				Object obj = luaState.toJavaObject(i);
				if (obj != null)
					val = obj.toString();
			} else if (typeName.equals("boolean")) {
				val = luaState.toBoolean(i) ? "true" : "false";
			} else {
				val = luaState.toString(i);
			}
			if (val == null)
				val = typeName;
			output.append("\t").append(val).append("\t");
		}
		String s = output.toString();
		// Drops the first and last tab; inner values stay two tabs apart, e.g. a and b give
		// "a\t\tb".
		s = s.substring(1, s.length() - 1);
		Log.e("LuandroidError", s);
		if(luaLogger!=null)
		luaLogger.log(s);
		// The builder is a field, so it is cleared to keep the next call's line separate.
		output.setLength(0);
		return 0;
	}

	/**
	 * Only this constructor sets a logger; the other leaves it null, so lines go to the system log
	 * only.
	 */
	public LuaPrintError(LuaState luaState2, LuaLogger luaLogger) {
		super(luaState2);
		this.luaState = luaState2;
		this.luaLogger=luaLogger;
	}

}
