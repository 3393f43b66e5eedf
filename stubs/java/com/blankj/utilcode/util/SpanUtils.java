// Stand-in for AndroidUtilCode (com.blankj:utilcode) SpanUtils: builds styled text and sets it on a TextView.
package com.blankj.utilcode.util;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

public final class SpanUtils {

    public static final int ALIGN_BOTTOM = 0;
    public static final int ALIGN_BASELINE = 1;
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_TOP = 3;

    private static final int COLOR_DEFAULT = 0xFEFFFFFF;

    private static final int TYPE_CHAR_SEQUENCE = 0;
    private static final int TYPE_IMAGE = 2;

    private TextView mTextView;
    private CharSequence mText;
    private int flag;
    private int foregroundColor;
    private int fontSize;
    private boolean fontSizeIsDp;
    private boolean isBold;
    private ClickableSpan clickSpan;
    private int imageResourceId;
    private int alignImage;

    private final SpannableStringBuilder mBuilder;
    private int mType;

    private SpanUtils(TextView textView) {
        this();
        mTextView = textView;
    }

    public SpanUtils() {
        mBuilder = new SpannableStringBuilder();
        mText = "";
        mType = -1;
        setDefault();
    }

    public static SpanUtils with(final TextView textView) {
        return new SpanUtils(textView);
    }

    private void setDefault() {
        flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        foregroundColor = COLOR_DEFAULT;
        fontSize = -1;
        isBold = false;
        clickSpan = null;
        imageResourceId = -1;
    }

    public SpanUtils setForegroundColor(final int color) {
        this.foregroundColor = color;
        return this;
    }

    public SpanUtils setFontSize(final int size, final boolean isSp) {
        this.fontSize = size;
        this.fontSizeIsDp = isSp;
        return this;
    }

    public SpanUtils setBold() {
        isBold = true;
        return this;
    }

    public SpanUtils setClickSpan(final int color, final boolean underlineText, final View.OnClickListener listener) {
        if (mTextView != null && mTextView.getMovementMethod() == null) {
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        this.clickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
                paint.setUnderlineText(underlineText);
            }

            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }
        };
        return this;
    }

    public SpanUtils append(final CharSequence text) {
        apply(TYPE_CHAR_SEQUENCE);
        mText = text;
        return this;
    }

    public SpanUtils appendImage(final int resourceId, final int align) {
        apply(TYPE_IMAGE);
        this.imageResourceId = resourceId;
        this.alignImage = align;
        return this;
    }

    public SpannableStringBuilder create() {
        applyLast();
        if (mTextView != null) {
            mTextView.setText(mBuilder);
        }
        return mBuilder;
    }

    private void applyLast() {
        if (mType == TYPE_CHAR_SEQUENCE) {
            updateCharCharSequence();
        } else if (mType == TYPE_IMAGE) {
            updateImage();
        }
        setDefault();
        mType = -1;
    }

    private void apply(final int type) {
        applyLast();
        mType = type;
    }

    private void updateCharCharSequence() {
        if (mText.length() == 0) return;
        int start = mBuilder.length();
        mBuilder.append(mText);
        int end = mBuilder.length();
        if (foregroundColor != COLOR_DEFAULT) {
            mBuilder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
        }
        if (fontSize != -1) {
            mBuilder.setSpan(new AbsoluteSizeSpan(fontSize, fontSizeIsDp), start, end, flag);
        }
        if (isBold) {
            mBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
        }
        if (clickSpan != null) {
            mBuilder.setSpan(clickSpan, start, end, flag);
        }
    }

    private void updateImage() {
        if (imageResourceId == -1) return;
        Drawable drawable = ContextCompat.getDrawable(Utils.getApp(), imageResourceId);
        if (drawable == null) return;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        int start = mBuilder.length();
        mBuilder.append("<img>");
        int end = start + 5;
        int verticalAlignment;
        // This stub gives top alignment only for ALIGN_BASELINE and ALIGN_CENTER, and center only
        // from Android Q. ALIGN_TOP, and ALIGN_CENTER on older versions, fall back to bottom
        // alignment. The library instead draws the image through its own span class, which handles
        // top and center on every version.
        if (alignImage == ALIGN_BASELINE) {
            verticalAlignment = DynamicDrawableSpan.ALIGN_BASELINE;
        } else if (alignImage == ALIGN_CENTER && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            verticalAlignment = DynamicDrawableSpan.ALIGN_CENTER;
        } else {
            verticalAlignment = DynamicDrawableSpan.ALIGN_BOTTOM;
        }
        mBuilder.setSpan(new ImageSpan(drawable, verticalAlignment), start, end, flag);
    }
}
