package com.lxj.xpopup.enums;

/**
 * Stand-in for XPopup's PopupAnimation (com.lxj:xpopup, not served by Maven Central). Only the
 * animations the app asks for; the stand-in shows and hides popups without animating.
 */
public enum PopupAnimation {
    NoAnimation,
    ScaleAlphaFromCenter,
    TranslateFromBottom,
    TranslateFromTop,
    TranslateFromLeft
}
