// Stand-in for XPopup 1.8.x com.lxj.xpopup.interfaces.OnSrcViewUpdateListener (image viewer page change).
package com.lxj.xpopup.interfaces;

import android.support.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(@NonNull ImageViewerPopupView popupView, int position);
}
