package sdk.info;

/** Gives the user-agent: the name/version tokens of the libraries in use. */
public interface UserAgentProvider {
    String getUserAgent();
}
