/*
 * Links the popup library's image viewer to ImageLoader, so both preview loading and file lookup
 * go through that shared loader.
 */
package app.model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import app.image.ImageLoader;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

public class ImageLoaderImpl implements XPopupImageLoader {

    @Override
    public File getImageFile(@NonNull Context context, @NonNull Object url) {
        // If getFile throws, the stack trace is printed and null is returned instead of the
        // exception reaching the popup. loadImage ignores resId.
        try {
            return ImageLoader.getFile(context, url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void loadImage(int resId, @NonNull Object url, @NonNull ImageView target) {
        ImageLoader.load(target.getContext(), url, target);
    }

}
