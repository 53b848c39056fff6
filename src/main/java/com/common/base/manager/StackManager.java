/*
 * Tracks live activities in creation order through the lifecycle callbacks, using one shared
 * instance. Creation appends and destruction removes, so the last entry is the newest activity
 * still alive.
 */
package com.common.base.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** The app's live activities, oldest first, as reported by the lifecycle callbacks BaseApplication registers. */
public class StackManager implements Application.ActivityLifecycleCallbacks {
    private static final StackManager MANAGER = new StackManager();
    private final List<Activity> activities = new ArrayList<>();

    public static StackManager getActivityManager() {
        return MANAGER;
    }

    /** The most recently created live activity, or null when there is none. */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishActivity(Class<?> cls) {
        // Loops over a copy, so the loop stays valid if the list changes while activities finish.
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches the exact class only; subclasses of cls keep running.
            if (activity.getClass() == cls) activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
