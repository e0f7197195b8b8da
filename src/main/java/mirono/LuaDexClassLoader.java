/*
 * Loads classes from a dex path through the platform DexClassLoader and keeps the path for
 * callers. Each class its findClass locates is stored by name, so later findClass calls for that
 * name return the stored Class without searching the dex again.
 */
package mirono;

import dalvik.system.DexClassLoader;

import java.util.HashMap;

/**
 * Lua动态加载器
 * 
 */
public class LuaDexClassLoader extends DexClassLoader {

    private HashMap<String, Class<?>> classCache=new HashMap<String, Class<?>>(); 
	private String mDexPath;
    
    public LuaDexClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
        mDexPath=dexPath;
    }
    
    /**
     * Class缓存
     */
    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        Class<?> class_=classCache.get(name);
        if ( class_!=null){
            return class_;
        }
        
        // A miss throws here before put runs, so only found classes are cached and a failed name
        // is searched again on the next call.
        class_=super.findClass(name) ;
        classCache.put(name, class_);
        return class_;
    }
	public String getDexPath() {
		return this.mDexPath;
	}
    
    
}
