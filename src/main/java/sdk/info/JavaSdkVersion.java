package sdk.info;

/**
 * A class that fetches the Java SDK version at runtime.
 */
public final class JavaSdkVersion {

    /**
     * Fetch the Java SDK version from its runtime class.
     *
     * @return the Java SDK version, or null if that class is missing.
     */
    public static String getVersion() {
        // Catching NoClassDefFoundError turns an absent runtime class into null instead of an
        // error.
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError ignored) {
            return null;
        }
    }
}
