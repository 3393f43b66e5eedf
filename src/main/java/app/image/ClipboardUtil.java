/*
 * Puts text on the system clipboard as a plain-text clip labelled "text", using the application
 * context from Utils. It does nothing when the clipboard service is unavailable.
 */
package app.image;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Copies text to the system clipboard.
 */
public class ClipboardUtil {

    public static void copyToClipboard(CharSequence text) {
        ClipboardManager manager = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
