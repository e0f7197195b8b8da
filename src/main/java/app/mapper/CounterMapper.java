/*
 * Turns a user fields record into a Profile, replacing each missing value, or a missing record,
 * with an empty string or zero.
 */
package app.mapper;

import app.api.UserData;
import app.model.Profile;

public final class CounterMapper extends BaseMapper<UserData.UserFields, Profile> {

    @Override
    public Profile map(UserData.UserFields from) {
        String name = (from != null && from.getUsername() != null) ? from.getUsername() : "";
        String email = (from != null && from.getEmail() != null) ? from.getEmail() : "";
        // A missing count becomes 0, so the Profile cannot tell an absent count from a real zero.
        int effectCount = (from != null && from.getCount() != null) ? from.getCount() : 0;
        int id = (from != null && from.getId() != null) ? from.getId() : 0;
        return new Profile(name, email, effectCount, id);
    }
}
