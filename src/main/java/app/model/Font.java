/*
 * Describes a font by name, file name, three metric values, a new flag, an image and a URL.
 * toLuaFont converts it into a LuaFont whose path points into the "font" folder obtained from
 * MediaStorage.
 */
package app.model;

import android.content.Context;

import ads.MediaStorage;
import mirono.model.LuaFont;

import com.google.gson.annotations.SerializedName;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Font {

    private String name;
    private String fileName;
    private float rate;
    private float descenders;
    /**
     * These annotations fix the JSON keys for extLeading and isNew to exactly these names.
     */
    @SerializedName("extLeading")
    private float extLeading;
    @SerializedName("isNew")
    private boolean isNew;
    private String image;
    private String url;

    static {
        new Companion(null);
    }

    public Font(String name, String fileName, float rate, float descenders, float extLeading, boolean isNew, String image, String url) {
        this.name = name;
        this.fileName = fileName;
        this.rate = rate;
        this.descenders = descenders;
        this.extLeading = extLeading;
        this.isNew = isNew;
        this.image = image;
        this.url = url;
    }


    public final String getFileName() {
        return this.fileName;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }


    public final boolean isNew() {
        return this.isNew;
    }

    public final LuaFont toLuaFont(Context context) {
        MediaStorage storage = MediaStorage.INSTANCE;
        File folder = storage.getOrCreateFolder(context, "font");
        // The path is the folder's string form, a slash and fileName, for example <folder>/x.ttf.
        // The name and the three metrics are passed through unchanged, while the image and url are
        // not carried over.
        return new LuaFont(this.name, folder + "/" + this.fileName, this.rate, this.descenders, this.extLeading);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
