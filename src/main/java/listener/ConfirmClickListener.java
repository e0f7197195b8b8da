package listener;

/**
 * The confirm button of the editor's tutorial page (dialog_tutorial_edit).
 */
public interface ConfirmClickListener {
    void onConfirm();
}
