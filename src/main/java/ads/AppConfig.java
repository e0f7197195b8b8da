/*
 * Fixed settings: a base URL that the ridsub.baseUrl system property can override, with debug and
 * logging both off.
 */
package ads;

public final class AppConfig {
    public final String getBaseUrl() {
        return System.getProperty("ridsub.baseUrl", "https://subtitles.example/");
    }

    public final boolean isDebugEnabled() {
        return false;
    }

    public final boolean isLogEnabled() {
        return isDebugEnabled();
    }
}
