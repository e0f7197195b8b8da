/*
 * Wraps one version code with value semantics: equality, hash code and string form all come from
 * versionCode alone. Two instances with the same code therefore count as equal in sets and as map
 * keys.
 */
package app.model;

public final class VersionInfo {

    private int versionCode;

    public VersionInfo(
            int versionCode) {
        this.versionCode = versionCode;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }


    @Override
    public boolean equals(
            Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VersionInfo)) {
            return false;
        } else {
            VersionInfo version = (VersionInfo) other;
            return this.versionCode == version.versionCode;
        }
    }

    @Override
    public int hashCode() {
        return Integer.valueOf(this.versionCode).hashCode();
    }

    @Override
    public String toString() {
        return "Version(versionCode=" + this.versionCode + ")";
    }

}
