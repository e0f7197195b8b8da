/*
 * Immutable value for one media store video: its row id, content URI and duration. Equality and
 * hashing cover all three fields, so two rows count as equal only when every field matches. The
 * view model builds one per query row, the adapter binds them, and the fragment deletes or shares
 * by getUri.
 */
package myvideo;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class MyVideoModel {
    private long id;
    private Uri uri;
    private int duration;

    public MyVideoModel(long id, Uri uri, int duration) {

        Intrinsics.checkNotNullParameter(uri, "uri");

        this.id = id;
        this.uri = uri;
        this.duration = duration;
    }

    public final int getDuration() {
        return duration;
    }

    public final Uri getUri() {
        return uri;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MyVideoModel)) {
            return false;
        } else {
            MyVideoModel model = (MyVideoModel) other;
            if (id != model.id) {
                return false;
            } else if (!Intrinsics.areEqual(uri, model.uri)) {
                return false;
            } else {
                return duration == model.duration;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, using multiplier 31, so equal
        // models always hash alike.
        return (Long.hashCode(id) * 31 + uri.hashCode()) * 31 + Integer.hashCode(duration);
    }



    @Override
    public String toString() {
        return "MyVideoModelList(id=" + id + ", uri=" + uri + ", duration=" + duration + ")";
    }
}
