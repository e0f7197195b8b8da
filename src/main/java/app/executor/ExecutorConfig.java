package app.executor;

/**
 * Settings passed along with a request for an executor service.
 */
public interface ExecutorConfig {
}
