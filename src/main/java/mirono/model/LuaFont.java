package mirono.model;

/**
 * A font as the Lua effects measure text with it (LuaGetWidth): its name, the file it is read
 * from, and the metrics that scale the measured width.
 */
public class LuaFont {
    private final String name;
    private final String path;
    private final float rate;
    private final float descenders;
    private final float extLeading;

    public LuaFont(String name, String path, float rate, float descenders, float extLeading) {
        this.name = name;
        this.path = path;
        this.rate = rate;
        this.descenders = descenders;
        this.extLeading = extLeading;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public float getRate() {
        return rate;
    }

    public float getDescenders() {
        return descenders;
    }

    public float getExtLeading() {
        return extLeading;
    }
}
