// Stand-in for XPopup's PopupPosition: which side of its anchor an attached popup takes.
package com.lxj.xpopup.enums;

public enum PopupPosition { Bottom }
