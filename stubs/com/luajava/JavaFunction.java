// Stands in for com.luajava.JavaFunction (not served); hands on to LuaJ: register puts it into the
// state's LuaJ globals as a function. While execute runs, the state's stack holds the function
// itself at index 1 and the Lua arguments at 2..top, as com.luajava has it.
package com.luajava;

public abstract class JavaFunction {
    protected LuaState L;

    public JavaFunction(LuaState L) {
        this.L = L;
    }

    public abstract int execute() throws LuaException;

    public void register(String name) throws LuaException {
        L.pushJavaFunction(this);
        L.setGlobal(name);
    }
}
