/*
 * Holds a video's content Uri and its duration as an immutable value. Equality and hashing use
 * both fields, so two items are equal only when both the Uri and the duration match.
 */
package videolist;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoItem {

    @NotNull
    private Uri uri;
    private int duration;

    public VideoItem(@NotNull Uri uri, int duration) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri = uri;
        this.duration = duration;
    }

    public final int getDuration() {
        return this.duration;
    }

    @NotNull
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoItem)) return false;
        VideoItem other = (VideoItem) o;
        if (!Intrinsics.areEqual(this.uri, other.uri)) return false;
        return this.duration == other.duration;
    }

    @Override
    public int hashCode() {
        int result = this.uri.hashCode();
        // Integer.hashCode returns the int itself. A Uri hash of 10 with duration 5 gives 10*31+5
        // = 315.
        return (result * 31) + Integer.hashCode(this.duration);
    }

    @NotNull
    @Override
    public String toString() {
        return "VideoModelList(uri=" + this.uri + ", duration=" + this.duration + ")";
    }
}
