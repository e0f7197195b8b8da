/*
 * Plain value holder for a version number and a URL read from JSON by Gson. equals and hashCode
 * both cover version then url, and either field may be null.
 */
package app.api;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class VersionInfo {
    @SerializedName("url")
    private String url;

    @SerializedName("version")
    private Integer version;

    public final String getUrl() {
        return this.url;
    }

    public final Integer getVersion() {
        return this.version;
    }

    public String toString() {
        return "Data(version=" + this.version + ", url=" + this.url + ")";
    }

    /**
     * Example: version = 3 with url null gives 3 * 31 + 0 = 93.
     */
    public int hashCode() {
        Integer version = this.version;
        int i = 0;
        int withVersion = (version == null ? 0 : version.hashCode()) * 31;
        String url = this.url;
        if (url != null) {
            i = url.hashCode();
        }
        return withVersion + i;
    }

    /**
     * Two nulls match, so an object with both fields missing equals any other such object.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VersionInfo)) {
            return false;
        }
        VersionInfo versionInfo = (VersionInfo) obj;
        if (!Intrinsics.areEqual(this.version, versionInfo.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, versionInfo.url)) {
            return false;
        }
        return true;
    }
}
