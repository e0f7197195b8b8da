package app.presenter;

/**
 * The render screen's buttons after a render (fragment_render).
 */
public interface ColorEffectPresenter {
    void onShareClick();

    void onHomeClick();

    void onFeedbackClick();

    void onSaveClick();
}
