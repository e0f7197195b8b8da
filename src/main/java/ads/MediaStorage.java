/*
 * Moves media files between app storage, streams and the device gallery. getOrCreateFolder uses
 * external app storage when its state is "mounted" and internal storage otherwise, and
 * clearResourceFolder empties the "resource" subfolder found that way. saveVideoToGallery routes
 * by API level. From 29 up, the video is inserted as a pending MediaStore row, written through a
 * file descriptor by copyFileTo and then published. Below 29, it is copied into Movies/RidSub and
 * handed to the media scanner. sneakyRethrow lets checked I/O errors leave methods that declare
 * none.
 */
package ads;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import androidx.core.content.FileProvider;

import kotlin.collections.SetsKt;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.io.FilesKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import logging.Logger;

public final class MediaStorage {

    public static final MediaStorage INSTANCE = new MediaStorage();

    private MediaStorage() {
    }

    /**
     * True for both read-write ("mounted") and read-only ("mounted_ro") external storage.
     */
    private final boolean isStorageReadable() {
        String state = Environment.getExternalStorageState();
        return SetsKt.setOf(new String[]{"mounted", "mounted_ro"}).contains(state);
    }

    private final boolean isStorageMounted() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Asks the system media scanner to index the file so gallery apps list it. With no MIME type
     * and no callback, the call returns before scanning finishes.
     */
    private final void scanMediaFile(String newPath, Context context) {
        File fileImage = new File(newPath);
        MediaScannerConnection.scanFile(
                context,
                new String[]{fileImage.toString()},
                null,
                null
        );
    }

    /**
     * Copies in 8 KiB chunks and closes both streams, also on failure. A null stream does nothing.
     * Errors are logged, reported and passed on, so a failed copy is not taken for a saved video.
     */
    private final void copyFileTo(String pathVideo, OutputStream outputStream) {
        // copies the file into the stream, then closes both
        if (outputStream != null) {
            try (InputStream inputStream = new FileInputStream(pathVideo);
                 OutputStream out = outputStream) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = inputStream.read(buf)) > 0) {
                    outputStream.write(buf, 0, len);
                }
                inputStream.close();
                outputStream.close();
            } catch (Exception e) {
                Logger.log(e);
                FirebaseCrashlytics.getInstance().recordException(e);
                // Throws the original exception object unchanged, checked or not. In
                // saveVideoToMediaStore this skips the IS_PENDING update and pfd.close that follow
                // the copy.
                throw sneakyRethrow(e);
            }
        }
    }

    public final void clearResourceFolder(Context context) {
        try {
            File resourceFolder = getOrCreateFolder(context, "resource");
            // listFiles returns null when the folder cannot be listed, hence the check.
            File[] files = resourceFolder.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Only direct children are removed. File.delete fails on a non-empty
                    // subfolder, and its result is ignored, so such folders remain.
                    file.delete();
                }
            }
        } catch (Exception e) {
            // Any failure, including one from getOrCreateFolder, is logged and swallowed, so this
            // method never throws.
            Logger.log(e);
        }
    }

    /**
     * Creates or truncates the file at newPath and copies the stream into it in 4 KiB chunks.
     * Try-with-resources closes both streams even when a read or write fails, and the IOException
     * goes to the caller.
     */
    public final void copyStreamToFile(InputStream inStream, String newPath) throws java.io.IOException {
        try (InputStream in = inStream;
             OutputStream outStream = new FileOutputStream(newPath)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, read);
            }
            outStream.flush();
            outStream.close();
            inStream.close();
        }
    }

    /**
     * Returns {duration in ms, width, height, bitrate}, an order that differs from the reads
     * below. For example, a 1920x1080 clip of 12.5 s gives {12500, 1920, 1080, bitrate}. A missing
     * key sets only its own slot to 0. Any failure, such as an unreadable file or a non-numeric
     * value, gives {0, 0, 0, 0}.
     */
    public final Integer[] extractVideoMetadata(Context context, String path) {
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, Uri.fromFile(new File(path)));
            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            int height = heightStr != null ? Integer.parseInt(heightStr) : 0;
            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            int width = widthStr != null ? Integer.parseInt(widthStr) : 0;
            String bitrateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            int bitrate = bitrateStr != null ? Integer.parseInt(bitrateStr) : 0;
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int duration = durationStr != null ? Integer.parseInt(durationStr) : 0;
            return new Integer[]{duration, width, height, bitrate};
        } catch (Exception e) {
            return new Integer[]{0, 0, 0, 0};
        } finally {
            // The retriever is released on every path. Errors from release are ignored, so they
            // cannot replace the result already chosen.
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Creates only the last path segment, since it calls mkdir rather than mkdirs. The result of
     * mkdir is not checked, so the returned File may not exist.
     */
    public final File getOrCreateFolder(Context context, String nameFolder) {
        File folder;
        // use external files if available
        if (isStorageReadable() && isStorageMounted()) {
            folder = new File(context.getExternalFilesDir(""), nameFolder);
        } else {
            // Load another directory, probably local memory
            folder = new File(context.getFilesDir(), nameFolder);
        }
        if (!folder.exists() || !folder.isDirectory()) {
            folder.mkdir();
        }
        return folder;
    }

    /**
     * API 29 and up goes through MediaStore, which needs no public file path. Older versions write
     * straight into the public Movies folder.
     */
    public final Uri saveVideoToGallery(String pathVideo, Context context) {
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            return saveVideoToMediaStore(pathVideo, context);
        } else {
            return saveVideoLegacy(pathVideo, context);
        }
    }

    public final Uri saveVideoLegacy(String path, Context context) {
        // The name carries the time down to the second (14 digits). FilesKt.copyTo with overwrite
        // false throws if the target exists, so a second save within the same second fails.
        String fileName = "ridsub_" + DateTimeHelper.INSTANCE.formatNow("yyyyMMddHHmmss") + ".mp4";
        String newPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/RidSub";
        File folder = new File(newPath);
        if (!folder.exists() || !folder.isDirectory()) {
            // mkdir creates only RidSub, which relies on the public Movies directory already
            // existing.
            folder.mkdir();
        }
        newPath = newPath + "/" + fileName;
        FilesKt.copyTo(new File(path), new File(newPath), false, 8192);
        // scan file
        scanMediaFile(newPath, context);
        // Returns a FileProvider content URI for the copy, not a file URI.
        return FileProvider.getUriForFile(context, "com.ridast.ridsub.fileprovider", new File(newPath));
    }

    public final Uri saveVideoToMediaStore(String pathVideo, Context context) {
        Uri uriVideos;
        ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
        int versionSDK = android.os.Build.VERSION.SDK_INT;
        // If this method is called directly below API 29, it uses EXTERNAL_CONTENT_URI and skips
        // RELATIVE_PATH and IS_PENDING further down.
        if (versionSDK >= android.os.Build.VERSION_CODES.Q) { // android 10
            uriVideos = android.provider.MediaStore.Video.Media.getContentUri(
                    android.provider.MediaStore.VOLUME_EXTERNAL_PRIMARY
            );
        } else {
            uriVideos = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        String fileName = "ridsub_" + DateTimeHelper.INSTANCE.formatNow("yyyyMMddHHmmss") + ".mp4";
        ContentValues valuesVideos = new ContentValues();
        valuesVideos.put(android.provider.MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        valuesVideos.put(android.provider.MediaStore.Video.Media.DISPLAY_NAME, fileName);
        valuesVideos.put(android.provider.MediaStore.Video.Media.TITLE, fileName);
        // DATE_ADDED is stored in seconds, hence the division by 1000.
        valuesVideos.put(android.provider.MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        valuesVideos.put(android.provider.MediaStore.Video.Media.ALBUM, "RidSub");
        if (versionSDK >= android.os.Build.VERSION_CODES.Q) { // android 10
            // RELATIVE_PATH places the file under Movies/RidSub in shared storage, matching the
            // folder used by saveVideoLegacy.
            valuesVideos.put(android.provider.MediaStore.Video.Media.RELATIVE_PATH, "Movies/RidSub");
            valuesVideos.put(android.provider.MediaStore.Video.Media.IS_PENDING, 1);
        }
        // insert gives null when the row cannot be created. In that case nothing is written and
        // null is returned.
        Uri uri = contentResolver.insert(uriVideos, valuesVideos);
        ParcelFileDescriptor pfd;
        FileOutputStream fos = null;
        if (uri != null) {
            try {
                pfd = context.getContentResolver().openFileDescriptor(uri, "w");
                if (pfd != null) {
                    fos = new FileOutputStream(pfd.getFileDescriptor());
                    // copyFileTo closes fos itself, which is why it is not closed in this method.
                    MediaStorage.INSTANCE.copyFileTo(pathVideo, fos);

                    // Pending is cleared after the copy. Until then the item stays hidden.
                    if (versionSDK >= android.os.Build.VERSION_CODES.Q) { // android 10
                        valuesVideos.clear();
                        valuesVideos.put(android.provider.MediaStore.Video.Media.IS_PENDING, 0);
                        contentResolver.update(uri, valuesVideos, null, null);
                    }
                }
                // pfd is closed here only when the copy succeeded, because copy errors leave this
                // block early.
                if (pfd != null) {
                    pfd.close();
                }
            } catch (IOException e) {
                // passed on unchecked, as this method declares no exceptions
                throw sneakyRethrow(e);
            }
        }
        // If openFileDescriptor returned null, this URI names a row that keeps IS_PENDING set.
        return uri;
    }

    /**
     * At each call site T is inferred as RuntimeException, so the compiler needs no throws clause.
     * The erased cast then throws the original exception as it is. The RuntimeException return
     * type lets callers write "throw sneakyRethrow(e)", although the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
