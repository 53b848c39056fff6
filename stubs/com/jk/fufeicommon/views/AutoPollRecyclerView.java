// Stand-in for the fufeicommon library's auto-scrolling RecyclerView (horizontal unless the layout sets a manager).
package com.jk.fufeicommon.views;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoPollRecyclerView extends RecyclerView {
    private boolean running;
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            scrollBy(2, 0);
            postDelayed(this, 16);
        }
    };

    public AutoPollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
    }

    public void start() {
        stop();
        running = true;
        postDelayed(poll, 16);
    }

    public void stop() {
        running = false;
        removeCallbacks(poll);
    }
}
