package app.report;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import me.app.automation.AA;

/**
 * Names a stored task for lists: the installed app's label, else its package name. The rule type
 * does not change the label.
 */
public final class TaskLabeler {

    public static String getLabel(String pkg, int ruleType) {
        Context context = AA.appContext;
        ApplicationInfo info = PackageUtils.findApplicationInfo(context, pkg);
        if (info != null) {
            CharSequence label = context.getPackageManager().getApplicationLabel(info);
            if (label != null && label.length() > 0) {
                return label.toString();
            }
        }
        return pkg;
    }
}
