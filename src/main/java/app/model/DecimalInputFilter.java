/*
 * Limits how many digits may follow the decimal point in an edit field by shortening the inserted
 * text rather than rejecting the whole edit.
 */
package app.model;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * EditView自定义小数过滤器
 *
 */
public class DecimalInputFilter implements InputFilter {
    public int decimalDigits = 2;//小数的位数

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        CharSequence result = null;

        String sourceText = source.toString();//即将输入的字符
        String destText = dest.toString();//原内容字符

        // Returning null tells the framework to keep the proposed text unchanged, so deletions
        // always pass through.
        if ("".equals(sourceText)) {
            return result;
        }
        //验证小数位精度是否正确
        String[] split = destText.split("\\.");//### 对原内容字符进行分割
        // With decimalDigits 2, typing "5" after the point in "3.14" gives i = 2 + 1 - 2 = 1, so
        // the insertion is cut to nothing. "3." splits into a single part, so one digit can still
        // be typed after it.
        if (split.length > 1 && dstart > destText.indexOf('.')) {
            int i = split[1].length() + 1 - decimalDigits;
            if (i > 0) { //### 超出最大限制的位数，截取

                result = source.subSequence(start, Math.max(start, end - i));
            }
        }

        return result;

    }
}
