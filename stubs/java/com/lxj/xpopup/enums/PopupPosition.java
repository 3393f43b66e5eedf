// Stand-in for XPopup 1.8.x com.lxj.xpopup.enums.PopupPosition (where a drawer, attach or part-shadow popup opens).
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
