/*
 * Forwards a file URL from page JavaScript to the default event bus, tagged tag_download_file.
 */
package com.albelio.cloudmp.bean;

import android.webkit.JavascriptInterface;

import org.simple.eventbus.EventBus;

public class DownloadJs {

    @JavascriptInterface
    public void shareFile(String url){
        EventBus.getDefault().post(url, "tag_download_file");
    }

}
