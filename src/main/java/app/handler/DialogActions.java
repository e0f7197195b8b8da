package app.handler;

/**
 * The report screen's actions (activity_report); onTextChanged carries the chosen reason.
 */
public interface DialogActions {
    void onCloseClicked();

    void onEmailClicked();

    void onTextChanged(String str);

    void onSubmitClicked();
}
