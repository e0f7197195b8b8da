package handlers;

/**
 * The rendered videos screen's back button (fragment_my_video).
 */
public interface ListClickListener {
    void onBack();
}
