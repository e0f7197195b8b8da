package trace;

/**
 * Receives trace output.
 */
public interface TraceSink {
}
