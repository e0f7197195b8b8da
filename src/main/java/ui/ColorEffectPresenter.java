package ui;

/**
 * The choose-effect screen's back button (fragment_choose_effect).
 */
public interface ColorEffectPresenter {
    void onBackClick();
}
