// Stand-in for XPopup's PopupAnimation: the show animation of a popup.
package com.lxj.xpopup.enums;

public enum PopupAnimation { ScaleAlphaFromCenter }
