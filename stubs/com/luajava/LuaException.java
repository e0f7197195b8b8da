// Stands in for com.luajava.LuaException (not served); hands on to LuaJ: LuaState turns LuaJ's
// errors into it and JavaFunction's back into LuaJ errors.
package com.luajava;

public class LuaException extends Exception {
    public LuaException(String str) {
        super(str);
    }
}
