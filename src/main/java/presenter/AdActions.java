package presenter;

/**
 * The profile screen's options, called by its panel binding (fragment_profile).
 */
public interface AdActions {
    void onLoginClick();

    void onReportClick();

    void onRateClick();

    void onMyVideosClick();

    void onChangePasswordClick();

    void onLogoutClick();
}
