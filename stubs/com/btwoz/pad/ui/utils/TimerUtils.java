// Stand-in for TimerUtils: runs a TimerTask after delay ms, then every period ms, on a timer thread until cancel().
package com.btwoz.pad.ui.utils;

import java.util.Timer;
import java.util.TimerTask;

public class TimerUtils {
    private final Timer timer = new Timer(true);

    public TimerUtils(long delay, long period, TimerTask task) {
        timer.schedule(task, delay, period);
    }

    public void cancel() {
        timer.cancel();
    }
}
