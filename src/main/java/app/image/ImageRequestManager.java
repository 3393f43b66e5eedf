/*
 * Glide request manager whose builder factories return ImageRequest, so chains started from it can
 * use the ImageRequest helpers. The as override is the only place in this class that creates a
 * builder. The asX, load and download overrides call the base methods and cast, relying on those
 * methods building through as. Options set through setRequestOptions are stored as
 * ImageRequestOptions.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public ImageRequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Returns this so the chain keeps the ImageRequestManager type; the base method merges
        // requestOptions into the current defaults.
        super.applyDefaultRequestOptions(requestOptions);
        return this;
    }

    // Plain options are wrapped so that chained calls keep returning ImageRequestOptions.
    @Override
    public void setRequestOptions(@NonNull RequestOptions toSet) {
        // new ImageRequestOptions().apply(toSet) copies toSet's settings into a new instance,
        // while an ImageRequestOptions argument is passed on as it is.
        super.setRequestOptions(!(toSet instanceof ImageRequestOptions) ? new ImageRequestOptions().apply(toSet) : toSet);
    }

    @Override
    public ImageRequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Unlike applyDefaultRequestOptions, this replaces the defaults rather than merging into
        // them.
        super.setDefaultRequestOptions(requestOptions);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> ImageRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // glide and context are inherited from RequestManager; each call returns a new builder
        // bound to this manager.
        return new ImageRequest<>(glide, this, resourceClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Bitmap> asBitmap() {
        // The cast holds only while the base asBitmap builds through the as override above; any
        // other builder class would throw ClassCastException.
        return (ImageRequest<Bitmap>) super.asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> asDrawable() {
        return (ImageRequest<Drawable>) super.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<File> asFile() {
        return (ImageRequest<File>) super.asFile();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<GifDrawable> asGif() {
        return (ImageRequest<GifDrawable>) super.asGif();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<File> downloadOnly() {
        return (ImageRequest<File>) super.downloadOnly();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // The load overloads start from asDrawable, hence the Drawable result type; call asBitmap
        // or asFile first to get another type.
        return (ImageRequest<Drawable>) super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> load(@Nullable Drawable drawable) {
        return (ImageRequest<Drawable>) super.load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> load(@Nullable String string) {
        return (ImageRequest<Drawable>) super.load(string);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> load(@Nullable Uri uri) {
        return (ImageRequest<Drawable>) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> load(@Nullable File file) {
        return (ImageRequest<Drawable>) super.load(file);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> load(@Nullable Integer resourceId) {
        return (ImageRequest<Drawable>) super.load(resourceId);
    }

    @Override
    @Deprecated
    @CheckResult
    public ImageRequest<Drawable> load(@Nullable URL url) {
        return (ImageRequest<Drawable>) super.load(url);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> load(@Nullable byte[] model) {
        return (ImageRequest<Drawable>) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> load(@Nullable Object model) {
        // Overloads are chosen at compile time, so this Object version only receives arguments
        // whose static type matches no other load.
        return (ImageRequest<Drawable>) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<File> download(@Nullable Object model) {
        // Returns a File request for model, like downloadOnly().load(model).
        return (ImageRequest<File>) super.download(model);
    }
}
