/*
 * Bridge exposed to a WebView page. toScanPage checks the camera permission and, once it is
 * granted, posts an empty CommonEvent tagged "tag_to_scan" on the EventBus, so subscribers for
 * that tag handle the scan.
 */
package com.albelio.cloudmp.bean;

import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.PermissionUtils;
import app.model.Permissions;

import org.simple.eventbus.EventBus;

public class CardWriteOffJs {

    /**
     * The event carries no data; only the tag tells subscribers what to do.
     */
    private void jumpScan() {
        CommonEvent commonEvent = new CommonEvent();
        EventBus.getDefault().post(commonEvent, "tag_to_scan");
    }

    @JavascriptInterface
    public void toScanPage() {
        if (PermissionUtils.isGranted(new String[]{"CAMERA"})) {
            jumpScan();
        } else {
            // camera permission missing: request it, then open the scanner
            Permissions.requestCamera(() -> jumpScan());
        }
    }


}
