package listeners;

/**
 * The buttons of the app's dialogs (confirm, congratulation, edit text, message, split, tutorial,
 * not-all-karaoke). Every dialog has a positive button; a dialog without a negative or step
 * button leaves those as no-ops.
 */
public interface ConfirmClickListener {
    void onPositiveClick();

    default void onNegativeClick() {
    }

    default void onDecreaseClick() {
    }

    default void onIncreaseClick() {
    }
}
