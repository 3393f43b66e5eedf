// Stand-in for AndroidUtilCode (com.blankj:utilcode) ConvertUtils: unit and byte conversions.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class ConvertUtils {

    private ConvertUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static int dp2px(final float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static String bytes2String(final byte[] bytes) {
        if (bytes == null) return null;
        return new String(bytes);
    }
}
