package app.image;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.HashMap;

/**
 * Telling picture paths apart (remote, local, taken with the app's camera) and a video's first
 * frame.
 */
public class UrlUtils {

    /** The folder the app's camera writes its photos to. */
    public static final String CAMERA_DIR = File.separator + "CloudMp" + File.separator;

    public static boolean isRemoteUrl(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    public static boolean isLocalFile(String path) {
        return path != null && !isRemoteUrl(path) && new File(path).exists();
    }

    public static boolean isCameraPhoto(String path) {
        return isLocalFile(path) && path.contains(CAMERA_DIR);
    }

    /** The first frame of the video at this URL, or null when it cannot be read. */
    public static Bitmap urlToBitmap(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (isRemoteUrl(url)) {
                retriever.setDataSource(url, new HashMap<>());
            } else {
                retriever.setDataSource(url);
            }
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing more to free
            }
        }
    }
}
