package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Preparing what gets uploaded: pictures as multipart parts (stamped with a view, such as the
 * time and staff watermark), bitmaps as files, and beans as maps.
 */
public class UploadUtil {

    /** One "file" part per picture, each with the view drawn over its bottom edge. */
    public static List<MultipartBody.Part> buildScreenshotParts(List<String> paths, View view) throws IOException {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            Bitmap picture = BitmapFactory.decodeFile(path);
            File file = new File(path);
            if (picture != null && view != null && view.getWidth() > 0 && view.getHeight() > 0) {
                Bitmap stamped = picture.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(stamped);
                float scale = (float) stamped.getWidth() / view.getWidth();
                canvas.translate(0, stamped.getHeight() - view.getHeight() * scale);
                canvas.scale(scale, scale);
                view.draw(canvas);
                file = write(stamped, file.getName());
            }
            parts.add(MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file)));
        }
        return parts;
    }

    /** One "file" part per picture, as the upload service takes them. */
    public static List<MultipartBody.Part> buildImageParts(List<String> paths) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file)));
        }
        return parts;
    }

    /** One "file" part per file (a video or any other file). */
    public static List<MultipartBody.Part> buildFileParts(List<String> paths) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file)));
        }
        return parts;
    }

    /** Writes the bitmap to a JPEG in the cache folder; the list holds its path. */
    public static List<String> saveBitmapToFile(Bitmap bitmap) throws IOException {
        File file = write(bitmap, "snapshot_" + System.currentTimeMillis() + ".jpg");
        return Collections.singletonList(file.getAbsolutePath());
    }

    /** The bean's set fields as a map, as its JSON would show them (a query map takes no nulls). */
    public static Map<String, Object> objectToMap(Object bean) {
        Map<String, Object> map = GsonUtils.fromJson(GsonUtils.toJson(bean), new TypeToken<Map<String, Object>>() {
        }.getType());
        map.values().removeIf(java.util.Objects::isNull);
        return map;
    }

    /** The chosen referral source, as the params of the form that asked for it. */
    public static Map<String, Object> buildDecorateParams(Object entity) {
        return objectToMap(entity);
    }

    public static File write(Bitmap bitmap, String name) throws IOException {
        File file = new File(Utils.getApp().getCacheDir(), name.endsWith(".jpg") ? name : name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
