/*
 * Glide request builder whose overridden chain calls return ImageRequest instead of the base
 * RequestBuilder type, so base calls and the apply helpers below can be mixed in one chain. Each
 * override calls the base method and casts the result. That cast holds as long as the base method
 * hands back this builder or a clone of it, since clone keeps the runtime class. The apply helpers
 * write into the inherited requestOptions field, turning it into ImageRequestOptions first when it
 * is a plain RequestOptions, so later helpers find and change that same instance.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class ImageRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    public ImageRequest(Glide glide, RequestManager requestManager,
                 Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public ImageRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    // Reuses the mutable options when they are already ImageRequestOptions, otherwise wraps the current ones.
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> applyFitCenter() {
        // When getMutableOptions returns plain RequestOptions, apply copies the current settings
        // into a fresh ImageRequestOptions before fitCenter is set. The assignment stores that
        // copy, so the next helper takes the reuse branch.
        requestOptions = (getMutableOptions() instanceof ImageRequestOptions
                ? (ImageRequestOptions) getMutableOptions() : new ImageRequestOptions().apply(requestOptions))
                .fitCenter();
        return this;
    }

    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> applyError(@DrawableRes int errorId) {
        // Same reuse-or-wrap step as applyFitCenter; errorId names the drawable resource shown if
        // the load fails.
        requestOptions = (getMutableOptions() instanceof ImageRequestOptions
                ? (ImageRequestOptions) getMutableOptions() : new ImageRequestOptions().apply(requestOptions))
                .error(errorId);
        return this;
    }

    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> applyOverride(int width, int height) {
        // Sizes are in pixels: applyOverride(300, 200) loads the image as if the target were 300
        // wide and 200 high, whatever the view's real size.
        requestOptions = (getMutableOptions() instanceof ImageRequestOptions
                ? (ImageRequestOptions) getMutableOptions() : new ImageRequestOptions().apply(requestOptions))
                .override(width, height);
        return this;
    }

    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> applyTransform(@NonNull Transformation<Bitmap> transformation) {
        // Same reuse-or-wrap step, so the transformation lands in the same options instance as any
        // earlier placeholder, error or override set through these helpers.
        requestOptions = (getMutableOptions() instanceof ImageRequestOptions
                ? (ImageRequestOptions) getMutableOptions() : new ImageRequestOptions().apply(requestOptions))
                .transform(transformation);
        return this;
    }

    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> applyPlaceholder(@DrawableRes int placeholderId) {
        // placeholderId names the drawable shown while the load runs; like each helper here, this
        // returns this builder, not a copy.
        requestOptions = (getMutableOptions() instanceof ImageRequestOptions
                ? (ImageRequestOptions) getMutableOptions() : new ImageRequestOptions().apply(requestOptions))
                .placeholder(placeholderId);
        return this;
    }

    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> applyDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Passing DiskCacheStrategy.NONE, for example, makes this request neither read from nor
        // write to Glide's disk cache.
        requestOptions = (getMutableOptions() instanceof ImageRequestOptions
                ? (ImageRequestOptions) getMutableOptions() : new ImageRequestOptions().apply(requestOptions))
                .diskCacheStrategy(strategy);
        return this;
    }

    @Override
    @CheckResult
    public ImageRequest<TranscodeType> clone() {
        // Object.clone keeps the runtime class, so the copy is still an ImageRequest and the cast
        // holds.
        return (ImageRequest<TranscodeType>) super.clone();
    }

    @Override
    @NonNull
    public ImageRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
        // Like the overrides below, this only narrows the return type; the base method stores the
        // error builder and returns this instance.
        return (ImageRequest<TranscodeType>) super.error(errorBuilder);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
        // Here requestOptions is the parameter, which shadows the inherited field that the apply
        // helpers assign.
        return (ImageRequest<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<File> getDownloadOnlyRequest() {
        // Builds a File-typed ImageRequest from this builder's state and then applies the base
        // class's DOWNLOAD_ONLY_OPTIONS to it.
        return new ImageRequest<File>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> listener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        return (ImageRequest<TranscodeType>) super.listener(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (ImageRequest<TranscodeType>) super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return (ImageRequest<TranscodeType>) super.load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> load(@Nullable Uri uri) {
        return (ImageRequest<TranscodeType>) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> load(@Nullable File file) {
        return (ImageRequest<TranscodeType>) super.load(file);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> load(
            @DrawableRes @RawRes @Nullable Integer resourceId) {
        return (ImageRequest<TranscodeType>) super.load(resourceId);
    }

    @Override
    @Deprecated
    @CheckResult
    public ImageRequest<TranscodeType> load(@Nullable URL url) {
        return (ImageRequest<TranscodeType>) super.load(url);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> load(@Nullable byte[] model) {
        return (ImageRequest<TranscodeType>) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> load(@Nullable Object model) {
        // Catch-all overload: Java picks the most specific overload at compile time, so an
        // argument whose static type is String goes to load(String) instead.
        return (ImageRequest<TranscodeType>) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> load(@Nullable String string) {
        return (ImageRequest<TranscodeType>) super.load(string);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        // sizeMultiplier is a fraction of the target size; 0.25f on a 400 by 400 target first
        // loads a 100 by 100 thumbnail.
        return (ImageRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (ImageRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageRequest<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
        // Declared final because @SafeVarargs is only allowed on instance methods that cannot be
        // overridden.
        return (ImageRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> transition(
            @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (ImageRequest<TranscodeType>) super.transition(transitionOptions);
    }
}
