package errors;

/**
 * A folder of the app's bundled assets could not be listed.
 */
public final class AssetException extends Exception {
}
