package com.common.base.base;

import android.app.Application;

import com.common.base.manager.StackManager;

public class BaseApplication extends Application {
    public static BaseApplication application;

    public static BaseApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        registerActivityLifecycleCallbacks(StackManager.getActivityManager());
        initConfig();
    }

    /** Runs once from onCreate, after application is set. */
    public void initConfig() {
    }
}
