/*
 * Builds container components that add SdkInfo entries to the set DefaultUserAgentProvider
 * consumes. createInfo adds a fixed name and version. createWithContext delays reading the version
 * until the container builds the component; at that point buildInfo passes the required Context to
 * the given Extractor.
 */
package sdk.info;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class SdkInfoComponents {

    public static Component<?> createInfo(String libraryName, String version) {
        return Component.intoSet(SdkInfo.create(libraryName, version), SdkInfo.class);
    }

    public interface Extractor<T> {
        String extract(T input);
    }

    public static Component<?> createWithContext(
            final String libraryName, final Extractor<Context> versionExtractor) {
        return Component
                .intoSetBuilder(SdkInfo.class)
                .add(Dependency.required(Context.class))
                .factory(container -> buildInfo(libraryName, versionExtractor, container))
                .build();
    }

    private static SdkInfo buildInfo(
            String libraryName, Extractor versionExtractor, ComponentContainer container) {
        // Whatever the extractor returns is passed to SdkInfo.create as the version, unchanged.
        return SdkInfo.create(libraryName, versionExtractor.extract(container.get(Context.class)));
    }

}
