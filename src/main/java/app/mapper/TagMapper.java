/*
 * Maps version info to a FontConfig, replacing a missing version with 0 and a missing url with an
 * empty string.
 */
package app.mapper;

import app.api.VersionInfo;
import app.model.FontConfig;

public final class TagMapper extends BaseMapper<VersionInfo, FontConfig> {

    @Override
    public FontConfig map(VersionInfo from) {
        int version = (from != null && from.getVersion() != null) ? from.getVersion() : 0;
        String url = (from != null && from.getUrl() != null) ? from.getUrl() : "";
        return new FontConfig(version, url);
    }
}
