/*
 * Glide target that, once a bitmap has loaded, sets it directly on the ImageView passed to the
 * constructor.
 */
package app.image;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapImageTarget extends SimpleTarget<Bitmap> {
    public final ImageView imageView;

    public BitmapImageTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The transition argument is ignored, so the bitmap is shown at once without any
        // animation.
        imageView.setImageBitmap(resource);
    }
}
