package presenter;

/**
 * The effect preview's buttons (fragment_preview_effect, dialog_confirm_effect): render, close, pick a colour.
 */
public interface ColorEffectPresenter {
    void onRenderClick();

    void onCloseClick();

    void onColorPickClick();
}
