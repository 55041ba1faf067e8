/*
 * Resolves installed packages by name and fills views with their icon and label, falling back to a
 * default icon or empty text. findApplicationInfo first asks PackageManager for the current user,
 * then on API 26 and above tries each LauncherApps profile. loadAppIcon and setAppLabel both
 * depend on that lookup, while getVersionName queries PackageManager directly.
 */
package app.report;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.UserHandle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import me.app.automation.R;

/**
 * 应用包信息工具类
 */
public final class PackageUtils {

    /**
     * 通过包名解析应用信息
     *
     * @param context     上下文对象
     * @param packageName 包名
     * @return 应用信息，找不到时为 null
     */
    public static ApplicationInfo findApplicationInfo(Context context, String packageName) {
        // Null or empty names return null without touching PackageManager.
        if (TextUtils.isEmpty(packageName)) return null;
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo ai = null;
        try {
            ai = packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (ai != null) return ai;
        // 上述找不到的情况,再从 launcherapps 的各个用户配置中查找
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        // The profile search needs API 26 (O); older devices, or a missing LauncherApps service,
        // end with null.
        if (launcherApps == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null;
        List<UserHandle> profiles = launcherApps.getProfiles();
        if (profiles == null) return null;
        for (UserHandle profile : profiles) {
            try {
                // Returns the first profile that resolves; a NameNotFoundException moves on to the
                // next profile.
                return ProfilePackageResolver.findInProfile(launcherApps, packageName, profile);
            } catch (PackageManager.NameNotFoundException ignore) {
            }
        }
        // Reached only when every profile failed, so ai is still null here.
        return ai;
    }

    /**
     * 获取应用版本号
     */
    public static String getVersionName(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            try {
                // MATCH_UNINSTALLED_PACKAGES also matches packages that were uninstalled but kept
                // their data; a null versionName is returned as it is.
                return context.getPackageManager().getPackageInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES).versionName;
            } catch (Exception e) {
            }
        }
        // "0" covers an empty name and any exception, including NameNotFoundException.
        return "0";
    }

    /**
     * 加载指定包名的应用图标到指定的视图上
     */
    public static void loadAppIcon(ImageView imageView, String packageName) {
        Context context = imageView.getContext();
        Drawable icon = null;
        if (!TextUtils.isEmpty(packageName)) {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = PackageUtils.findApplicationInfo(imageView.getContext(), packageName);
            // icon stays null when the package cannot be resolved, which selects ic_app_default
            // below.
            if (packageManager != null && applicationInfo != null) icon = packageManager.getApplicationIcon(applicationInfo);
        }
        if (icon != null) {
            imageView.setImageDrawable(icon);
        } else {
            imageView.setImageResource(R.drawable.ic_app_default);
        }
    }

    /**
     *  加载指定包名的应用名称到指定的文本视图上
     */
    public static void setAppLabel(TextView textView, String packageName) {
        Context context = textView.getContext();
        String label = "";
        if (!TextUtils.isEmpty(packageName)) {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = PackageUtils.findApplicationInfo(context, packageName);
            if (packageManager != null && applicationInfo != null) {
                try {
                    // A failure here is only logged, leaving the label empty.
                    label = packageManager.getApplicationLabel(applicationInfo).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // An empty label still clears any previous text on the view.
        if (TextUtils.isEmpty(label)) {
            textView.setText("");
        } else {
            textView.setText(label);
        }
    }

}
