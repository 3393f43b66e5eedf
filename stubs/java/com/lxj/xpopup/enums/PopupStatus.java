// Stand-in for XPopup 1.8.x com.lxj.xpopup.enums.PopupStatus (state of a popup view).
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Show, Showing, Dismiss, Dismissing
}
