// Stand-in for the WeCom (WeWork) share SDK's WWMediaLink.
package com.tencent.wework.api.model;

public class WWMediaLink extends WWMediaMessage.WWMediaObject {

    public String thumbUrl;
    public String webpageUrl;
}
