/*
 * Callback that receives each formatted line LuaPrintError logs.
 */
package mirono.callback;

public interface LuaLogger {
	void log(String string);
}
