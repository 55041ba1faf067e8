package app.report;

import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.os.UserHandle;

/**
 * Looks a package up in another user profile.
 */
public final class ProfilePackageResolver {

    /**
     * @throws PackageManager.NameNotFoundException when the profile lacks the package
     */
    public static ApplicationInfo findInProfile(LauncherApps launcherApps, String packageName, UserHandle user)
            throws PackageManager.NameNotFoundException {
        return launcherApps.getApplicationInfo(packageName, 0, user);
    }
}
