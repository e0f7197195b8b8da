package singleton;

/**
 * Whoever asks SharedCloseable.of for a closeable; the shared EMPTY one is handed out regardless.
 */
public interface CloseableOwner {
}
