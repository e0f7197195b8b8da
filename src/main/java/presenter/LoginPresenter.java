package presenter;

/**
 * The register screen's submit button (fragment_register).
 */
public interface LoginPresenter {
    void onSubmit();
}
