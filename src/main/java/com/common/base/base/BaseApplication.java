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
        // utilcodex initialises itself from its manifest provider, which this build does not merge.
        com.blankj.utilcode.util.Utils.init(this);
        registerActivityLifecycleCallbacks(StackManager.getActivityManager());
        initConfig();
    }

    /** Runs once from onCreate, after application is set. */
    public void initConfig() {
    }
}
