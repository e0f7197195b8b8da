/*
 * Holds one process-wide FontCache with a list of font entries that callers read and replace.
 * Factory.getInstance reaches it through InstanceHolder, whose static initializer builds the cache
 * the first time the holder class is used, so JVM class loading creates it lazily and only once.
 */
package ads;

import font.FontEntry;

import java.util.ArrayList;
import java.util.List;

public final class FontCache {
    private static final class InstanceHolder {
        public static final InstanceHolder INSTANCE;
        private static final FontCache fontCache;

        static {
            InstanceHolder instanceHolder = new InstanceHolder();
            INSTANCE = instanceHolder;
            fontCache = new FontCache();
        }

        private InstanceHolder() {
        }

        public final FontCache getInstance() {
            return fontCache;
        }
    }

    public static final Factory INSTANCE = new Factory();
    /**
     * Starts as an empty list. The getter returns this same list, so changes one caller makes are
     * seen by every other caller until setLastCacheFont swaps in another list.
     */
    private List<FontEntry> lastCacheFont = new ArrayList<>();

    private FontCache() {
    }

    public final List<FontEntry> getLastCacheFont() {
        return this.lastCacheFont;
    }

    public final void setLastCacheFont(List<FontEntry> lastCacheFont) {
        this.lastCacheFont = lastCacheFont;
    }

    public static final class Factory {
        private Factory() {
        }

        public final FontCache getInstance() {
            return InstanceHolder.INSTANCE.getInstance();
        }
    }

}
