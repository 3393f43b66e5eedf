/*
 * Static wrappers over Glide. Many overloads differ only in name or argument order, and each takes
 * one of two paths. One is a plain Glide.with(context).load(url) chain. The other goes through
 * request(), which adds placeholder and error images. Optional steps (circle crop, center crop,
 * fixed size, first video frame, no animation) are applied as RequestOptions before into(target).
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * The app's Glide calls: plain loads, loads with a placeholder and an error image, round avatars,
 * resources and files.
 */
public class ImageLoader {

    public static void load(Context context, Object url, ImageView target) {
        Glide.with(context).load(url).into(target);
    }

    public static void load(Context context, Object url, int placeholder, int error, ImageView target) {
        request(context, url, placeholder, error).into(target);
    }

    /**
     * Same as the overload above but with the view first; the context argument, not the view's
     * own, scopes the request.
     */
    public static void load(ImageView target, Object url, int placeholder, int error, Context context) {
        request(context, url, placeholder, error).into(target);
    }

    public static void load(ImageView target, Object url, int placeholder, int error, RequestOptions options) {
        // The context comes from the target view, and the extra options are applied after the
        // placeholder and error options from request.
        request(target.getContext(), url, placeholder, error).apply(options).into(target);
    }

    public static void loadImage(Context context, Object url, ImageView target) {
        load(context, url, target);
    }

    public static void loadImage(Context context, Object url, int placeholder, int error, ImageView target) {
        request(context, url, placeholder, error).into(target);
    }

    public static void loadImage(Context context, Object url, int placeholder, int error, ImageView target, boolean dontAnimate) {
        RequestBuilder<?> builder = request(context, url, placeholder, error);
        if (dontAnimate) {
            builder = builder.apply(new RequestOptions().dontAnimate());
        }
        builder.into(target);
    }

    public static void loadImage(Context context, Object url, ImageView target, int width, int height) {
        // override makes Glide decode to width by height pixels instead of the target view's size.
        Glide.with(context).load(url).apply(new RequestOptions().override(width, height)).into(target);
    }

    public static void loadImageWithPlaceholder(Context context, Object url, int placeholder, int error, ImageView target) {
        request(context, url, placeholder, error).into(target);
    }

    public static void loadImageWithOption(Context context, Object url, ImageView target, boolean dontAnimate) {
        // Zero for both resources means request() sets neither a placeholder nor an error image.
        loadImage(context, url, 0, 0, target, dontAnimate);
    }

    public static void loadPortrait(Context context, Object url, int placeholder, int error, ImageView target, boolean dontAnimate) {
        RequestBuilder<?> builder = request(context, url, placeholder, error).apply(RequestOptions.circleCropTransform());
        if (dontAnimate) {
            builder = builder.apply(new RequestOptions().dontAnimate());
        }
        builder.into(target);
    }

    public static void display(Context context, Object url, ImageView target) {
        load(context, url, target);
    }

    public static void display(Context context, Object url, int placeholder, int error, ImageView target) {
        request(context, url, placeholder, error).into(target);
    }

    public static void loadAvatar(Context context, Object url, ImageView target) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(target);
    }

    public static void loadCoverImage(Context context, Object url, ImageView target) {
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(target);
    }

    public static void loadPicture(Context context, Object url, ImageView target) {
        load(context, url, target);
    }

    public static void loadSimpleImage(Context context, Object url, ImageView target) {
        load(context, url, target);
    }

    /** A video URL shows its first frame. */
    public static void loadThumb(Context context, Object url, ImageView target) {
        // frameOf(0) asks for the frame at time zero, so a video source shows its first frame.
        Glide.with(context).load(url).apply(RequestOptions.frameOf(0)).into(target);
    }

    public static void loadResource(Context context, int resId, ImageView target) {
        Glide.with(context).load(resId).into(target);
    }

    /** Blocks until the image is in Glide's disk cache; call it off the main thread. */
    public static File getFile(Context context, Object url) throws Exception {
        // downloadOnly stores the source in the disk cache and yields that File. get() waits on
        // the calling thread and throws if the load fails or is interrupted.
        return Glide.with(context).downloadOnly().load(url).submit().get();
    }

    /**
     * Zero means no resource. Passing placeholder 0 with a real error id sets only the error
     * image. The builder is returned unstarted, so callers must still call into.
     */
    public static RequestBuilder<?> request(Context context, Object url, int placeholder, int error) {
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        if (error != 0) {
            options = options.error(error);
        }
        return Glide.with(context).load(url).apply(options);
    }
}
