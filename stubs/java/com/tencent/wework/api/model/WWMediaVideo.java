// Stand-in for the WeCom (WeWork) share SDK's WWMediaVideo.
package com.tencent.wework.api.model;

public class WWMediaVideo extends WWMediaMessage.WWMediaObject {

    public String fileName;
    public String filePath;
}
