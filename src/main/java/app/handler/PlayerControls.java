package app.handler;

/**
 * The karaoke line editor's controls (fragment_edit_line).
 */
public interface PlayerControls {
    void onPlaySegment();

    void onPause();

    void onResume();

    void onExit();

    void onBack();
}
