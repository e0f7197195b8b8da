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
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;

/**
 * The device's MediaStore (Android's media provider, which Robolectric lacks) for the videos the
 * app saves and lists: rows in SQLite, each with its file; pending rows are hidden from queries,
 * as MediaStore hides them.
 */
public final class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;
    private File dir;

    /** Registers the provider under the authority "media". */
    public static MediaStoreProvider install() {
        openJavaIo();
        return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * Closing a ParcelFileDescriptor under Robolectric reads java.io.FileDescriptor.fd by
     * reflection, which Java 17 allows only with --add-opens java.base/java.io=ALL-UNNAMED. Until
     * the surefire argLine (pom.xml) carries that flag, this opens the package the same way.
     */
    private static void openJavaIo() {
        try {
            Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
            Field implLookup = MethodHandles.Lookup.class.getDeclaredField("IMPL_LOOKUP");
            MethodHandles.Lookup lookup = (MethodHandles.Lookup) unsafe.getObject(unsafe.staticFieldBase(implLookup),
                    unsafe.staticFieldOffset(implLookup));
            lookup.findVirtual(Module.class, "implAddOpensToAllUnnamed", MethodType.methodType(void.class, String.class))
                    .invoke(Object.class.getModule(), "java.io");
        } catch (Throwable e) {
            throw new AssertionError("cannot open java.io", e);
        }
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, title TEXT,"
                + " mime_type TEXT, date_added INTEGER, date_modified INTEGER, album TEXT, relative_path TEXT,"
                + " is_pending INTEGER DEFAULT 0, duration INTEGER DEFAULT 0, _size INTEGER DEFAULT 0, _data TEXT)");
        dir = new File(getContext().getCacheDir(), "media");
        dir.mkdirs();
        return true;
    }

    /** The file a row's content lives in. */
    public File file(Uri uri) {
        return new File(dir, String.valueOf(ContentUris.parseId(uri)));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        if (!row.containsKey(MediaStore.MediaColumns.DATE_MODIFIED)) {
            row.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        }
        long id = db.insert("video", null, row);
        Uri inserted = ContentUris.withAppendedId(uri, id);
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
        row.put(MediaStore.MediaColumns.SIZE, file(uri).length());
        return db.update("video", row, "_id = " + ContentUris.parseId(uri), null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String where = "is_pending = 0" + (selection == null ? "" : " AND (" + selection + ")");
        if (isItem(uri)) {
            where += " AND _id = " + ContentUris.parseId(uri);
        }
        return db.query("video", projection, where, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int deleted = db.delete("video", "_id = " + ContentUris.parseId(uri), null);
        file(uri).delete();
        return deleted;
    }

    @Override
    public String getType(Uri uri) {
        return "video/mp4";
    }

    private static boolean isItem(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+");
    }
}
