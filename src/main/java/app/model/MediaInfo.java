/*
 * Describes a media file: path, duration, frame width and height, bit rate, and an optional float
 * array exposed as peaks and stored in mHeight. Instances are built directly or restored by
 * MediaInfoCreator, which reads the six values in the order writeToParcel writes them. The peaks
 * array can be replaced after construction through setPeaks, and getPeaks returns the stored array
 * itself.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class MediaInfo implements Parcelable {

    private int duration;

    private int height;

    private float[] mHeight;

    @NonNull
    private String path;

    private int width;

    private int bitRate;

    /**
     * This form has no peaks, so the array starts as null.
     */
    public MediaInfo(
            int duration,
            @NonNull String path,
            int width,
            int height,
            int bitRate) {
        this(duration, path, null, width, height, bitRate);
    }

    public MediaInfo(
            int duration,
            @NonNull String path,
            float[] mHeight,
            int width,
            int height,
            int bitRate) {

        // Path is the only argument checked, and a null path throws here.
        Intrinsics.checkNotNullParameter(path, "path");
        this.duration = duration;
        this.path = path;
        this.mHeight = mHeight;
        this.width = width;
        this.height = height;
        this.bitRate = bitRate;
    }

    public final int getDuration() {
        return this.duration;
    }


    public final int getHeight() {
        return this.height;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public final float[] getPeaks() {
        return mHeight;
    }


    @NonNull
    public final String getPath() {
        return this.path;
    }


    public final int getWidth() {
        return this.width;
    }


    public final void setPeaks(
            float[] arrFloat) {
        this.mHeight = arrFloat;
    }


    @Override
    public void writeToParcel(
            @NonNull Parcel parcel,
            int flag) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.duration);
        parcel.writeString(this.path);
        // writeFloatArray accepts null and createFloatArray returns null for it, so a MediaInfo
        // without peaks survives the round trip.
        parcel.writeFloatArray(this.mHeight);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.bitRate);
    }

    public static final Parcelable.Creator<MediaInfo> CREATOR = new MediaInfoCreator();

    public static final class MediaInfoCreator implements Parcelable.Creator<MediaInfo> {

        @Override
        public MediaInfo createFromParcel(
                @NonNull Parcel pc) {
            Intrinsics.checkNotNullParameter(pc, "parcel");
            // Java evaluates arguments left to right, so the reads follow the write order:
            // duration, path, peaks, width, height, bit rate.
            return new MediaInfo(
                    pc.readInt(),
                    pc.readString(),
                    pc.createFloatArray(),
                    pc.readInt(),
                    pc.readInt(),
                    pc.readInt());
        }

        @Override
        public MediaInfo[] newArray(
                int size) {
            return new MediaInfo[size];
        }
    }
}
