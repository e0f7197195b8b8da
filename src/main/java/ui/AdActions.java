package ui;

/**
 * The main screen's announcement button (activity_main).
 */
public interface AdActions {
    void onAnnouncementClicked();
}
