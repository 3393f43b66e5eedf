package app.model;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

/**
 * Turns the permission library's full callback into the two single-method callbacks declared in
 * Permissions. onGranted runs deniedCallback and onDenied runs grantedCallback, each only when it
 * is non-null. Both methods then log the permission lists they received.
 */
public final class PermissionCallbackAdapter implements PermissionUtils.FullCallback {
    public final Permissions.PermissionDeniedCallback deniedCallback;
    public final Permissions.PermissionGrantedCallback grantedCallback;

    public PermissionCallbackAdapter(Permissions.PermissionDeniedCallback deniedCallback, Permissions.PermissionGrantedCallback grantedCallback) {
        this.deniedCallback = deniedCallback;
        this.grantedCallback = grantedCallback;
    }

    @Override
    public void onGranted(List<String> granted) {
        if (deniedCallback != null) {
            deniedCallback.onPermissionResult();
        }
        LogUtils.d(new Object[]{granted});
    }

    @Override
    public void onDenied(List<String> deniedForever, List<String> denied) {
        // The logout confirmation is shown only when at least one permission was denied
        // permanently; denials that can still be asked again skip it.
        if (!deniedForever.isEmpty()) {
            PopupHelper.showLogoutConfirm();
        }
        if (grantedCallback != null) {
            grantedCallback.onPermissionResult();
        }
        // Both lists are passed through to LogUtils.d after the callbacks.
        LogUtils.d(new Object[]{deniedForever, denied});
    }
}
