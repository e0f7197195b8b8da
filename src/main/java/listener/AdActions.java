package listener;

/**
 * A project row's two actions (item_project): the row and its more icon.
 */
public interface AdActions {
    void onPrimaryAction();

    void onSecondaryAction();
}
