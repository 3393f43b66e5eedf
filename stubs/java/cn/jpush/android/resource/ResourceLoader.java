// Stand-in for JPush's ResourceLoader: JPush's resource download is not here, so every load fails.
package cn.jpush.android.resource;

import android.content.Context;

public class ResourceLoader {

    public static ResourceResult load(Context context, String url) {
        return new ResourceResult(-1, 0, null, null);
    }
}
