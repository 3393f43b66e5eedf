// Stand-in for the WeCom (WeWork) share SDK's WWMediaImage.
package com.tencent.wework.api.model;

public class WWMediaImage extends WWMediaMessage.WWMediaObject {

    public String fileName;
    public String filePath;
}
