package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Stand-in for XPopup's PopupInfo: the options an XPopup.Builder hands to the popup it shows.
 */
public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public boolean isCenterHorizontal = false;
    public boolean isClickThrough = false;
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss = false;
    public int offsetY;
    public int popupWidth;
    public PopupAnimation popupAnimation;
}
