// Stand-in for BGAPhotoPicker cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil (toasts and the application context).
package cn.bingoogolapple.photopicker.util;

import android.app.Application;
import android.support.annotation.StringRes;
import android.widget.Toast;

public class BGAPhotoPickerUtil {
    private static Application sApp;

    private BGAPhotoPickerUtil() {
    }

    public static void show(@StringRes int resId) {
        Application app = getApp();
        if (app != null) Toast.makeText(app, resId, Toast.LENGTH_SHORT).show();
    }

    static Application getApp() {
        if (sApp == null) {
            try {
                sApp = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sApp;
    }
}
