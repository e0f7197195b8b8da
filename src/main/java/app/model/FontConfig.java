/*
 * Value object for a version number and a URL, with field-wise equals, hashCode and toString.
 */
package app.model;

import java.util.Objects;

public final class FontConfig {


    private int version;

    private String url;

    public FontConfig(int version, String url) {
        this.version = version;
        this.url = url;
    }


    @Override
    public String toString() {
        return "FontConfig(version=" + this.version + ", url=" + this.url + ')';
    }


    @Override
    public int hashCode() {
        // Matches equals on both fields; url must be non-null because its hashCode is called
        // directly.
        return Integer.hashCode(this.version) * 31 + this.url.hashCode();
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FontConfig)) {
            return false;
        } else {
            FontConfig that = (FontConfig) other;
            if (this.version != that.version) {
                return false;
            } else {
                return Objects.equals(this.url, that.url);
            }
        }
    }
}
