/*
 * Base for tasks that work on one package's screen off the main thread. A subclass calls begin,
 * checks running and isTimedOut, and calls finish. running is atomic, so another thread can read
 * or clear it while the task sleeps. The helpers check that a root still belongs to the package,
 * click through to a clickable ancestor, and size a rule that has no text or ids.
 */
package app.report;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A task that works on the screen of one package and activity off the main thread, reading nodes
 * from nodeSource and reporting to listener. It runs from begin() until finish() or its timeout
 * (wall-clock time, so it also ends where the main looper's clock stands still).
 */
public abstract class BaseTask implements Runnable {
    /** The side of a close button a rule with neither text nor ids looks for, in dp. */
    private static final int CLOSE_BUTTON_DP = 64;

    public AppController listener;
    public GestureDispatcher nodeSource;
    public String packageName;
    public String activityName;
    public ClickRule rule;
    public final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Set in begin only after the delay, so the wait does not count against the timeout.
     */
    private long startTime;

    /**
     * Marks the task running; waits the rule's delay, then starts the timeout clock.
     */
    public void begin() {
        running.set(true);
        if (rule != null && rule.delay > 0) {
            // Sleeps on the calling thread; an interrupt here clears running, yet begin still goes
            // on to set startTime.
            pause(rule.delay);
        }
        startTime = System.currentTimeMillis();
    }

    public void finish() {
        running.set(false);
    }

    /**
     * Measured from begin; before begin runs, startTime is 0, so any timeout below the current
     * epoch millis already counts as passed.
     */
    public boolean isTimedOut(long timeout) {
        return System.currentTimeMillis() - startTime > timeout;
    }

    public abstract long getTimeout();

    /**
     * A root is usable when there is one and it still belongs to the task's package.
     */
    public boolean isValidRoot(AccessibilityNodeInfo root) {
        // TextUtils.equals compares CharSequence content, so a String package name matches the
        // node's CharSequence; a null packageName matches only a null package.
        return root != null && TextUtils.equals(packageName, root.getPackageName());
    }

    /**
     * Clicks the node, or its nearest clickable ancestor when the node itself is not clickable
     * (the node when none is); longClick asks for a long click instead.
     */
    public boolean click(AccessibilityNodeInfo node, boolean longClick) {
        AccessibilityNodeInfo target = node;
        // Walks up the parent chain; for example, a TextView inside a clickable LinearLayout makes
        // the click go to the layout.
        while (target != null && !(longClick ? target.isLongClickable() : target.isClickable())) {
            target = target.getParent();
        }
        // With no suitable ancestor, the original node still gets the action, and its boolean
        // result is returned as is.
        return (target != null ? target : node).performAction(longClick ? AccessibilityNodeInfo.ACTION_LONG_CLICK : AccessibilityNodeInfo.ACTION_CLICK);
    }

    public String currentActivity() {
        return activityName;
    }

    /**
     * Sleeps ms; an interrupt ends the task.
     */
    public void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            finish();
            Thread.currentThread().interrupt();
        }
    }

    /**
     * A rule that names neither text nor view ids takes a node of its class no larger than a close
     * button ({@value #CLOSE_BUTTON_DP} dp a side); other rules get no condition.
     */
    public static void prepareRule(ClickRule rule) {
        // Pixels come from the system display density, with no context needed: at density 3.0, 64
        // dp gives 192, and at 2.75 it gives 176, with the fraction cut off by the cast.
        rule.condition = TextUtils.isEmpty(rule.text) && TextUtils.isEmpty(rule.viewIds)
                ? (int) (CLOSE_BUTTON_DP * Resources.getSystem().getDisplayMetrics().density) : 0;
    }
}
