package sdk.info;

import java.util.Objects;

/**
 * One library's name and version, the "name/version" token of the user-agent. Two infos with the
 * same name and version are equal, so a set holds each once.
 */
public final class SdkInfo {
    private final String name;
    private final String version;

    private SdkInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static SdkInfo create(String name, String version) {
        return new SdkInfo(name, version);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SdkInfo)) {
            return false;
        }
        SdkInfo other = (SdkInfo) o;
        return Objects.equals(name, other.name) && Objects.equals(version, other.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, version);
    }
}
