// Stand-in for the POS printer SDK's DataForSendToPrinterPos80: ESC/POS command bytes for 80 mm printers.
package net.posprinter.utils;

public class DataForSendToPrinterPos80 {

    /** ESC @ */
    public static byte[] initializePrinter() {
        return new byte[]{27, 64};
    }

    /** LF */
    public static byte[] printAndFeedLine() {
        return new byte[]{10};
    }

    /** ESC d n: prints the buffer and feeds n lines. */
    public static byte[] printAndFeedForward(int n) {
        return new byte[]{27, 100, (byte) n};
    }

    /** ESC a n: 0 left, 1 center, 2 right. */
    public static byte[] selectAlignment(int n) {
        return new byte[]{27, 97, (byte) n};
    }

    /** ESC 3 n: line spacing of n dots. */
    public static byte[] setLineSpaceing(int n) {
        return new byte[]{27, 51, (byte) n};
    }

    /** ESC $ nL nH: absolute print position nL + nH * 256 dots. */
    public static byte[] setAbsolutePrintPosition(int nL, int nH) {
        return new byte[]{27, 36, (byte) nL, (byte) nH};
    }
}
