// Stand-in for XPopupExt's TimePickerListener: the date-time shown by a time picker changed.
package com.lxj.xpopupext.listener;

import java.util.Date;

public interface TimePickerListener {
    void onTimeChanged(Date date);
}
