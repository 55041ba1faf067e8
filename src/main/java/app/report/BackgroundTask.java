/*
 * Runs work in the style of AsyncTask: execute calls setup on the caller's thread, does the work
 * on a shared cached thread pool, then posts the outcome to the main looper. Every task shares the
 * two static fields, so nothing here orders or limits tasks against each other.
 */
package app.report;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A task whose doInBackground runs on a worker thread; onPreExecute runs in execute, and
 * onPostExecute (or onError), then onFinally, run on the main thread.
 */
public abstract class BackgroundTask {
    /**
     * A cached pool makes threads as needed and reuses idle ones, so any number of tasks may run
     * at once, in no set order.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void onPreExecute() {
    }

    public abstract Object doInBackground() throws java.io.IOException;

    public void onPostExecute(Object result) {
    }

    public void onError(Exception e) {
    }

    public void onFinally() {
    }

    public final void execute() {
        // Runs before the work is queued, on whatever thread called execute; it is not moved to
        // the main thread.
        onPreExecute();
        EXECUTOR.execute(() -> {
            Object result = null;
            Exception error = null;
            try {
                result = doInBackground();
            } catch (Exception e) {
                error = e;
            }
            // Copies into effectively final locals so that the posted lambda can capture them.
            final Object r = result;
            final Exception err = error;
            MAIN.post(() -> {
                try {
                    if (err != null) {
                        onError(err);
                    } else {
                        onPostExecute(r);
                    }
                } finally {
                    onFinally();
                }
            });
        });
    }
}
