// Stand-in for the POS printer SDK's StringUtils: text to printer bytes.
package net.posprinter.utils;

import java.nio.charset.Charset;

public class StringUtils {

    /** Encodes text as GBK, the printer's Chinese code page. */
    public static byte[] strTobytes(String str) {
        if (str == null) {
            return new byte[0];
        }
        return str.getBytes(Charset.forName("GBK"));
    }
}
