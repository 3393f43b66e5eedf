// Stand-in for the POS printer SDK's BitmapProcess: scales a bitmap for the paper width.
package net.posprinter.utils;

import android.graphics.Bitmap;

public class BitmapProcess {

    /** Scales the bitmap to the given width, keeping its aspect ratio. */
    public static Bitmap compressBmpByYourWidth(Bitmap bitmap, int width) {
        if (bitmap == null || width <= 0 || bitmap.getWidth() <= 0) {
            return bitmap;
        }
        int height = Math.max(1, Math.round(bitmap.getHeight() * (float) width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
