// Stands in for com.luajava.LuaState (not served); hands on to LuaJ (org.luaj.vm2): the Lua stack
// of com.luajava is a list of LuaJ values over a LuaJ Globals. Indices count from 1 at the bottom,
// negative ones from -1 at the top.
package com.luajava;

import java.util.ArrayList;
import java.util.List;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.VarArgFunction;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;
import org.luaj.vm2.lib.jse.CoerceLuaToJava;

public class LuaState {
    public static final int LUA_MULTRET = -1;
    public static final int LUA_ERRRUN = 2;

    private Globals globals;
    private List<LuaValue> stack = new ArrayList<>();

    LuaState(Globals globals) {
        this.globals = globals;
    }

    /**
     * An index outside the stack throws IndexOutOfBoundsException in this stub, unlike Lua, where
     * an acceptable index above the top reads as none.
     */
    private LuaValue get(int idx) {
        return stack.get(idx > 0 ? idx - 1 : stack.size() + idx);
    }

    private void push(LuaValue value) {
        stack.add(value);
    }

    public int getTop() {
        return stack.size();
    }

    public void pop(int n) {
        for (int i = 0; i < n; i++) {
            stack.remove(stack.size() - 1);
        }
    }

    public int type(int idx) {
        return get(idx).type();
    }

    public String typeName(int type) {
        return LuaValue.TYPE_NAMES[type];
    }

    public String toString(int idx) {
        LuaValue value = get(idx);
        return value.isstring() ? value.tojstring() : null;
    }

    public boolean toBoolean(int idx) {
        return get(idx).toboolean();
    }

    public Object toJavaObject(int idx) throws LuaException {
        LuaValue value = get(idx);
        return value.isuserdata() ? value.touserdata() : CoerceLuaToJava.coerce(value, Object.class);
    }

    public void pushString(String str) {
        push(LuaValue.valueOf(str));
    }

    public void pushJavaObject(Object obj) {
        push(CoerceJavaToLua.coerce(obj));
    }

    public void pushJavaFunction(final JavaFunction func) {
        push(new VarArgFunction() {
            @Override
            public Varargs invoke(Varargs args) {
                List<LuaValue> caller = stack;
                stack = new ArrayList<>();
                push(this);
                for (int i = 1; i <= args.narg(); i++) {
                    push(args.arg(i));
                }
                try {
                    int n = func.execute();
                    return LuaValue.varargsOf(stack.subList(stack.size() - n, stack.size()).toArray(new LuaValue[0]));
                } catch (LuaException e) {
                    throw new LuaError(e.getMessage());
                } finally {
                    stack = caller;
                }
            }
        });
    }

    public void getGlobal(String name) {
        push(globals.get(name));
    }

    public void setGlobal(String name) {
        globals.set(name, get(-1));
        pop(1);
    }

    public void getField(int idx, String key) {
        push(get(idx).get(key));
    }

    public void setField(int idx, String key) {
        get(idx).set(key, get(-1));
        pop(1);
    }

    /** Runs the file; on an error pushes its message and returns LUA_ERRRUN. */
    public int LdoFile(String fileName) {
        try {
            // The chunk's results are thrown away here, whereas luaL_dofile leaves them on the
            // stack after a successful run.
            globals.loadfile(fileName).call();
            return 0;
        } catch (LuaError e) {
            pushString(e.getMessage());
            return LUA_ERRRUN;
        }
    }

    /** Calls the function below the nArgs arguments on top; on an error pushes its message and returns LUA_ERRRUN. */
    public int pcall(int nArgs, int nResults, int errFunc) {
        // errFunc is ignored in this stub; in Lua it gives the stack index of a message handler,
        // with 0 meaning none.
        int base = stack.size() - nArgs - 1;
        LuaValue func = stack.get(base);
        LuaValue[] args = stack.subList(base + 1, stack.size()).toArray(new LuaValue[0]);
        pop(nArgs + 1);
        try {
            Varargs results = func.invoke(LuaValue.varargsOf(args));
            int n = nResults == LUA_MULTRET ? results.narg() : nResults;
            for (int i = 1; i <= n; i++) {
                push(results.arg(i));
            }
            return 0;
        } catch (LuaError e) {
            pushString(e.getMessage());
            return LUA_ERRRUN;
        }
    }

    public void close() {
        stack.clear();
        globals = null;
    }
}
