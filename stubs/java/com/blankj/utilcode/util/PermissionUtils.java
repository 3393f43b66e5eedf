// Stand-in for AndroidUtilCode (com.blankj:utilcode) PermissionUtils: checks and requests runtime permissions (groups such as "CAMERA", "STORAGE", "LOCATION", "PHONE" or plain permission names).
package com.blankj.utilcode.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PermissionUtils {

    private static final String FRAGMENT_TAG = "PermissionUtils";

    private static PermissionUtils sInstance;

    private final String[] mPermissionsParam;
    private OnRationaleListener mOnRationaleListener;
    private FullCallback mFullCallback;
    private List<String> mPermissionsRequest;
    private List<String> mPermissionsGranted;
    private List<String> mPermissionsDenied;
    private List<String> mPermissionsDeniedForever;

    private PermissionUtils(final String... permissions) {
        mPermissionsParam = permissions;
    }

    public static PermissionUtils permission(final String... permissions) {
        return new PermissionUtils(permissions);
    }

    public static boolean isGranted(final String... permissions) {
        List<String> requestPermissions = new ArrayList<>();
        List<String> deniedPermissions = new ArrayList<>();
        getRequestAndDeniedPermissions(requestPermissions, deniedPermissions, permissions);
        if (!deniedPermissions.isEmpty()) return false;
        for (String permission : requestPermissions) {
            if (!isGranted(permission)) return false;
        }
        return true;
    }

    public static void launchAppDetailsSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + Utils.getApp().getPackageName()));
        if (Utils.getApp().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
            return;
        }
        Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public PermissionUtils rationale(final OnRationaleListener listener) {
        mOnRationaleListener = listener;
        return this;
    }

    public PermissionUtils callback(final FullCallback callback) {
        mFullCallback = callback;
        return this;
    }

    public void request() {
        mPermissionsRequest = new ArrayList<>();
        mPermissionsGranted = new ArrayList<>();
        mPermissionsDenied = new ArrayList<>();
        mPermissionsDeniedForever = new ArrayList<>();

        List<String> requestPermissions = new ArrayList<>();
        getRequestAndDeniedPermissions(requestPermissions, mPermissionsDenied, mPermissionsParam);
        for (String permission : requestPermissions) {
            if (isGranted(permission)) {
                mPermissionsGranted.add(permission);
            } else {
                mPermissionsRequest.add(permission);
            }
        }
        if (mPermissionsRequest.isEmpty()) {
            requestCallback();
            return;
        }
        // Asks through a headless fragment added to the top activity. When that activity is not a
        // FragmentActivity, every permission still needed counts as denied and no prompt is shown.
        // AndroidUtilCode instead opens its own transparent PermissionActivity to ask.
        Activity top = ActivityUtils.getTopActivity();
        if (!(top instanceof FragmentActivity)) {
            mPermissionsDenied.addAll(mPermissionsRequest);
            requestCallback();
            return;
        }
        sInstance = this;
        FragmentManager fm = ((FragmentActivity) top).getSupportFragmentManager();
        fm.beginTransaction().add(new PermissionFragment(), FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private boolean rationale(final Fragment fragment) {
        if (mOnRationaleListener == null) return false;
        for (String permission : mPermissionsRequest) {
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                mOnRationaleListener.rationale(fragment.getActivity(), new OnRationaleListener.ShouldRequest() {
                    @Override
                    public void again(boolean again) {
                        if (again) {
                            fragment.requestPermissions(mPermissionsRequest.toArray(new String[0]), 1);
                        } else {
                            mPermissionsDenied.addAll(mPermissionsRequest);
                            requestCallback();
                            remove(fragment);
                        }
                    }
                });
                mOnRationaleListener = null;
                return true;
            }
        }
        return false;
    }

    private void onRequestPermissionsResult(final Fragment fragment) {
        for (String permission : mPermissionsRequest) {
            if (isGranted(permission)) {
                mPermissionsGranted.add(permission);
            } else {
                mPermissionsDenied.add(permission);
                if (!fragment.shouldShowRequestPermissionRationale(permission)) {
                    mPermissionsDeniedForever.add(permission);
                }
            }
        }
        requestCallback();
        remove(fragment);
    }

    private void requestCallback() {
        if (mFullCallback != null) {
            if (mPermissionsDenied.isEmpty()) {
                mFullCallback.onGranted(mPermissionsGranted);
            } else {
                mFullCallback.onDenied(mPermissionsDeniedForever, mPermissionsDenied);
            }
            mFullCallback = null;
        }
        mOnRationaleListener = null;
        if (sInstance == this) sInstance = null;
    }

    private static void remove(final Fragment fragment) {
        if (fragment.getFragmentManager() != null) {
            fragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    private static boolean isGranted(final String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(Utils.getApp(), permission);
    }

    private static void getRequestAndDeniedPermissions(final List<String> requestPermissions,
                                                       final List<String> deniedPermissions,
                                                       final String... permissionsParam) {
        List<String> appPermissions = getPermissions();
        for (String param : permissionsParam) {
            boolean isIncludeInManifest = false;
            for (String permission : getGroupPermissions(param)) {
                if (appPermissions.contains(permission)) {
                    if (!requestPermissions.contains(permission)) requestPermissions.add(permission);
                    isIncludeInManifest = true;
                }
            }
            if (!isIncludeInManifest) {
                deniedPermissions.add(param);
            }
        }
    }

    private static List<String> getPermissions() {
        try {
            PackageManager pm = Utils.getApp().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(Utils.getApp().getPackageName(), PackageManager.GET_PERMISSIONS);
            if (pi == null || pi.requestedPermissions == null) return Collections.emptyList();
            return Arrays.asList(pi.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    private static String[] getGroupPermissions(final String permission) {
        switch (permission) {
            case "CAMERA":
                return new String[]{Manifest.permission.CAMERA};
            case "STORAGE":
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case "LOCATION":
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case "MICROPHONE":
                return new String[]{Manifest.permission.RECORD_AUDIO};
            case "PHONE":
                return new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
                        Manifest.permission.ADD_VOICEMAIL, Manifest.permission.USE_SIP,
                        Manifest.permission.PROCESS_OUTGOING_CALLS};
            default:
                return new String[]{permission};
        }
    }

    /** Headless fragment that asks for the permissions on the top activity and takes the answer. */
    public static final class PermissionFragment extends Fragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            PermissionUtils utils = sInstance;
            if (utils == null) {
                remove(this);
                return;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                utils.onRequestPermissionsResult(this);
                return;
            }
            if (!utils.rationale(this)) {
                requestPermissions(utils.mPermissionsRequest.toArray(new String[0]), 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionUtils utils = sInstance;
            if (utils == null) {
                remove(this);
                return;
            }
            utils.onRequestPermissionsResult(this);
        }
    }

    public interface OnRationaleListener {

        void rationale(Activity activity, ShouldRequest shouldRequest);

        interface ShouldRequest {
            void again(boolean again);
        }
    }

    public interface FullCallback {

        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
