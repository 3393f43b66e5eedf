// Stand-in for XPopup 1.8.x com.lxj.xpopup.core.PopupInfo (the options a Builder hands to its popup).
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    /**
     * This flag is never read here; XPopup uses it to shade the status bar.
     */
    public boolean hasStatusBarShadow = false;
    public View atView = null;
    public PopupPosition popupPosition = null;
    public int offsetX;
    public int offsetY;
    public int maxWidth;
    public int maxHeight;
    public XPopupCallback xPopupCallback;

    public View getAtView() {
        return atView;
    }
}
