package backpress;

/**
 * A fragment that wants the first chance at the back key. Its activity asks the fragment in
 * layout_container first and only goes back itself when this returns false.
 */
public interface BackHandler {
    boolean onBackPressed();
}
