package trace;

/**
 * A trace sink that drops everything.
 */
public class NoopTraceSink implements TraceSink {
}
