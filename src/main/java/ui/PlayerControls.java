/*
 * Callbacks for the editor screen's controls; every method takes no argument except
 * onFontSizeChanged, which receives the chosen level as an int.
 */
package ui;

/**
 * The project editor's controls (fragment_edit).
 */
public interface PlayerControls {
    void onDeselect();

    void onExportRequested();

    void onExitRequested();

    void onClearSelection();

    void onCancelPaste();

    void onPasteRequested();

    void onFontSizeChanged(int level);

    void onPauseRequested();

    void onPlayRequested();

    void onPlaySub();

    void onPlaySubExtended();

    void onPlaySubClamped();
}
