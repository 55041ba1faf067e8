/*
 * A one-call launcher that puts a Bundle into an explicit intent for the given activity class.
 */
package app.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts an activity with a bundle of extras, in a new task when the context is no activity.
 */
public final class ActivityLauncher {

    public static void launch(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        // Android refuses to start an activity from a service or application context without
        // FLAG_ACTIVITY_NEW_TASK, so only non-activity contexts get the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
