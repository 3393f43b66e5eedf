// Stand-in for the WeCom (WeWork) share SDK's WWMediaMiniProgram.
package com.tencent.wework.api.model;

public class WWMediaMiniProgram extends WWMediaMessage.WWMediaObject {

    public String username;
    public String path;
    public byte[] hdImageData;
}
