// Stand-in for JPush's ResourceResult: a loaded resource (status 0) or a failed load.
package cn.jpush.android.resource;

import android.graphics.Bitmap;

public class ResourceResult {

    private final int status;
    private final int type;
    private final Object icon;
    private final Bitmap bitmap;

    public ResourceResult(int status, int type, Object icon, Bitmap bitmap) {
        this.status = status;
        this.type = type;
        this.icon = icon;
        this.bitmap = bitmap;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public Object getIcon() {
        return icon;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
