// Stand-in for AndroidUtilCode (com.blankj:utilcode) EncodeUtils: Base64 encoding.
package com.blankj.utilcode.util;

import android.util.Base64;

public final class EncodeUtils {

    private EncodeUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static byte[] base64Encode(final String input) {
        if (input == null) return new byte[0];
        return base64Encode(input.getBytes());
    }

    public static byte[] base64Encode(final byte[] input) {
        if (input == null || input.length == 0) return new byte[0];
        return Base64.encode(input, Base64.NO_WRAP);
    }
}
