/*
 * Uncaught-exception handler that, while AppState reports the app running, posts a report to the
 * main thread through mainHandler and blocks the crashing thread until that task releases a
 * semaphore or five seconds pass. It then passes the exception to defaultHandler, or kills the
 * process itself when none is set.
 */
package app.report;

import android.os.Handler;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Reporter reporter;
    public final Handler mainHandler;

    /**
     * Assigned from outside; when null, uncaughtException ends the process with exit code 10
     * instead of delegating.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(final Handler mainHandler, final Reporter reporter) {
        this.mainHandler = mainHandler;
        this.reporter = reporter;
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable ex) {
        if (AppState.getInstance().isRunning()) {
            // report on the main thread and wait up to five seconds for it
            final Semaphore done = new Semaphore(0);
            final Runnable task = new Runnable() {
                @Override
                public void run() {
                    reporter.report(false, new ReportCallback());
                    done.release();
                }
            };
            mainHandler.post(task);
            try {
                done.tryAcquire(5000, TimeUnit.MILLISECONDS);
            } catch (final InterruptedException e) { /* we tried */ }
        }
        if (null != defaultHandler) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }
}
