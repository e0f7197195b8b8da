/*
 * A ContentProvider registered under MediaStore's authority keeps video rows in an in-memory
 * SQLite table, with each row's bytes in a cache file named by its id. insert assigns the id and
 * records that file path. openFile opens the file, and update sets _size from its length. query
 * hides pending rows and narrows item URIs to a single id, while delete removes both the row and
 * the file. install must run before app code resolves media URIs.
 */
package support;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The device's MediaStore (Android's media provider, which Robolectric lacks) for the videos the
 * app saves and lists: rows in SQLite, each with its file; pending rows are hidden from queries,
 * as MediaStore hides them.
 */
public final class MediaStoreProvider extends ContentProvider {
    /**
     * Created in onCreate with a null path, so rows live only as long as this provider instance.
     */
    private SQLiteDatabase db;
    private File dir;

    /** Registers the provider under the authority "media". */
    public static MediaStoreProvider install() {
        // Robolectric creates the provider and registers it under MediaStore.AUTHORITY, so
        // MediaStore URIs such as EXTERNAL_CONTENT_URI resolve here.
        return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        // Column names match MediaStore's column constants. is_pending defaults to 0, so inserted
        // rows are visible unless the caller sets it.
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, title TEXT,"
                + " mime_type TEXT, date_added INTEGER, date_modified INTEGER, album TEXT, relative_path TEXT,"
                + " is_pending INTEGER DEFAULT 0, duration INTEGER DEFAULT 0, _size INTEGER DEFAULT 0, _data TEXT)");
        dir = new File(getContext().getCacheDir(), "media");
        dir.mkdirs();
        return true;
    }

    /** The file a row's content lives in. */
    public File file(Uri uri) {
        // The file is named by the row id, so the URI must end in a numeric id;
        // ContentUris.parseId fails otherwise.
        return new File(dir, String.valueOf(ContentUris.parseId(uri)));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // A missing DATE_MODIFIED is filled in as seconds (milliseconds / 1000), the unit
        // MediaStore uses; callers' own values are kept as given.
        if (!row.containsKey(MediaStore.MediaColumns.DATE_MODIFIED)) {
            row.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        }
        long id = db.insert("video", null, row);
        // The row is inserted first to obtain its id; the id is then appended to the collection
        // URI, e.g. …/video/media becomes …/video/media/3.
        Uri inserted = ContentUris.withAppendedId(uri, id);
        // _data can only be set after the insert, because the path depends on the id just
        // assigned.
        db.execSQL("UPDATE video SET _data = ? WHERE _id = ?", new Object[]{file(inserted).getPath(), id});
        return inserted;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = new ContentValues(values);
        // The size is read from the file on every update. After content is written through
        // openFile, an update therefore records the real byte count.
        row.put(MediaStore.MediaColumns.SIZE, file(uri).length());
        // The selection arguments are ignored; only the id from the URI picks the row.
        return db.update("video", row, "_id = " + ContentUris.parseId(uri), null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // For example, the selection "album = ?" becomes "is_pending = 0 AND (album = ?)". The
        // parentheses keep an OR in the caller's selection from bypassing the pending filter.
        String where = "is_pending = 0" + (selection == null ? "" : " AND (" + selection + ")");
        if (isItem(uri)) {
            where += " AND _id = " + ContentUris.parseId(uri);
        }
        return db.query("video", projection, where, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only the URI's id is used, so the URI must be an item URI.
        int deleted = db.delete("video", "_id = " + ContentUris.parseId(uri), null);
        file(uri).delete();
        return deleted;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports the same MIME type.
        return "video/mp4";
    }

    private static boolean isItem(Uri uri) {
        String last = uri.getLastPathSegment();
        // True only when the whole last segment is digits; for example …/media/7 qualifies, while
        // …/media does not.
        return last != null && last.matches("\\d+");
    }
}
