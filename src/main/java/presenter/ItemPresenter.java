package presenter;

/**
 * The project sheet's two rows (bottom_dialog_edit_project): rename, delete.
 */
public interface ItemPresenter {
    void onConfirm();

    void onCancel();
}
