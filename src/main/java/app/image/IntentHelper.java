package app.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Intents the app hands to other apps: the browser, the video player, the share sheet and the
 * camera.
 */
public class IntentHelper {

    /** The product guide is a web page outside the app. */
    public static final String PRODUCT_GUIDE_URL = "https://guide.example/product/index.html";

    public static void openUrlInBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(context, intent);
    }

    public static void openUrl(Context context, String url) {
        openUrlInBrowser(context, url);
    }

    public static void openProductGuide(Context context) {
        openUrlInBrowser(context, PRODUCT_GUIDE_URL);
    }

    public static void openVideo(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(context, intent);
    }

    public static void shareFile(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, Intent.createChooser(intent, "分享"));
    }

    /** A camera intent for a video of at most 30 seconds, or null when no camera app is there. */
    public static Intent createVideoCaptureIntent(Context context) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtils.showShort("未检测到相机");
            return null;
        }
        return intent;
    }

    public static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("未找到可打开的应用");
        }
    }
}
