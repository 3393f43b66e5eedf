/*
 * Small view helpers: conversion from sp and dp to pixels, duration and text formatting, and image
 * loading with Glide. loadRoundedImage applies RoundCenterCrop, which center-crops a picture and
 * then rounds its corners.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class ImageUtils {



    /**
     * Returns a fractional pixel count scaled by the device's font scale and density.
     */
    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * The cast truncates: at density 1.5, 3dp gives 4.5 and returns 4.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Takes a count of seconds and pads each part to two digits: 3725 gives h 1, m 2, s 5 and
     * returns 01:02:05. Hours of 100 or more print all their digits.
     */
    public static String formatDuration(long duration) {
        long h = duration / 3600;
        long m = (duration % 3600) / 60;
        long s = (duration % 60);
        String str_h = h < 10 ? "0" + h : h + "";
        String str_m = m < 10 ? "0" + m : m + "";
        String str_s = s < 10 ? "0" + s : s + "";
        return str_h + ":" + str_m + ":" + str_s;
    }

    /**
     * Cuts to maxLength characters and appends three dots only when the string is longer, so
     * ("abcdef", 3) gives abc...; null and short strings return unchanged.
     */
    public static String ellipsize(String str, int maxLength) {
        if (str != null && str.length() > maxLength) {
            return str.substring(0, maxLength) + "...";
        } else {
            return str;
        }
    }

    /**
     * Returns quietly on a null context or view; an empty or null URL shows the resource instead
     * of starting a load.
     */
    public static void loadImage(Context mContext, ImageView target, String imageurl, int resId) {
        if (mContext == null || target == null) {
            return;
        }
        if(TextUtils.isEmpty(imageurl)){
            target.setImageResource(resId);
        }else {
            // The application context ties the load to the app rather than to a screen's
            // lifecycle.
            Glide.with(mContext.getApplicationContext()).load(imageurl).into(target);
        }
    }

    /**
     * Uses resId both as the placeholder while loading and as the image shown when the load fails.
     */
    public static void loadRoundedImage(Context mContext, final ImageView target, String imageurl, int radius, @DrawableRes int resId) {
        if (target == null)
            return;
        ImageRequestOptions options = ImageRequestOptions.bitmapTransform(new RoundCenterCrop(radius));

        ImageRequest<Drawable> request = GlideUtil.getGlide(mContext)
                .load(imageurl)
                .apply(options);
        request.applyPlaceholder(resId);
        request.applyDiskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        request.applyError(resId);
        request.into(target);
    }

    /**
     * The static radius is changed by building any instance and is used by the static roundCrop;
     * transform uses the radius given to its own instance.
     */
    public static class RoundCenterCrop extends CenterCrop {
        public static float radius = 0f;
        private final float mRadius;

        public RoundCenterCrop(int round) {
            radius = round;
            mRadius = round;
        }

        public static Bitmap roundCrop(BitmapPool pool, Bitmap bitmap) {
            return roundCrop(pool, bitmap, radius);
        }

        private static Bitmap roundCrop(BitmapPool pool, Bitmap bitmap, float radius) {
            if (bitmap == null) return null;
            // ARGB_4444 keeps an alpha channel for the corners outside the rounded rectangle.
            Bitmap out = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
            if (out == null) {//拿不到bitmap重新创建一个不然会报错
                out = Bitmap.createBitmap(bitmap.getWidth(),
                        bitmap.getHeight(), Bitmap.Config.ARGB_4444);
            }
            Canvas canvas = new Canvas(out);
            Paint paint = new Paint();
            // The shader supplies the source pixels, so drawRoundRect copies the image only inside
            // the rounded rectangle at full size.
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return out;
        }

        @Override
        public Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // Crops to the requested size first, so the corner radius applies to the final output
            // dimensions.
            return roundCrop(pool, TransformationUtils.centerCrop(pool, source, outWidth, outHeight), mRadius);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }
    }

}
