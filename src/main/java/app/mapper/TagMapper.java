package app.mapper;

import app.api.VersionResponse;
import app.model.Tag;

public final class TagMapper extends BaseMapper<VersionResponse, Tag> {

    @Override
    public Tag map(VersionResponse from) {
        // Missing version becomes 0 and missing url an empty string.
        int version = (from != null && from.getVersion() != null) ? from.getVersion() : 0;
        String url = (from != null && from.getUrl() != null) ? from.getUrl() : "";
        return new Tag(version, url);
    }
}
