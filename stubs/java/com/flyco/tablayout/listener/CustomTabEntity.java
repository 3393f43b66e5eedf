// Stand-in for FlycoTabLayout com.flyco.tablayout.listener.CustomTabEntity (title and icons of a CommonTabLayout tab).
package com.flyco.tablayout.listener;

import android.support.annotation.DrawableRes;

public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
