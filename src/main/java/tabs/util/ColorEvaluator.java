/*
 * Linearly blends two packed ARGB colours, channel by channel.
 */
package tabs.util;

public class ColorEvaluator {

    /**
     * 颜色渐变
     *
     * @param fraction   所占百分比
     * @param startValue 第一个
     * @param endValue   第二个
     */
    public static int evaluate(float fraction, int startValue, int endValue) {
        // Shift and mask extract each 8-bit channel; the & 0xff drops the sign extension of alpha.
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;
        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;
        // Each channel moves a fraction of the way and is truncated toward zero; e.g. fraction 0.5
        // from 0x00 to 0xFF gives 0 + (int) 127.5 = 127. Fractions outside 0 to 1 are not clamped,
        // so a channel can spill into the next byte.
        return ((startA + (int) (fraction * (endA - startA))) << 24)
                | ((startR + (int) (fraction * (endR - startR))) << 16)
                | ((startG + (int) (fraction * (endG - startG))) << 8)
                | (startB + (int) (fraction * (endB - startB)));
    }
}
