// Stand-in for the POS printer SDK's BitmapToByteData: the bitmap conversion and alignment kinds.
package net.posprinter.utils;

public class BitmapToByteData {

    public enum BmpType {
        Dithering,
        Threshold
    }

    public enum AlignType {
        Left,
        Center,
        Right
    }
}
