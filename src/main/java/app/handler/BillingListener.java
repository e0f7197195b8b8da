package app.handler;

/**
 * The buttons of the no-internet and rate dialogs: the main button, and the rate dialog's two
 * options (no-ops where a dialog has none).
 */
public interface BillingListener {
    void onMainClick();

    default void onFirstOptionClick() {
    }

    default void onSecondOptionClick() {
    }
}
