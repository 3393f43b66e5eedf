// Stand-in for BGAPhotoPicker cn.bingoogolapple.photopicker.util.BGAPhotoHelper (camera intent writing into a folder, and the taken file's path).
package cn.bingoogolapple.photopicker.util;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BGAPhotoHelper {
    private final File mCameraFileDir;
    private String mCameraFilePath;

    public BGAPhotoHelper(File cameraFileDir) {
        mCameraFileDir = cameraFileDir;
        if (!mCameraFileDir.exists()) {
            mCameraFileDir.mkdirs();
        }
    }

    /** An ACTION_IMAGE_CAPTURE intent that saves the photo to a new file in the camera folder. */
    public Intent getTakePhotoIntent() throws IOException {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File captureFile = createCaptureFile();
        mCameraFilePath = captureFile.getAbsolutePath();
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, createFileUri(captureFile));
        takePhotoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return takePhotoIntent;
    }

    public String getCameraFilePath() {
        return mCameraFilePath;
    }

    private File createCaptureFile() throws IOException {
        if (!mCameraFileDir.exists() && !mCameraFileDir.mkdirs()) {
            throw new IOException("cannot create " + mCameraFileDir);
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
        File file = new File(mCameraFileDir, name);
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }

    public static Uri createFileUri(File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            Application app = BGAPhotoPickerUtil.getApp();
            return FileProvider.getUriForFile(app, app.getPackageName() + ".bga_photo_picker.file_provider", file);
        }
        return Uri.fromFile(file);
    }
}
