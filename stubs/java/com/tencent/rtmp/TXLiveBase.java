// Stand-in for Tencent LiteAV's TXLiveBase: there are no native libraries to load.
package com.tencent.rtmp;

public class TXLiveBase {

    public static void setLibraryPath(String path) {
    }
}
