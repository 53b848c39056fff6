// Stand-in for XPopupExt's ISelectTimeCallback: a wheel of WheelTime settled on a new value.
package com.lxj.xpopupext.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
