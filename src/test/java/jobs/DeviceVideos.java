package jobs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import ads.MediaStorage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The device's media store for the job tests: video rows in SQLite (the app's selection and sort
 * order run as SQL, as on a device) and their bytes, small videos made by ffmpeg.
 */
public class DeviceVideos extends ContentProvider {
    private SQLiteDatabase db;

    /**
     * Registers the store under the "media" authority, as MediaStore's provider is, and tells the
     * device's retriever what the app's copy of a chosen video holds (ffmpeg makes them 64x64, 2 s).
     */
    static DeviceVideos install() {
        Context app = RuntimeEnvironment.getApplication();
        File copy = new File(MediaStorage.INSTANCE.getOrCreateFolder(app, "RawVideo"), "temp_video.mp4");
        DataSource copied = DataSource.toDataSource(app, Uri.fromFile(copy));
        ShadowMediaMetadataRetriever.addMetadata(copied, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addMetadata(copied, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(copied, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
        return Robolectric.setupContentProvider(DeviceVideos.class, MediaStore.AUTHORITY);
    }

    /** Makes a 2 s video with ffmpeg and adds it with the given duration; returns its content uri. */
    Uri add(String name, int durationMs, long dateModified) throws IOException, InterruptedException {
        int seconds = 2;
        File file = File.createTempFile("video", ".mp4");
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i",
                "testsrc=duration=" + seconds + ":size=64x64:rate=10", "-f", "lavfi", "-i", "sine=duration=" + seconds,
                "-shortest", "-y", file.getPath()).inheritIO().start();
        if (ffmpeg.waitFor() != 0) {
            throw new IOException("ffmpeg failed");
        }
        ContentValues row = new ContentValues();
        row.put("_display_name", name);
        row.put("duration", durationMs);
        row.put("_size", file.length());
        row.put("date_modified", dateModified);
        row.put("_data", file.getPath());
        Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, db.insert("video", null, row));
        // The file's bytes as the resolver opens them (Robolectric's ContentResolver).
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _display_name TEXT, duration INTEGER, _size INTEGER,"
                + " date_modified INTEGER, _data TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("video", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return "video/mp4";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
