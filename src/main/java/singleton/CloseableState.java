package singleton;

/**
 * The state a SharedCloseable is made with; the shared EMPTY one has none.
 */
public interface CloseableState {
}
