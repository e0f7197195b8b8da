/*
 * Builds a user-agent string from SDK name/version pairs. The part taken from the SdkInfo set
 * supplied by the component container is joined once in the constructor and then reused. The part
 * taken from the shared SdkInfoRegistry is re-read on every getUserAgent call, so infos registered
 * there later still appear. component() registers the provider so the container injects the
 * SdkInfo set when it builds the provider.
 */
package sdk.info;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class DefaultUserAgentProvider implements UserAgentProvider {

    private final String javaSDKVersionUserAgent;
    private final SdkInfoRegistry gamesSDKRegistrar;

    DefaultUserAgentProvider(Set<SdkInfo> components, SdkInfoRegistry gamesSDKRegistrar) {
        this.javaSDKVersionUserAgent = joinInfos(components);
        this.gamesSDKRegistrar = gamesSDKRegistrar;
    }

    /** Component that provides user-agent statements. */
    public static Component<UserAgentProvider> component() {
        return Component.builder(UserAgentProvider.class)
                .add(Dependency.setOf(SdkInfo.class)) // depends on every registered SdkInfo
                .factory(container -> createProvider(container))
                .build();
    }

    private static UserAgentProvider createProvider(ComponentContainer container) {
        return new DefaultUserAgentProvider(
                container.setOf(SdkInfo.class),
                SdkInfoRegistry.getInstance());
    }

    /** Join multiple infos statements into a string. */
    private static String joinInfos(Set<SdkInfo> infos) {
        StringBuilder userAgent = new StringBuilder();
        for (Iterator<SdkInfo> infoIterator = infos.iterator(); infoIterator.hasNext(); ) {
            SdkInfo component = infoIterator.next();
            // Each entry becomes name/version, and entries are separated by single spaces: infos a
            // 1.0 and b 2.0 give "a/1.0 b/2.0" in the set's iteration order. An empty set gives an
            // empty string.
            userAgent.append(component.getName()).append('/').append(component.getVersion());
            if (infoIterator.hasNext()) {
                userAgent.append(' ');
            }
        }
        return userAgent.toString();
    }

    @Override
    public String getUserAgent() {
        // With no registry infos the stored string is returned alone, so no trailing space is
        // added.
        if (gamesSDKRegistrar.getInfos().isEmpty()) {
            return javaSDKVersionUserAgent;
        }
        return javaSDKVersionUserAgent + ' ' + joinInfos(gamesSDKRegistrar.getInfos());
    }
}
