package com.brimenia.certverification;

import android.app.Application;
import android.content.Context;

import cache.CacheManager;

/**
 * Holds the application context and the one CacheManager that every screen shares.
 */
public class BaseApplication extends Application {
    /**
     * Both are set in onCreate, before any activity starts; static access from elsewhere relies on
     * that order, otherwise both are null.
     */
    private static Context appContext;
    private static CacheManager cacheManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Created once per process; the history and other cached values live in it.
        cacheManager = new CacheManager(appContext);
    }

    public static CacheManager getCacheManager() {
        return cacheManager;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
