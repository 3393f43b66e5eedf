/*
 * Turns picked media URIs into file paths, saves bitmaps as PNG files in the cache folder, and
 * encodes bitmaps as PNG bytes. Each path helper falls back rather than throwing: a URI with no
 * better answer yields its own path, and a failed save yields null.
 */
package app.image;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File paths of picked media, bitmaps saved to the cache folder, and bitmaps as bytes (share
 * thumbnails).
 */
public class MediaPathUtil {

    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file URI already carries the filesystem path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Other URIs ask their provider for the DATA column. If the query throws, finds no row or
        // lacks the column, the code falls through to uri.getPath(), which for a content URI is
        // the provider's path string.
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri.getPath();
    }

    /** Saves the bitmap as a PNG in the app's cache folder and returns its path, or null. */
    public static String saveImageToCache(Context context, Bitmap bitmap) {
        // Named by millisecond timestamp, so two saves in the same millisecond share a file and
        // the second overwrites the first.
        File file = new File(context.getCacheDir(), "image_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // Returning inside try-with-resources still closes the stream before the caller gets
            // the path.
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Recycling comes after compress, so the bytes are already in the buffer. When recycle is
        // true, the caller must not use the bitmap again.
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
