package sdk.info;

import android.content.Context;

import v7.d_2;
import v7.e_2;
import v7.r_2;

public class SdkInfoComponents {

    /**
     * The name and version are fixed when this is called.
     */
    public static d_2<?> createInfo(String libraryName, String version) {
        return d_2.j(SdkInfo.create(libraryName, version), SdkInfo.class);
    }

    public interface Extractor<T> {
        String extract(T input);
    }

    /**
     * For libraries whose version must be read from a Context. The extractor runs inside the
     * factory lambda, not during this call.
     */
    public static d_2<?> createWithContext(
            final String libraryName, final Extractor<Context> versionExtractor) {
        return d_2
                .k(SdkInfo.class)
                .b(r_2.j(Context.class))
                .f(container -> buildInfo(libraryName, versionExtractor, container))
                .d();
    }

    private static SdkInfo buildInfo(
            String libraryName, Extractor versionExtractor, e_2 container) {
        // Whatever the extractor returns, including null, goes to SdkInfo.create as is.
        return SdkInfo.create(libraryName, versionExtractor.extract(container.a(Context.class)));
    }

}
