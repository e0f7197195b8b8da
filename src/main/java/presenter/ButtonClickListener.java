package presenter;

/**
 * The change-password screen's buttons (activity_change_password).
 */
public interface ButtonClickListener {
    void onSubmit();

    void onCancel();
}
