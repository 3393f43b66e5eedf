// Stand-in for zxing-library (uuzuche) com.uuzuche.lib_zxing.DisplayUtil (screen numbers kept by ZXingLibrary.initDisplayOpinion).
package com.uuzuche.lib_zxing;

public class DisplayUtil {
    public static int screenWidthPx;
    public static int screenhightPx;
    public static float density;
    public static int densityDPI;
}
