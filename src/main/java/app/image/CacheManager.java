/*
 * Measures and empties the app's internal and external cache folders through one lazily created
 * shared instance. Size is summed recursively over every file and shown in KB, MB or GB. Clearing
 * removes what is inside each folder but keeps the folders themselves.
 */
package app.image;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache folders (internal and external): their size as text, and clearing them.
 */
public class CacheManager {

    private static CacheManager instance;

    /**
     * synchronized so that two threads calling at the same first moment cannot each create their
     * own instance.
     */
    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public void clearCache(Context context) {
        delete(context.getCacheDir());
        // getExternalCacheDir can return null when external storage is unavailable; delete then
        // returns at once.
        delete(context.getExternalCacheDir());
    }

    /** The cache size as "0.0KB", "1.2MB" and so on. */
    public String getCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // Units step by 1024: 1,572,864 bytes is 1536 KB, which is not below 1024, so it shows as
        // "1.5MB". Empty or missing caches show "0.0KB".
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.CHINA, "%.1fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.CHINA, "%.1fMB", mb);
        }
        return String.format(Locale.CHINA, "%.1fGB", mb / 1024);
    }

    public final long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A file counts its length and a folder counts the sum of its children. A missing file
        // counts zero, and so does a folder whose listing comes back null.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /** Empties a folder; the folder itself stays. */
    public final void delete(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Subfolders are emptied first because File.delete fails on a non-empty folder.
            // Results of delete are ignored, so anything that cannot be removed just stays.
            if (child.isDirectory()) {
                delete(child);
            }
            child.delete();
        }
    }
}
