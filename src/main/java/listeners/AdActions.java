package listeners;

/**
 * The project list's create button (fragment_project).
 */
public interface AdActions {
    void onCreateClick();
}
