package app.presenter;

/**
 * The video list screen's back button (fragment_video_list).
 */
public interface ItemListPresenter {
    void onBackPressed();
}
