/*
 * Passes a string from WebView JavaScript on to EventBus under "tag_materiel_item".
 */
package com.albelio.cloudmp.bean;

import android.webkit.JavascriptInterface;

import org.simple.eventbus.EventBus;

public class MaterielNpsJs {
    @JavascriptInterface
    public void getItem(String item) {
        EventBus.getDefault().post(item, "tag_materiel_item");
    }
}
