package listener;

/**
 * The login screen's actions (fragment_login).
 */
public interface LoginPresenter {
    void onBackClick();

    void onForgotPasswordClick();

    void onRegisterClick();

    void onLoginClick();
}
