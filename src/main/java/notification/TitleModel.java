package notification;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A push message's title or body: one text per language, parsed by Gson from the JSON that
 * FcmMessage reads (keys default, es, pt, vi, zh).
 */
public final class TitleModel {
    private final String es;
    private final String pt;
    private final String vi;
    private final String zh;
    @com.google.gson.annotations.SerializedName("default")
    private final String defaultText;

    public TitleModel(String defaultText, String es, String pt, String vi, String zh) {
        this.defaultText = defaultText;
        this.es = es;
        this.pt = pt;
        this.vi = vi;
        this.zh = zh;
    }

    public TitleModel(String defaultText, String es, String pt, String vi, String zh, int mask, DefaultConstructorMarker marker) {
        this(defaultText, es, pt, vi, zh);
    }

    public final String getDefault() {
        return defaultText;
    }

    public final String getEs() {
        return es;
    }

    public final String getPt() {
        return pt;
    }

    public final String getVi() {
        return vi;
    }

    public final String getZh() {
        return zh;
    }
}
