/*
 * Reduces an app config record to a VersionInfo holding only its version code, or 0 when the code
 * or record is missing.
 */
package app.mapper;

import app.api.AppConfig;
import app.model.VersionInfo;

public final class ValueMapper extends BaseMapper<AppConfig.ConfigFields, VersionInfo> {

    @Override
    public VersionInfo map(AppConfig.ConfigFields from) {
        int version = (from != null && from.getVersionCode() != null) ? from.getVersionCode() : 0;
        return new VersionInfo(version);
    }
}
