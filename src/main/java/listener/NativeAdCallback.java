package listener;

/**
 * The back button of the announcement screens (fragment_announcement_list, fragment_announcement_detail).
 */
public interface NativeAdCallback {
    void onBackPressed();
}
