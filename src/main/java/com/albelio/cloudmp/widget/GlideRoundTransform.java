/*
 * Rounds the picture's corners by a radius that the constructor turns from dp into pixels once.
 * equals, hashCode and updateDiskCacheKey all depend on that pixel radius, so Glide treats two
 * instances with the same radius as the same transformation in its caches.
 */
package com.albelio.cloudmp.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of the loaded picture by the given radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.albelio.cloudmp.widget.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(int dp) {
        // Rounds to the nearest pixel: 4 dp at density 2.75 gives 11.0 + 0.5, which truncates to
        // 11.
        this.radius = (int) (Resources.getSystem().getDisplayMetrics().density * dp + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends on the pixel radius alone, which keeps it consistent with hashCode and
        // the disk cache key.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The radius is part of the key, so pictures rounded with different radii are cached
        // separately.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
