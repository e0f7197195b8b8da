package sdk.info;

import java.util.Iterator;
import java.util.Set;

import v7.d_2;
import v7.e_2;
import v7.r_2;

/**
 * Builds the user-agent as space-separated name/version tokens. The set given at construction
 * comes first, then whatever the registry holds when the user-agent is requested.
 */
public class DefaultUserAgentProvider implements UserAgentProvider {

    private final String javaSDKVersionUserAgent;
    private final SdkInfoRegistry gamesSDKRegistrar;

    DefaultUserAgentProvider(Set<SdkInfo> components, SdkInfoRegistry gamesSDKRegistrar) {
        // This set is joined once here, so later changes to it are not reflected. The registry
        // infos are joined again on every call.
        this.javaSDKVersionUserAgent = joinInfos(components);
        this.gamesSDKRegistrar = gamesSDKRegistrar;
    }

    /** Component that provides user-agent statements. */
    public static d_2<UserAgentProvider> component() {
        return d_2.c(UserAgentProvider.class)
                .b(r_2.l(SdkInfo.class)) // depends on every registered SdkInfo
                .f(container -> createProvider(container))
                .d();
    }

    private static UserAgentProvider createProvider(e_2 container) {
        return new DefaultUserAgentProvider(
                container.d(SdkInfo.class),
                SdkInfoRegistry.getInstance());
    }

    /** Join multiple infos statements into a string. */
    private static String joinInfos(Set<SdkInfo> infos) {
        StringBuilder userAgent = new StringBuilder();
        // A space goes only between entries: {a/1, b/2} gives "a/1 b/2", and an empty set gives
        // "". The order follows the set's iterator.
        for (Iterator<SdkInfo> infoIterator = infos.iterator(); infoIterator.hasNext(); ) {
            SdkInfo component = infoIterator.next();
            userAgent.append(component.getName()).append('/').append(component.getVersion());
            if (infoIterator.hasNext()) {
                userAgent.append(' ');
            }
        }
        return userAgent.toString();
    }

    @Override
    public String getUserAgent() {
        // Returning early when the registry is empty avoids a trailing separator, so "a/1" does
        // not become "a/1 ".
        if (gamesSDKRegistrar.getInfos().isEmpty()) {
            return javaSDKVersionUserAgent;
        }
        return javaSDKVersionUserAgent + ' ' + joinInfos(gamesSDKRegistrar.getInfos());
    }
}
