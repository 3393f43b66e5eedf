// Stand-in for the WeCom (WeWork) share SDK's WWMediaText.
package com.tencent.wework.api.model;

public class WWMediaText extends WWMediaMessage.WWMediaObject {

    public String text;

    public WWMediaText(String text) {
        this.text = text;
    }
}
