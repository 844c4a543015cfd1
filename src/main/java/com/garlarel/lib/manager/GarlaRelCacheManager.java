/*
 * Serves four cache-manager singletons whose implementation classes are loaded by name through
 * reflection, so this code refers only to their interface types. Each getter creates its instance
 * lazily with double-checked locking on a volatile field. A getter can return null when the class
 * is absent or has no no-argument constructor. initPreData runs the start-up sequence: the local
 * database initialisation first, then a site-info request, a football data load and two violation
 * requests, each skipped when its manager is null.
 */
package com.garlarel.lib.manager;

import com.garlarel.lib.manager.report.ReportCacheManagerImp;

import com.garlarel.lib.db.game.ex.ExDBMaster;
import com.garlarel.lib.manager.app.AppCacheManagerImp;
import com.garlarel.lib.manager.database.DatabaseCacheManagerImp;
import com.garlarel.lib.manager.game.GameCacheManagerImp;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;

/**
 * 缓存管理类控制中心：和 GarlaRelManager 一样按类名加载各缓存管理的实现
 */
public class GarlaRelCacheManager {

    /**
     * volatile so a thread that reads outside the lock sees a fully constructed instance once a
     * getter has published it.
     */
    private static volatile GameCacheManagerImp gameCacheManager;
    private static volatile DatabaseCacheManagerImp databaseCacheManager;
    private static volatile AppCacheManagerImp appCacheManager;
    private static volatile ReportCacheManagerImp reportCacheManager;

    private GarlaRelCacheManager() {
    }

    /**
     * Called once at start-up (LauncherActivity): prepares the local match database (the guide
     * waits for it), refreshes the site info and loads the cached football data.
     */
    public static void initPreData() {
        // Runs first and without a null guard; the manager calls after it are each guarded, so a
        // missing implementation only skips its own step.
        ExDBMaster.getExDBMaster().init();
        AppCacheManagerImp app = getAppCacheManager();
        if (app != null) {
            app.getAppSiteInfo(null);
        }
        GameCacheManagerImp game = getGameCacheManager();
        if (game != null) {
            game.getFootDataDB();
        }
        ReportCacheManagerImp report = getReportCacheManager();
        if (report != null) {
            report.requestViolates();
            report.requestExpertViolates();
        }
    }

    public static GameCacheManagerImp getGameCacheManager() {
        if (gameCacheManager != null) {
            return gameCacheManager;
        }
        // The lock is the interface's Class object, and the second null check inside stops two
        // racing threads from both creating an instance. When getManager returns null, the field
        // stays null and the next call tries reflection again; the other three getters follow the
        // same pattern.
        synchronized (GameCacheManagerImp.class) {
            if (gameCacheManager == null)
                gameCacheManager = getManager("com.evratro.garlarel.ui.game.home.bk.basketball.GameCacheManager");
        }
        return gameCacheManager;
    }

    public static DatabaseCacheManagerImp getDatabaseCacheManager() {
        if (databaseCacheManager != null) {
            return databaseCacheManager;
        }
        synchronized (DatabaseCacheManagerImp.class) {
            if (databaseCacheManager == null)
                databaseCacheManager = getManager("com.evratro.garlarel.unassigned.DataBaseCacheManager");
        }
        return databaseCacheManager;
    }

    public static ReportCacheManagerImp getReportCacheManager() {
        if (reportCacheManager != null) {
            return reportCacheManager;
        }
        synchronized (ReportCacheManagerImp.class) {
            if (reportCacheManager == null)
                reportCacheManager = getManager("com.evratro.modulereport.ReportCacheManager");
        }
        return reportCacheManager;
    }

    public static AppCacheManagerImp getAppCacheManager() {
        if (appCacheManager != null) {
            return appCacheManager;
        }
        synchronized (AppCacheManagerImp.class) {
            if (appCacheManager == null)
                appCacheManager = getManager("com.evratro.garlarel.AppCacheManagerManager");
        }
        return appCacheManager;
    }

    // 通过反射创建实现类实例（构造方法可为私有），失败时返回 null
    private static <T> T getManager(String classPath) {
        // setAccessible on all declared constructors lets a private no-argument constructor be
        // invoked; the first zero-parameter constructor found is used. The cast to T is unchecked,
        // so a class of the wrong type raises ClassCastException at the caller's assignment,
        // outside this try block.
        try {
            Class<?> managerClass = Class.forName(classPath);
            Constructor<?>[] constructors = managerClass.getDeclaredConstructors();
            AccessibleObject.setAccessible(constructors, true);
            for (Constructor<?> constructor : constructors) {
                if (constructor.getParameterTypes().length == 0) {
                    return (T) constructor.newInstance();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after any caught exception, or when the class has no zero-parameter constructor.
        return null;
    }
}
