// Stand-in for XPopupExt's WheelTime: a date-time picker over six WheelViews (ids year, month, day, hour, min, second
// under the given view); keeps the day within the month and the time within the year and date range. Solar calendar only.
package com.lxj.xpopupext.view;

import android.content.Context;
import android.view.View;

import com.contrarywind.view.WheelView;
import com.lxj.xpopupext.listener.ISelectTimeCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private final WheelView[] wheels = new WheelView[6];
    private int startYear = 1900, endYear = 2100;
    private Calendar startDate, endDate;
    private ISelectTimeCallback callback;

    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        Context c = view.getContext();
        for (int i = 0; i < 6; i++) {
            WheelView w = view.findViewById(c.getResources().getIdentifier(IDS[i], "id", c.getPackageName()));
            wheels[i] = w;
            w.setVisibility(type[i] ? View.VISIBLE : View.GONE);
            w.setGravity(gravity);
            w.setTextSize(textSize);
            w.setOnItemSelectedListener(index -> {
                fix();
                if (callback != null) callback.onTimeSelectChanged();
            });
        }
    }

    /** month is Calendar.MONTH (0 = January). */
    public void setPicker(int year, int month, int day, int hours, int minute, int seconds) {
        wheels[0].setRange(startYear, endYear);
        wheels[1].setRange(1, 12);
        wheels[2].setRange(1, 31);
        wheels[3].setRange(0, 23);
        wheels[4].setRange(0, 59);
        wheels[5].setRange(0, 59);
        int[] v = {year, month + 1, day, hours, minute, seconds};
        for (int i = 0; i < 6; i++) wheels[i].setValue(v[i]);
        fix();
    }

    private void fix() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setRange(1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c = get();
        if (startDate != null && c.before(startDate)) set(startDate);
        else if (endDate != null && c.after(endDate)) set(endDate);
    }

    private Calendar get() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(), wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        return c;
    }

    private void set(Calendar c) {
        wheels[0].setValue(c.get(Calendar.YEAR));
        wheels[1].setValue(c.get(Calendar.MONTH) + 1);
        wheels[2].setRange(1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        wheels[2].setValue(c.get(Calendar.DAY_OF_MONTH));
        wheels[3].setValue(c.get(Calendar.HOUR_OF_DAY));
        wheels[4].setValue(c.get(Calendar.MINUTE));
        wheels[5].setValue(c.get(Calendar.SECOND));
    }

    /** "yyyy-MM-dd HH:mm:ss", as dateFormat parses. */
    public String getTime() {
        return dateFormat.format(get().getTime());
    }

    public void setRangDate(Calendar start, Calendar end) {
        startDate = start;
        endDate = end;
        if (start != null) startYear = start.get(Calendar.YEAR);
        if (end != null) endYear = end.get(Calendar.YEAR);
    }

    public void setStartYear(int year) { startYear = year; }
    public void setEndYear(int year) { endYear = year; }
    public void setSelectChangeCallback(ISelectTimeCallback cb) { callback = cb; }

    public void setLunarMode(boolean lunar) {
        if (lunar) throw new UnsupportedOperationException("lunar calendar is not offered");
    }

    public void setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        String[] l = {year, month, day, hours, minutes, seconds};
        for (int i = 0; i < 6; i++) wheels[i].setLabel(l[i]);
    }

    public void setItemsVisible(int n) { for (WheelView w : wheels) w.setItemsVisibleCount(n); }
    public void setAlphaGradient(boolean b) { for (WheelView w : wheels) w.setAlphaGradient(b); }
    public void setCyclic(boolean b) { for (WheelView w : wheels) w.setCyclic(b); }
    public void setDividerColor(int c) { for (WheelView w : wheels) w.setDividerColor(c); }
    public void setDividerType(WheelView.DividerType t) { for (WheelView w : wheels) w.setDividerType(t); }
    public void setLineSpacingMultiplier(float f) { for (WheelView w : wheels) w.setLineSpacingMultiplier(f); }
    public void setTextColorOut(int c) { for (WheelView w : wheels) w.setTextColorOut(c); }
    public void setTextColorCenter(int c) { for (WheelView w : wheels) w.setTextColorCenter(c); }
    public void isCenterLabel(boolean b) { for (WheelView w : wheels) w.isCenterLabel(b); }
}
