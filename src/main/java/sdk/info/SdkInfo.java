package sdk.info;

/**
 * One library's name and version, the "name/version" token of the user-agent.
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
}
