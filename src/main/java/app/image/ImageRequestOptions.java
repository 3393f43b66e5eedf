/*
 * Glide request options whose overridden setters return ImageRequestOptions, so chains that start
 * here keep the subclass type. Each override calls the base setter and casts its result. That cast
 * holds because the base setters return this instance or, after autoClone, a clone, and
 * Object.clone keeps the runtime class. The class and its overrides are final, so no further
 * subclass can change those return types. ImageRequest and ImageRequestManager wrap plain options
 * into this type so that their chains keep working.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class ImageRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Static shortcut: bitmapTransform(t) equals new ImageRequestOptions().transform(t), a fresh
     * instance with only that Bitmap transformation set.
     */
    @CheckResult
    public static ImageRequestOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        return new ImageRequestOptions().transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions apply(@NonNull RequestOptions other) {
        // Copies the settings that other has set onto this instance, so options built elsewhere
        // can be merged into one chain.
        return (ImageRequestOptions) super.apply(other);
    }

    @Override
    @NonNull
    public final ImageRequestOptions autoClone() {
        // After autoClone, later setters work on a copy, so a shared options object is left
        // unchanged by chains that start from it.
        return (ImageRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions centerCrop() {
        // centerCrop fills the target and crops what overflows; centerInside and fitCenter instead
        // keep the whole image inside the target.
        return (ImageRequestOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions centerInside() {
        return (ImageRequestOptions) super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions circleCrop() {
        // circleCrop center-crops and then masks the result to a circle.
        return (ImageRequestOptions) super.circleCrop();
    }

    @Override
    @CheckResult
    public final ImageRequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions decode(@NonNull Class<?> type) {
        return (ImageRequestOptions) super.decode(type);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions disallowHardwareConfig() {
        return (ImageRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions dontAnimate() {
        // dontAnimate removes any transition, so results appear at once.
        return (ImageRequestOptions) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions dontTransform() {
        // dontTransform removes every transformation set earlier, including centerCrop or
        // fitCenter.
        return (ImageRequestOptions) super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (ImageRequestOptions) super.encodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        // quality runs from 0 to 100 per the @IntRange hint; it matters only for lossy formats
        // chosen with encodeFormat, such as JPEG.
        return (ImageRequestOptions) super.encodeQuality(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions error(@DrawableRes int errorId) {
        // errorId is a drawable resource shown when the load fails; the Drawable overload below
        // takes an already built drawable instead.
        return (ImageRequestOptions) super.error(errorId);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions error(@Nullable Drawable errorDrawable) {
        return (ImageRequestOptions) super.error(errorDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions fallback(@DrawableRes int resourceId) {
        // fallback is shown when the model is null, while error covers loads that fail.
        return (ImageRequestOptions) super.fallback(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions fallback(@Nullable Drawable fallbackDrawable) {
        return (ImageRequestOptions) super.fallback(fallbackDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions fitCenter() {
        return (ImageRequestOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions format(@NonNull DecodeFormat format) {
        return (ImageRequestOptions) super.format(format);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions frame(@IntRange(from = 0) long frameTimeMicros) {
        // frameTimeMicros picks the video frame to decode in microseconds, so 2000000 selects the
        // frame at two seconds.
        return (ImageRequestOptions) super.frame(frameTimeMicros);
    }

    @Override
    @NonNull
    public final ImageRequestOptions lock() {
        // The base lock is called for its effect, and returning this keeps the subclass type
        // without a cast. Setters called on locked options throw unless autoClone is on.
        super.lock();
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        // When true, a load whose image is not already cached fails instead of fetching from the
        // source.
        return (ImageRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions optionalCenterCrop() {
        // The optional variants apply the transformation only to resource types that support it
        // and skip the others without failing.
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions optionalCircleCrop() {
        return (ImageRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions optionalFitCenter() {
        return (ImageRequestOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions optionalTransform(
            @NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final <Y> ImageRequestOptions optionalTransform(
            @NonNull Class<Y> resourceClass,
            @NonNull Transformation<Y> transformation) {
        return (ImageRequestOptions) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions override(int width) {
        // override(200) equals override(200, 200): the single value sets both width and height.
        return (ImageRequestOptions) super.override(width);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions override(int width, int height) {
        // Width and height are in pixels; override(300, 200) decodes for a 300 by 200 target
        // whatever the view's size.
        return (ImageRequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions placeholder(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions placeholder(@Nullable Drawable placeholderDrawable) {
        return (ImageRequestOptions) super.placeholder(placeholderDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions priority(@NonNull Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public final <Y> ImageRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        // Stores value under option, replacing any earlier value set for the same option.
        return (ImageRequestOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions signature(@NonNull Key signature) {
        // signature becomes part of the cache key, so changing it makes the next load miss entries
        // cached under the old signature.
        return (ImageRequestOptions) super.signature(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // sizeMultiplier scales the target size within 0 to 1: 0.5 on a 400 by 300 target loads at
        // 200 by 150.
        return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions skipMemoryCache(boolean skip) {
        // Passing true bypasses the memory cache only; disk caching is set separately by
        // diskCacheStrategy.
        return (ImageRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions theme(@Nullable Resources.Theme theme) {
        return (ImageRequestOptions) super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions timeout(@IntRange(from = 0) int timeout) {
        // timeout is in milliseconds and must be 0 or more per the @IntRange hint.
        return (ImageRequestOptions) super.timeout(timeout);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // transform replaces earlier Bitmap transformations rather than stacking with them; use
        // transforms to apply several in order.
        return (ImageRequestOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final <Y> ImageRequestOptions transform(
            @NonNull Class<Y> resourceClass,
            @NonNull Transformation<Y> transformation) {
        return (ImageRequestOptions) super.transform(resourceClass, transformation);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // transforms runs the given transformations in order as one combined transformation; it is
        // final because @SafeVarargs requires that.
        return (ImageRequestOptions) super.transforms(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions useAnimationPool(boolean useAnimationPool) {
        return (ImageRequestOptions) super.useAnimationPool(useAnimationPool);
    }

    @Override
    @CheckResult
    @NonNull
    public final ImageRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (ImageRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }
}
