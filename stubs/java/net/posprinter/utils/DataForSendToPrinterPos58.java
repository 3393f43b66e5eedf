// Stand-in for the POS printer SDK's DataForSendToPrinterPos58: raster bitmap command bytes.
package net.posprinter.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

public class DataForSendToPrinterPos58 {

    /**
     * GS v 0 m: the bitmap as a raster image, black where the pixel is dark (by threshold or by
     * error-diffusion dithering), placed left, centered or right within pagewidth dots.
     */
    public static byte[] printRasterBmp(int m, Bitmap bitmap, BitmapToByteData.BmpType bmpType,
                                        BitmapToByteData.AlignType alignType, int pagewidth) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int offset = 0;
        if (alignType == BitmapToByteData.AlignType.Center) {
            offset = Math.max(0, (pagewidth - width) / 2);
        } else if (alignType == BitmapToByteData.AlignType.Right) {
            offset = Math.max(0, pagewidth - width);
        }
        int rowBytes = (offset + width + 7) / 8;

        float[][] gray = new float[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = bitmap.getPixel(x, y);
                float alpha = Color.alpha(c) / 255f;
                float lum = 0.299f * Color.red(c) + 0.587f * Color.green(c) + 0.114f * Color.blue(c);
                // Transparent pixels print as paper (white).
                gray[y][x] = lum * alpha + 255f * (1 - alpha);
            }
        }

        byte[] out = new byte[8 + rowBytes * height];
        out[0] = 29;
        out[1] = 118;
        out[2] = 48;
        out[3] = (byte) m;
        out[4] = (byte) (rowBytes % 256);
        out[5] = (byte) (rowBytes / 256);
        out[6] = (byte) (height % 256);
        out[7] = (byte) (height / 256);
        boolean dither = bmpType == BitmapToByteData.BmpType.Dithering;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float old = gray[y][x];
                boolean black = old < 128;
                if (dither) {
                    float err = old - (black ? 0 : 255);
                    if (x + 1 < width) gray[y][x + 1] += err * 7 / 16;
                    if (y + 1 < height) {
                        if (x > 0) gray[y + 1][x - 1] += err * 3 / 16;
                        gray[y + 1][x] += err * 5 / 16;
                        if (x + 1 < width) gray[y + 1][x + 1] += err / 16;
                    }
                }
                if (black) {
                    int bit = offset + x;
                    out[8 + y * rowBytes + bit / 8] |= (byte) (0x80 >> (bit % 8));
                }
            }
        }
        return out;
    }
}
