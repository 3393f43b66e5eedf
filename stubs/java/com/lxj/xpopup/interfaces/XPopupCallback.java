// Stand-in for XPopup 1.8.x com.lxj.xpopup.interfaces.XPopupCallback (popup lifecycle callback).
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    /** Called once, after the popup's content is created and its onCreate ran. */
    void onCreated();

    /** Called each time the show animation has finished. */
    void onShow();

    /** Called each time the popup has been removed. */
    void onDismiss();

    /** Back key while shown: return true to handle it yourself, false to let the popup dismiss. */
    boolean onBackPressed();
}
