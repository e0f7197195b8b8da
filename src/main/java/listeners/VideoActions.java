package listeners;

/**
 * A rendered video's actions (item_my_video).
 */
public interface VideoActions {
    void onDelete();

    void onEdit();

    void onShare();
}
