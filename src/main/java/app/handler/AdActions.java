package app.handler;

/**
 * The guide screen's two buttons (fragment_guide).
 */
public interface AdActions {
    void onOpenProduct();

    void onOpenTutorial();
}
