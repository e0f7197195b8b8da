/*
 * Value object for a user's name, email, coin count and id; coin is the only field with a setter.
 */
package app.model;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Profile {


    private String username;

    private String email;
    private int coin;
    private int id;

    public final String getUsername() {
        return this.username;
    }

    public Profile(String username, String email, int coin, int id) {
        super();
        this.username = username;
        this.email = email;
        this.coin = coin;
        this.id = id;
    }

    public Profile() {
        // 15 sets all four mask bits, so every field takes its default: empty strings and zeros.
        this((String) null, (String) null, 0, 0, 15, (DefaultConstructorMarker) null);
    }

    // Each set bit in mask replaces the matching argument with its default.
    public Profile(String username, String email, int coin, int id, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : username,
                (mask & 2) != 0 ? "" : email,
                (mask & 4) != 0 ? 0 : coin,
                (mask & 8) != 0 ? 0 : id);
    }

    public final int getId() {
        return id;
    }

    public final int getCoin() {
        return coin;
    }


    /**
     * coin takes part in equals and hashCode, so changing it changes both. Remove a Profile from
     * any hash-based collection before calling this, and add it back afterwards.
     */
    public final void setCoin(int coin) {
        this.coin = coin;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Profile)) {
            return false;
        } else {
            Profile that = (Profile) other;
            // Strings use Objects.equals, so null compares equal to null here.
            if (!Objects.equals(this.username, that.username)) {
                return false;
            } else if (!Objects.equals(this.email, that.email)) {
                return false;
            } else if (this.coin != that.coin) {
                return false;
            } else {
                return this.id == that.id;
            }
        }
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both strings directly, so username and email must be non-null. The
        // mask constructor's defaults supply empty strings rather than null for this reason.
        return ((this.username.hashCode() * 31 + this.email.hashCode()) * 31 + Integer.hashCode(this.coin)) * 31 + Integer.hashCode(this.id);
    }

    @Override
    public String toString() {
        return "Profile(username=" + this.username + ", email=" + this.email + ", coin=" + this.coin + ", id=" + this.id + ')';
    }
}
