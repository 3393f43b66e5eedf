// Stand-in for JPush's JPushConstants: init() is a no-op here, so the context stays unset.
package cn.jpush.android.local;

import android.content.Context;

public class JPushConstants {

    public static Context mApplicationContext;
}
