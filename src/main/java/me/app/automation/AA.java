package me.app.automation;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.report.CrashHandler;
import app.report.DatabaseHelper;
import app.report.ReporterImpl;

/**
 * The application: keeps its context, opens the database, makes the settings and installs the
 * crash handler in front of the previous default handler.
 */
public class AA extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        DatabaseHelper.instance = new DatabaseHelper(this);
        Settings.appDirsp = getSharedPreferences("app_dirs", MODE_PRIVATE);
        Settings.instance = new Settings();
        CrashHandler crashHandler = new CrashHandler(new Handler(Looper.getMainLooper()), new ReporterImpl(this));
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }
}
