package ui;

/**
 * The player screen's close button (activity_play).
 */
public interface ClickAction {
    void onClick();
}
