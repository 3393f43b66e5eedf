/*
 * Asks for runtime permissions by passing group names such as CAMERA or STORAGE to
 * PermissionUtils. Each helper narrows the request to one or two groups and ends at the
 * two-callback overload, which shows the rationale dialog, wraps the callbacks in
 * PermissionCallbackAdapter and starts the request. Results arrive asynchronously through that
 * adapter, not as return values.
 */
package app.model;

import com.blankj.utilcode.util.PermissionUtils;

public class Permissions {

    public static void requestCameraAndStorage(PermissionDeniedCallback deniedCallback) {
        requestPermissions(deniedCallback, "CAMERA", "STORAGE");
    }

    public static void requestLocation(PermissionDeniedCallback deniedCallback) {
        requestPermissions(deniedCallback, "LOCATION");
    }

    public static void requestPhone(PermissionDeniedCallback deniedCallback) {
        requestPermissions(deniedCallback, "PHONE");
    }

    public static void requestCamera(PermissionDeniedCallback deniedCallback) {
        requestPermissions(deniedCallback, "CAMERA");
    }

    public static void requestStorage(PermissionDeniedCallback deniedCallback) {
        requestPermissions(deniedCallback, "STORAGE");
    }

    public static void requestPermissions(PermissionDeniedCallback deniedCallback, String... permissions) {
        // The single-callback form passes null for the granted callback, and the adapter skips a
        // null callback.
        requestPermissions(deniedCallback, null, permissions);
    }

    public static void requestPermissions(PermissionDeniedCallback deniedCallback,
                                          PermissionGrantedCallback grantedCallback, String... permissions) {
        // The rationale step hands shouldRequest to the confirm dialog, so whether the request
        // continues after a rationale depends on the user's answer there.
        PermissionUtils.permission(permissions)
                .rationale((activity, shouldRequest) -> PopupHelper.showConfirmDialog(shouldRequest))
                .callback(new PermissionCallbackAdapter(deniedCallback, grantedCallback))
                .request();
    }

    public interface PermissionDeniedCallback {
        void onPermissionResult();
    }

    public interface PermissionGrantedCallback {
        void onPermissionResult();
    }

}
